/*
 * Shows a coin recharge screen: SKUs fetched once are kept in a full list, filtered by the
 * selected payment channel and shown in a two-column grid whose last cell opens a reward video.
 * Tapping a grid cell moves the adapter's selection and rewrites the pay button with that item's
 * price. Paying needs the agreement checkbox ticked and, when auth is required, opens an auth
 * dialog instead; otherwise the recharge starts and a success dialog reports the coins. The coin
 * balance and VIP labels follow flows collected in the lifecycle scope. A channel must be set
 * before filtering, because filtering reads payChannel.
 */
package com.tools.app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RechargeActivityBinding
import app.ui.binding.RechargeAdItemBinding
import app.ui.binding.RechargeItemBinding
import com.`milavia`.report.sdk.FunReportSdk
import com.straw.berry.video.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdHelper
import com.tools.app.common.formatCentToYuan
import com.tools.app.common.isRestrictedChannel
import com.tools.app.common.isVivoRestricted
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.setRoundCorners
import com.tools.app.common.showToast
import com.tools.app.ui.dialog.AuthDialog
import com.tools.app.ui.dialog.RechargeSuccessDialog
import com.tools.app.utils.SpanUtils
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import model.SkuItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RechargeActivity: BaseActivity() {

    /**
     * Read once from the launch intent on first access; a missing extra gives false, which hides
     * the balance label.
     */
    private val mShowDramaCost = lazy {
        intent.getBooleanExtra(EXTRA, false)
    }

    companion object {

        private const val EXTRA = "extra"

        /**
         * Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
         * activity from outside an activity.
         */
        fun start(context: Context, showCost: Boolean) {
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra(EXTRA, showCost)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds only the current channel's SKUs: positions 0 to items.size-1 map directly to items,
     * and position items.size is the ad cell, so an empty list still shows one ad cell.
     */
    inner class RechargeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items = mutableListOf<SkuItem>()

        private var selectedPosition: Int = 0

        /**
         * Resets the selection to the first SKU, so a channel switch preselects it; with an empty
         * list, position 0 matches nothing and getSelectedItem returns null.
         */
        fun setItems(value: List<SkuItem>) {
            items.clear()
            items += value
            selectedPosition = 0
            notifyDataSetChanged()
        }

        // The last position is the ad entry
        override fun getItemCount(): Int {
            return items.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // For example, with 3 SKUs itemCount is 4, so position 3 gets type 1 (ad) and
            // positions 0 to 2 get type 0 (coin).
            return if (position == itemCount - 1) {
                1
            } else {
                0
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CoinItemHolder) {
                // Only coin holders reach here, and their positions are always below items.size,
                // so the index is in range.
                val item = items[position]
                val binding = holder.binding
                binding.root.isSelected = selectedPosition == position
                binding.price.text = SpanUtils().append("￥")
                    .setFontSize(13, true)
                    .append(item.price.formatCentToYuan())
                    .create()
                // The badge gets amount divided by 100, while coinExt gets the raw amount.
                binding.badge.text = getString(R.string.pay_sdk_amount_ext_format, (item.amount/100).toString())
                binding.coin.text = getString(R.string.pay_sdk_coin_format, item.coin)
                binding.coinExt.text = getString(R.string.pay_sdk_coin_ext_format, item.amount)
                // Reads adapterPosition at click time instead of the bound position; the full
                // rebind redraws both the old and new selected cells before the pay button shows
                // the new price.
                holder.itemView.setOnClickListener {
                    selectedPosition = holder.adapterPosition
                    notifyDataSetChanged()
                    refreshPayButton()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val binding = RechargeAdItemBinding.inflate(LayoutInflater.from(this@RechargeActivity), parent, false)
                AdItemHolder(binding)
            } else {
                val binding = RechargeItemBinding.inflate(LayoutInflater.from(this@RechargeActivity), parent, false)
                CoinItemHolder(binding)
            }
        }

        fun getSelectedItem(): SkuItem? {
            return items.getOrNull(selectedPosition)
        }
    }

    private lateinit var mBinding: RechargeActivityBinding

    private val adapter = RechargeAdapter()

    /**
     * The full fetched list across all channels; the adapter only ever receives the subset for
     * payChannel.
     */
    private val items = mutableListOf<SkuItem>()

    /**
     * Stays -1 until updateChannelVisibility picks a channel; filtering while it is -1 matches no
     * SKU.
     */
    private var payChannel = -1

    private class RechargeGridDecoration: RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val grid = parent.layoutManager as GridLayoutManager
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val spanCount = grid.spanCount
            val column = lp.spanIndex % spanCount
            val space = (10 * view.resources.displayMetrics.density).toInt()

            // Splits a 10dp gap so every column gets the same total side spacing. With 2 spans and
            // a density of 2 (space 20px), column 0 gets left 20 and right 10, and column 1 gets
            // left 10 and right 20, so the middle gap is 20px, like the outer edges.
            outRect.left = space * (spanCount - column) / spanCount
            outRect.right = space * (column + 1) / spanCount
            outRect.bottom = space
        }
    }

    inner class CoinItemHolder(val binding: RechargeItemBinding): RecyclerView.ViewHolder(binding.root) {

    }

    inner class AdItemHolder(private val binding: RechargeAdItemBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            // Each ad cell's click opens a reward video with this activity as host.
            itemView.setOnClickListener {
                AdHelper.showRewardVideo(this@RechargeActivity, {
                })
            }
        }
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * The binding must be inflated and set as content before setupViews touches its views, and
     * initData runs after the grid has its adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RechargeActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupViews()
        initData()
        FunReportSdk.getInstance().trackEvent("recharge_show")
    }

    private fun setupViews() {
        // On a restricted channel the box starts unticked, so the user must tick it before
        // onPayClick lets a payment through.
        mBinding.checkBox.isChecked = !isRestrictedChannel()

        // Builds the tip with two ClickableSpans, the agreement and the privacy policy, each
        // opening its page from this activity.
        mBinding.checkBox.text = SpanUtils.with(mBinding.checkBox)
            .append(getString(R.string.pay_sdk_recharge_check_tip))
            .append(getString(R.string.user_agreement)).setClickSpan(object: ClickableSpan() {
                override fun onClick(widget: View) {
                    openUserAgreement(this@RechargeActivity)
                }
            }).append(getString(R.string.vip_check_tip_part2))
            .append(getString(R.string.privacy_policy)).setClickSpan(object: ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy(this@RechargeActivity)
                }
            }).create()

        mBinding.backImage.setOnClickListener {
            onBackPressed()
        }

        val grid = GridLayoutManager(this, 2)

        mBinding.recyclerView.layoutManager = grid
        mBinding.recyclerView.addItemDecoration(RechargeGridDecoration())

        mBinding.recyclerView.adapter = adapter

        mBinding.alipayText.setRoundCorners(5f)
        mBinding.alipayText.setOnClickListener {
            // setChannel must come before filterItemsByChannel, which filters on payChannel.
            setChannel(1)
            filterItemsByChannel()
        }

        mBinding.wechatText.setRoundCorners(5f)
        mBinding.wechatText.setOnClickListener {
            setChannel(0)
            filterItemsByChannel()
        }

        mBinding.payButton.setOnClickListener {
            onPayClick()
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // A null result becomes an empty list; both channel flags are then false, the else
            // branch selects Alipay, and the grid shows only the ad cell.
            val items = PayCoin.fetchSkuList() ?: emptyList()
            this@RechargeActivity.items.clear()
            this@RechargeActivity.items.addAll(items)
            // Channel 1 is Alipay, channel 0 is WeChat
            val hasAlipay = this@RechargeActivity.items.any { it.channel == 1 }
            // Here items is the fetched local list, which holds the same entries as the field
            // copied just above.
            val hasWechat = items.firstOrNull { it.channel == 0 } != null
            updateChannelVisibility(hasAlipay, hasWechat)
            filterItemsByChannel()
        }

        lifecycleScope.launch {
            mBinding.coinBalance.visibility = if (isShowCost()) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch {
            // The emitted value is ignored; each emission re-reads getCoinBalance for the label.
            PayCoin.coinBalanceFlow.collectLatest {
                mBinding.coinBalance.text = getString(R.string.recharge_coin_balance_format, PayCoin.getCoinBalance())
            }
        }

        lifecycleScope.launch {
            PaySdk.vipStatusFlow.collectLatest {
                // takeIf sets the text to null for users who are not VIP (or not loaded), which clears the label.
                mBinding.tvCurVip.text = "${getString(R.string.lab_current_vip)}：${it?.expireDate}".takeIf { _ -> it?.isVip == true }
            }
        }
    }

    private fun onPayClick() {
        FunReportSdk.getInstance().trackEvent("recharge_pay_click")
        // The click event is tracked first, so it is reported even when no SKU is selected and
        // nothing else happens.
        val item = adapter.getSelectedItem() ?: return
        if (!mBinding.checkBox.isChecked) {
            val msg = getString(R.string.plz_agree_pay_user_agreement)
            showToast(msg)
            // Shakes the checkbox left and right over 500ms, ending at its original offset of 0.
            ObjectAnimator.ofFloat(mBinding.checkBox, View.TRANSLATION_X, -30f, 30f, -30f, 30f, 0f).apply {
                duration = 500
                start()
            }
            return
        }

        // When auth is required, the dialog replaces the payment; the user has to tap pay again
        // afterwards.
        if (isAuthRequired()) {
            AuthDialog(this).show()
            return
        }

        // The callback captures the SKU chosen at click time, so the success message shows that
        // item's coin count in red between the two text parts.
        PayCoin.startRecharge(this, item, {
            RechargeSuccessDialog(this).setMessage(
                SpanUtils().append(getString(R.string.recharge_suc_part1))
                    .append(item.coin.toString())
                    .setForegroundColor(Color.parseColor("#EB5353"))
                    .append(getString(R.string.recharge_suc_part2))
                    .create()
            ).show()
        })
    }

    private fun refreshPayButton() {
        val item = adapter.getSelectedItem()
        // With no selection the button shows the plain label without a price.
        if (item == null) {
            mBinding.payButton.setText(R.string.recharge_now)
            return
        }
        mBinding.payButton.text = SpanUtils().append(getString(R.string.recharge_now_money))
            .append(item.price.formatCentToYuan())
            .setFontSize(22, true)
            .create()
    }

    // 1 selects Alipay, 0 selects WeChat
    private fun setChannel(channel: Int) {
        payChannel = channel
        mBinding.alipayText.isSelected = payChannel == 1
        mBinding.wechatText.isSelected = payChannel == 0
    }

    private fun updateChannelVisibility(aliEnable: Boolean, wxEnable: Boolean) {
        // Alipay wins when both channels exist, WeChat is picked only when it alone exists, and
        // every other case, even neither, shows and selects Alipay.
        if (aliEnable && wxEnable) {
            mBinding.alipayText.visibility = View.VISIBLE
            mBinding.wechatText.visibility = View.VISIBLE
            setChannel(1)
        } else if (wxEnable) {
            mBinding.alipayText.visibility = View.GONE
            mBinding.wechatText.visibility = View.VISIBLE
            setChannel(0)
        } else {
            mBinding.alipayText.visibility = View.VISIBLE
            mBinding.wechatText.visibility = View.GONE
            setChannel(1)
        }
    }

    private fun filterItemsByChannel() {
        // Filters the full list, not the adapter's current subset, so switching back to a channel
        // restores all of its SKUs.
        val newItems = items.filter { it.channel == payChannel }
        adapter.setItems(newItems)
        refreshPayButton()
    }

    private fun isShowCost(): Boolean {
        return mShowDramaCost.value
    }

    private fun isAuthRequired(): Boolean {
        // Auth is needed only when the vivo restriction applies and PaySdk has no user id yet.
        return isVivoRestricted() && !PaySdk.hasUserId()
    }

}
