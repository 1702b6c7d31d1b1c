/*
 * Shows the about screen with a fixed version label and two rows that open the user agreement and
 * privacy policy through shared helpers, passing this activity as the context.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.View
import app.ui.binding.AboutActivityBinding as ActivityAboutBinding
import com.tools.app.base.BaseActivity
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement

class AboutActivity : BaseActivity() {

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The version text is a literal here, so it has to be changed by hand for each release.
        binding.appVersion.text = "V1.0.2"

        binding.userAgreement.setOnClickListener(::onUserAgreementClick)
        binding.privacy.setOnClickListener(::onPrivacyClick)
    }

    private fun onUserAgreementClick(v : View){
        openUserAgreement(this)
    }

    private fun onPrivacyClick(v : View){
        openPrivacyPolicy(this)
    }

}
