/*
 * A profile screen that shows the user's VIP status, coin balance and identity, and sends taps to
 * the payment, recharge, about, contact and account-removal flows. Its binding is inflated lazily
 * and returned as the root view. onViewCreated wires the click listeners and starts two collectors
 * tied to the view lifecycle, which repaint text whenever PaySdk or PayCoin emit. Account removal
 * asks for confirmation in a dialog before anything is cleared.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.straw.berry.video.R
import com.tools.app.AppConfig
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseFragment
import com.tools.app.common.AdHelper
import com.tools.app.common.SessionHelper
import com.tools.app.common.copyToClipboard
import com.tools.app.common.loadImage
import com.tools.app.common.setRoundCorners
import app.ui.binding.FragmentMeBinding
import com.tools.app.db.AppDatabase
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.CallDialog
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import common.PayDialog as DialogBuilder
import kotlinx.coroutines.launch

class MeFragment : BaseFragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater, so onCreateView,
     * onViewCreated and onResume all work on this one binding instance.
     */
    private val binding by lazy { FragmentMeBinding.inflate(layoutInflater) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen requests a fresh native ad into
        // adView.
        AdHelper.loadAndShowNative(binding.adView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatar.setOnClickListener { onPayClick(it) }
        binding.gold.setOnClickListener { onRechargeClick(it) }
        binding.vipCard.setOnClickListener { onVipClick(it) }
        binding.about.setOnClickListener { onAboutClick(it) }
        binding.contact.setOnClickListener { onContactClick(it) }
        binding.adView.setRoundCorners(10f)
        binding.unregister.setOnClickListener { onUnregisterClick(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs for as long as the fragment's view, so every new VIP status repaints
            // the badge, button text and date line.
            PaySdk.vipStatusFlow.collect { info ->
                if (info?.isVip == true) {
                    binding.vipBadge.visibility = View.VISIBLE
                    binding.vipPay.text = getString(R.string.renewal_vip_now)
                    binding.date.text = getString(R.string.vip_expire, info.expireDate)
                } else {
                    binding.vipBadge.visibility = View.GONE
                    binding.vipPay.text = getString(R.string.pay_vip_now)
                    binding.date.text = getString(R.string.not_vip)
                }
                // A non-null info sets the name to its displayId, falling back to userId when
                // displayId is empty. For example, displayId "" and userId "123" give "ID：123".
                info?.let {
                    val nickname = it.displayId
                    binding.name.text = "ID：" + nickname.ifEmpty { it.userId }
                    binding.avatar.loadImage(it.avatarUrl, R.drawable.avatar)
                } ?: kotlin.run {
                    binding.name.text = getString(com.qq.e.R.string.app_name)
                    binding.avatar.setImageResource(R.drawable.avatar)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Rewrites the gold label on each balance emission, even when the label is hidden by
            // the RECHARGE_ENABLE switch below.
            PayCoin.coinBalanceFlow.collect { coins ->
                binding.gold.text = "金币：${coins}    去充值"
            }
        }
        // Recharge entry replaces the VIP date line when recharging is enabled
        if (AppConfig.RECHARGE_ENABLE) {
            binding.gold.visibility = View.VISIBLE
            binding.date.visibility = View.GONE
        } else {
            binding.gold.visibility = View.GONE
            binding.date.visibility = View.VISIBLE
        }
    }

    /**
     * A tap on the avatar does nothing for non-VIP users and opens the subscription info only for
     * VIP users.
     */
    private fun onPayClick(view: View) {
        if (PaySdk.isVip()) {
            PaySdk.openSubInfo(hostActivity)
        }
    }

    private fun onRechargeClick(view: View) {
        RechargeActivity.start(hostActivity, false)
    }

    private fun onVipClick(view: View) {
        VipActivity.start(hostActivity)
    }

    private fun onAboutClick(view: View) {
        activity?.startActivity(Intent(activity, AboutActivity::class.java))
    }

    private fun onContactClick(view: View) {
        // A non-empty Data.phone opens a call dialog. Otherwise a dialog shows the email string
        // with a copy button.
        if (Data.phone.isNotEmpty()) {
            CallDialog(hostActivity, Data.phone).show()
        } else {
            DialogBuilder(hostActivity)
                .setTitle(getString(R.string.contact_us))
                .setMessage(getString(R.string.email))
                .setPositiveButton(getString(R.string.copy), this::onEmailCopyClick)
                .show()
        }
    }

    private fun onEmailCopyClick() {
        // Copies the same string resource that the contact dialog displays as its message.
        getString(R.string.email).copyToClipboard()
    }

    /**
     * The wipe runs only from the dialog's positive button, so dismissing the dialog leaves all
     * data untouched.
     */
    private fun onUnregisterClick(view: View) {
        DialogBuilder(hostActivity)
            .setMessage(getString(R.string.unregister_tip))
            .setPositiveButton(getString(R.string.ok), this::onUnregisterConfirm)
            .show()
    }

    // Wipes local settings, payment state and database on account removal
    private fun onUnregisterConfirm() {
        AppSettings.clear()
        PaySdk.clearPreferences()
        AppDatabase.instance.clearAllTables()
        // Logout comes last, after settings, payment preferences and all database tables have been
        // cleared.
        SessionHelper.logout()
    }

}
