/*
 * Shows the user's account and subscription state and offers a confirmed cancel. Once onCreate has
 * inflated the binding, init wires the buttons and starts two coroutines in lifecycleScope. One
 * renders each value from PaySdk.vipStatusFlow into the name, avatar, badge and date views. The
 * other runs bindSubInfo with this activity, and reloadSubscription repeats that call. Confirming
 * the cancel dialog calls the package-level cancelSubscription.
 */
package com.tools.pay.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.bindSubInfo
import com.tools.pay.PaySdk
import com.tools.pay.R
import common.PayDialog
import common.SubInfoBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init runs; reading it earlier throws.
     */
    lateinit var mBinding: SubInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 白色状态栏，深色文字/图标
        window.statusBarColor = Color.WHITE
        // The light status bar flag exists only from API 23, so older devices keep the default
        // icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        mBinding = SubInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must follow setContentView, because init wires listeners onto the bound views.
        init()
    }

    fun init() {
        mBinding.back.setOnClickListener {
            onBackPressed()
        }

        mBinding.cancelSub.setOnClickListener {
            PayDialog(this).setMessage(getString(R.string.pay_sdk_cancel_sub_desc))
                .setConfirmButton(getString(R.string.ok)) {
                    // The cancellation runs only when the dialog's confirm button is pressed.
                    cancelSubscription()
                }.show()
        }
        // The button starts disabled, so taps are ignored until it is enabled.
        mBinding.cancelSub.isEnabled = false

        lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer status arrives, and the
            // collection ends when lifecycleScope is cancelled.
            PaySdk.vipStatusFlow.collectLatest { userInfo ->
                if (userInfo != null) {
                    // An empty displayId falls back to userId, so displayId "" with userId "42"
                    // shows "ID：42".
                    mBinding.name.text = "ID：${userInfo.displayId.ifEmpty { userInfo.userId }}"
                    PaySdk.payConfig.userConfig?.avatarLoader?.invoke(mBinding.avatar)
                } else {
                    mBinding.name.text = "游客"
                    PaySdk.payConfig.userConfig?.avatarLoader?.invoke(mBinding.avatar)
                }
                if (userInfo?.isVip == true) {
                    // Checking first skips a visibility change when the badge is already shown.
                    if (mBinding.vipBadge.visibility != View.VISIBLE) {
                        mBinding.vipBadge.visibility = View.VISIBLE
                    }
                    if (userInfo.isPermanentVip) {
                        //永久订阅
                        mBinding.date.text = getString(R.string.pay_sdk_whole_life_vip)
                        mBinding.date.setTextColor(ColorStateList.valueOf(Color.parseColor("#8D5814")))
                    } else {
                        val str = getString(R.string.pay_sdk_expire_date)
                        // The span runs from the end of the label to the end of the text, so the
                        // two spaces and the expiry date get the colour while the label keeps the
                        // default.
                        val sp = SpannableString(str + "  " + userInfo.expireDate)
                        sp.setSpan(
                            ForegroundColorSpan(Color.parseColor("#8D5814")),
                            str.length,
                            sp.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        mBinding.date.text = sp
                    }
                } else {
                    if (mBinding.vipBadge.visibility != View.GONE) {
                        mBinding.vipBadge.visibility = View.GONE
                    }
                    // Also covers a null user, because a null isVip fails the check above.
                    mBinding.date.setText(R.string.pay_sdk_not_vip)
                }
            }
        }

        lifecycleScope.launch {
            // Runs in its own coroutine because the collector above never returns.
            bindSubInfo(this@SubInfoActivity)
        }
    }

    private fun cancelSubscription() {
        lifecycleScope.launch {
            // The qualified name calls the package-level function instead of this private method
            // of the same name.
            com.tools.pay.cancelSubscription(this@SubInfoActivity)
        }
    }

    // 重新加载订阅信息
    fun reloadSubscription() {
        lifecycleScope.launch {
            bindSubInfo(this@SubInfoActivity)
        }
    }
}
