/*
 * Shows the splash layout, makes entry depend on privacy consent, and then opens the main screen
 * after a short wait. A first-run user sees a consent dialog. Accepting records consent,
 * initialises the app and continues. Declining shows a second dialog that either reopens the first
 * one or closes the splash without entering.
 */
package com.tools.app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SplashActivityBinding
import com.tools.app.App
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private var enterJob: Job? = null
    private val binding by lazy { SplashActivityBinding.inflate(layoutInflater) }

    override fun isImmersiveEnabled() = true

    /**
     * Step 1 and step 2 call each other, so a user can decline and retry any number of times. The
     * same onAccepted is passed along and runs only when the user finally agrees.
     */
    private fun showPrivacyStep1(onAccepted: Runnable) {
        PrivacyDialog(this) { agreed ->
            if (agreed) {
                onAccepted.run()
            } else {
                showPrivacyStep2 {
                    showPrivacyStep1(onAccepted)
                }
            }
        }.show()
    }

    private fun showPrivacyStep2(onRetry: Runnable) {
        PrivacyStep2Dialog(this) { retry ->
            if (retry) {
                onRetry.run()
            } else {
                // Declining here ends the splash without ever calling openMain.
                finish()
            }
        }.show()
    }

    private fun checkPrivacy() {
        if (!AppSettings.isPrivacyAccepted) {
            showPrivacyStep1 {
                // Consent is stored before initAll and the delayed launch, so the else branch
                // handles any later check.
                AppSettings.isPrivacyAccepted = true
                App.instance.initAll()
                onPrivacyAccept()
            }
        } else {
            onPrivacyAccept()
        }
    }

    private fun openMain() {
        MainActivity.launch(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this activity is not the task root, it closes at once instead of running the consent
        // and launch flow a second time.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.root)
        checkPrivacy()
    }

    // Keeps the splash screen up briefly before opening the main screen.
    private fun onPrivacyAccept() {
        enterJob = lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so destroying the activity within these 1500
            // ms cancels it and the main screen is not opened.
            delay(1500)
            openMain()
        }
    }

    /**
     * Back presses are ignored, so the user can only leave through the dialogs or the timed
     * launch.
     */
    override fun onBackPressed() {}

    override fun finish() {
        super.finish()
        // The exit transition is turned off for every finish, including the openMain and decline
        // paths.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
