/*
 * Bottom sheet offering three ways past a locked episode: a rewarded ad, spending coins, or
 * opening the VIP screen. The ad and coin paths report their outcome through the success callback.
 * For "custom" dramas both paths call Api.unlockEpisode with the episode id. Other sources are
 * unlocked by the ad alone or by PayCoin.subtractCoin. While the dialog is alive, one coroutine
 * mirrors PayCoin.coinBalanceFlow into the balance text and is cancelled on dismiss.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DialogUnlockBinding
import com.`milavia`.report.sdk.FunReportSdk
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.straw.berry.video.R
import com.tools.app.AppConfig
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdCallbackAdapter
import com.tools.app.common.AdHelper
import com.tools.app.common.showToastById
import com.tools.app.common.unwrapFragmentActivity
import com.tools.app.db.Drama
import com.tools.app.mvi.Api
import com.tools.app.mvi.Data
import com.tools.app.ui.RechargeActivity
import com.tools.app.ui.VipActivity
import com.tools.pay.PayCoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class UnlockDialog(
    private val activity: Activity,
    private val drama: Drama,
    private val index: Int,
    private val episodeId: String,
    success: (success: Boolean) -> Unit
) : BottomSheetDialog(activity) {

    private val binding = DialogUnlockBinding.inflate(LayoutInflater.from(activity))

    /**
     * Holds only the balance collector started at the end of init, so the dismiss listener can
     * stop it.
     */
    private var job: Job? = null

    init {
        setContentView(binding.root)
        // Only the coin group's visibility depends on this flag; the coin button listener is set
        // either way.
        if (AppConfig.RECHARGE_ENABLE) {
            binding.coinGroup.visibility = View.VISIBLE
        } else {
            binding.coinGroup.visibility = View.GONE
        }
        binding.coinDesc.text = activity.getString(R.string.cost_coin_to_unlock, Data.coinPrice)

        // Reports false itself, because dismiss() does not fire the cancel listener.
        binding.close.setOnClickListener {
            dismiss()
            success(false)
        }

        // 根据 source 值设置不同的广告解锁文案
        binding.adDesc.text = if (drama.source == "custom") {
            activity.getString(R.string.watch_ad_full_to_unlock)
        } else {
            activity.getString(R.string.watch_ad_full_to_unlock_n, Data.adCount)
        }

        binding.adBtn.setOnClickListener {
            FunReportSdk.getInstance().trackEvent("unlock_ad_click")
            AdHelper.showRewardVideo(activity,
                object : AdCallbackAdapter() {
                    override fun onDismiss() {
                        super.onDismiss()
                        // The dialog closes before any server result; for custom dramas success is
                        // called later from the coroutine.
                        dismiss()

                        if (drama.source == "custom") {
                            coroutineScope.launch {
                                // An empty episodeId skips the request and reports false, even
                                // after the ad was watched.
                                val unlocked = if (episodeId.isNotEmpty()) {
                                    Api.unlockEpisode(episodeId, true)
                                } else {
                                    false
                                }
                                success(unlocked)
                            }
                        } else {
                            success(true)
                        }
                    }

                    // On ad error the dialog stays open and success is not called, so another
                    // option can still be chosen.
                    override fun onAdError() {
                        super.onAdError()
                        showToastById(R.string.ad_load_error)
                    }
                }
            )
        }

        binding.vipCard.setOnClickListener {
            FunReportSdk.getInstance().trackEvent("unlock_vip_click")
            VipActivity.start(activity)
        }

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            AppSettings.isNotRemindCoinCost = isChecked
        }

        // Runs after the listener is attached, so it writes the stored value back to AppSettings
        // unchanged.
        binding.checkBox.isChecked = AppSettings.isNotRemindCoinCost

        binding.coinBtn.setOnClickListener {
            FunReportSdk.getInstance().trackEvent("unlock_coin_click")
            // If the balance is short, the recharge screen opens while this dialog stays open and
            // no result is reported.
            if (PayCoin.getCoinBalance() < Data.coinPrice) {
                showToastById(R.string.coin_not_enough)
                RechargeActivity.start(activity, true)
            } else {
                coroutineScope.launch {
                    if (activity is BaseActivity) {
                        activity.showLoading(activity.getString(R.string.unlock_ing))
                    }
                    val unlocked = if (drama.source != "custom") {
                        // The coin entry is tagged with source, dramaId and index joined by
                        // dashes, e.g. source "x", dramaId 12, index 3 gives "x-12-3".
                        PayCoin.subtractCoin(Data.coinPrice, "${drama.source}-${drama.dramaId}-$index")
                    } else {
                        if (episodeId.isNotEmpty()) {
                            Api.unlockEpisode(episodeId)
                        } else {
                            false
                        }
                    }
                    // Loading is hidden whatever the outcome, and only when the host is a
                    // BaseActivity.
                    if (activity is BaseActivity) {
                        activity.hideLoading()
                    }
                    if (unlocked) {
                        dismiss()
                        showToastById(R.string.unlock_success)
                        success(true)
                    } else {
                        showToastById(R.string.unlock_fail)
                        success(false)
                    }
                }
            }
        }

        setOnDismissListener {
            job?.cancel()
            job = null
        }

        // Back press or an outside touch cancels the dialog, which counts as a failed unlock.
        setOnCancelListener {
            success(false)
        }

        // collectLatest rewrites the balance title on each emission, so a recharge done elsewhere
        // shows up here.
        job = coroutineScope.launch {
            PayCoin.coinBalanceFlow
                .collectLatest { new ->
                    binding.coinTitle.text = activity.getString(R.string.coin_balance, new)
                }
        }
    }

    // 获取协程作用域，无 FragmentActivity 时使用 MainScope
    private val coroutineScope: CoroutineScope
        get() = activity.unwrapFragmentActivity()?.lifecycleScope ?: MainScope()

    /**
     * Replaces the layout's title text; may be called any time after construction.
     */
    fun setDialogTitle(title: String) {
        binding.title.text = title
    }
}
