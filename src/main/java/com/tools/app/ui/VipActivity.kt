/*
 * A paid-membership purchase screen that fetches SKUs from the pay SDK and picks one of three
 * layouts: a horizontal SKU list, a coupon-style two-price choice, or a single SKU. The fields
 * skuMode, payChannel, skuList and couponBinding are shared state; initData sets skuMode before it
 * calls updatePayChannels and refreshSkuList, and it inflates the coupon views first so that
 * couponBinding exists. Channel clicks and SKU clicks go through selectChannel, refreshSkuList and
 * refreshPayButton, which rewrite the pay button and the agreement text for the resolved SKU. The
 * screen also reflects VIP status from a flow and shows user comments loaded from an asset file.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`milavia`.report.sdk.FunReportSdk
import com.google.gson.annotations.SerializedName
import com.straw.berry.video.R
import com.tools.app.CountDownManager
import com.tools.app.KEY_AGREEMENT
import com.tools.app.PermissionTool
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.*
import com.tools.app.flowbus.observeEvent
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.AgreementConfirmDialog
import com.tools.app.ui.dialog.AuthDialog
import com.tools.app.utils.SpanUtils
import com.tools.app.utils.readAssetText
import com.tools.app.view.ShapeDrawables
import com.tools.pay.PaySdk
import com.tools.pay.ui.VipAccountDialog
import app.ui.binding.ActivityVipBinding
import app.ui.binding.ItemCommentBinding
import app.ui.binding.PaymentOptionsBinding
import app.ui.binding.VipItemPayBinding
import kotlinx.coroutines.launch
import model.Sku
import java.util.concurrent.TimeUnit

/**
 * VIP购买主页面
 */
class VipActivity : BaseActivity() {
    /**
     * 优惠券样式的支付选项
     */
    private var couponBinding: PaymentOptionsBinding? = null

    /**
     * Holds only the SKUs of the current channel; in list mode its selection is the SKU that gets
     * paid for.
     */
    private val skuAdapter = SkuAdapter()
    /**
     * Stays -1 until selectChannel runs; while it is -1 no SKU matches the channel filters, so the
     * list is empty and the pay button shows its generic text.
     */
    private var payChannel = -1
    /**
     * All fetched SKUs across every channel; initData replaces the contents, and the channel
     * filters read from it.
     */
    private val skuList = mutableListOf<Sku>()

    private lateinit var mBinding: ActivityVipBinding

    /**
     * 当前SKU展示样式：
     * 1: SKU列表
     * 2: 优惠券样式
     * 3: 只有一个SKU
     */
    private var skuMode = 0

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this screen and
         * outlives any one of them; a later start overwrites an earlier callback.
         */
        private var pendingCallback: (() -> Unit)? = null

        /**
         * The callback is stored before launching; a non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context, callback: (() -> Unit)? = null) {
            setCallback(callback)
            val intent = Intent(context, VipActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Passing null clears any callback still pending.
         */
        fun setCallback(callback: (() -> Unit)?) {
            pendingCallback = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before the content is attached, so the window is excluded from
        // screenshots and screen recording from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        mBinding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // initView must run first: it attaches the adapter that refreshSkuList fills and sets the
        // default agreement text that refreshPayButton later replaces.
        initView()
        initData()

        // 统计页面展示事件
        FunReportSdk.getInstance().trackEvent("d_y")

        // The flag is cleared before the config check, so the extra event can fire at most once,
        // even when the check fails on this first visit.
        if (AppSettings.isFirstShowVipPage) {
            AppSettings.isFirstShowVipPage = false
            if (FunReportSdk.getInstance().hasIbuConfig()) {
                FunReportSdk.getInstance().trackEvent("is_ibu_user")
            }
        }

        // In the permission stage the phone-state request runs, and its callback reports with
        // true; otherwise the report goes out at once with false.
        if (isPermissionStage()) {
            // 申请电话权限
            PermissionTool.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state))) {
                reportPrivacyStatus(true)
            }
        } else {
            reportPrivacyStatus(false)
        }
    }

    /**
     * loadOaid runs in both cases; the granted notice is sent only when the flag is true.
     */
    private fun reportPrivacyStatus(canReadPrivacyParams: Boolean) {
        if (canReadPrivacyParams) {
            FunReportSdk.getInstance().onPhoneStateGranted()
        }
        FunReportSdk.getInstance().loadOaid()
    }

    /**
     * Every finish of this screen first reads the channel value, unless the setting flag says it
     * was already opened that way.
     */
    override fun finish() {
        if (!AppSettings.hasOpenFromHume) {
            readHumeChannel()
        }
        super.finish()
    }

    /**
     * 初始化控件View
     */
    private fun initView() {
        PaySdk.setTouchTracking(mBinding.payBtn)
        // Before any SKU is known, the agreement text links to the plain user agreement and
        // privacy policy.
        mBinding.checkbox.text = buildAgreementText().create()

        // Without a user id, tapping the avatar does nothing.
        mBinding.avatar.setOnClickListener {
            if (PaySdk.hasUserId()) {
                PaySdk.openSubInfo(this)
            }
        }
        mBinding.back.setOnClickListener { onBackPressed() }
        // A found account counts as success: it shows the welcome toast, runs the pending callback
        // and closes the page.
        mBinding.findAccount.setOnClickListener {
            VipAccountDialog(this) {
                if (it) {
                    showToast(R.string.pay_sdk_welcome_vip)
                    invokePendingCallback()
                } else {
                    showToast(R.string.pay_sdk_failed_to_find_account)
                }
            }.show()
        }

        mBinding.info.setRoundCorners(10f)

        // Each of the three 110dp cards gets this offset on both sides, which gives six offsets;
        // for example, on a 1080px screen at density 3 the sum is (1080 - 78 - 990) / 6 = 2px,
        // using integer division.
        val space = (getScreenWidth() - dpToPx(26) - dpToPx(110) * 3) / 6
        val decoration = HorizontalSpaceDecoration(space)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.adapter = skuAdapter

        mBinding.alipay.setRoundCorners(5f)
        // Refreshing after the switch shows only channel 1's SKUs and resets the list selection to
        // the first item.
        mBinding.alipay.setOnClickListener {
            selectChannel(1)
            refreshSkuList()
        }
        mBinding.wechat.setRoundCorners(5f)
        // Same as the channel 1 button, but for channel 0.
        mBinding.wechat.setOnClickListener {
            selectChannel(0)
            refreshSkuList()
        }
        // The click is reported before the agreement check, so it is counted even if the confirm
        // dialog is dismissed.
        mBinding.payBtn.setOnClickListener {
            // 统计立即支付点击事件
            FunReportSdk.getInstance().trackEvent("d_y_b")
            // When the agreement is unticked, the confirm dialog is shown; the box is ticked and
            // payment starts only from the dialog's callback.
            if (!mBinding.checkbox.isChecked) {
                AgreementConfirmDialog(this) {
                    mBinding.checkbox.isChecked = true
                    startPay()
                }.show()
            } else {
                startPay()
            }
        }

        // CommentAdapter reads and parses its asset in its constructor, so this line does that
        // work on the main thread.
        mBinding.commentsRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.commentsRecyclerView.adapter = CommentAdapter(this)
    }

    /**
     * 获取SKU再渲染界面
     */
    private fun initData() {
        // Marks the agreement as accepted on entry; the sticky observer below then copies the
        // latest stored state onto the checkbox, including a value posted before it subscribed.
        if (!Data.isChecked()) {
            // 刚进入界面就需要默认选中
            Data.setChecked()
        }
        observeEvent(KEY_AGREEMENT, isSticky = true) {
            mBinding.checkbox.isChecked = Data.isChecked()
        }
        // A null result from the fetch is treated as an empty list.
        lifecycleScope.launch {
            val skuList = PaySdk.fetchSkuList() ?: emptyList()
            // 按支付渠道分组
            val wechat = skuList.filter { it.channel == 0 }
            val alipay = skuList.filter { it.channel == 1 }

            // For example, one SKU in total gives mode 3 whatever its channel is.
            if (skuList.size == 1) {
                // 只有一个SKU的时候，更新展示布局
                skuMode = 3
            } else {
                // True only for exactly two SKUs that share the same type.
                val isTwoSameSku = { list: List<Sku> -> list.size == 2 && list[0].type == list[1].type }
                // For example, two same-type SKUs on channel 0 and none on channel 1 give mode 2;
                // the same plus three SKUs on channel 1 give mode 1; no SKUs at all fall to the
                // else branch and give mode 1 with an empty list.
                val isOneToOne = when {
                    wechat.isNotEmpty() && alipay.isNotEmpty() -> isTwoSameSku(wechat) && isTwoSameSku(alipay)
                    wechat.isNotEmpty() -> isTwoSameSku(wechat)
                    alipay.isNotEmpty() -> isTwoSameSku(alipay)
                    else -> false
                }
                skuMode = if (isOneToOne) 2 else 1
            }
            // 根据获取的SKU数量进行对应的布局
            when (skuMode) {
                2 -> {
                    // 优惠券样式
                    mBinding.recyclerView.visibility = View.GONE
                    // Must come before updatePayChannels, which writes to couponBinding only if it
                    // is non-null.
                    initCouponStyle()
                }

                3 -> {
                    // 单个SKU
                    mBinding.recyclerView.visibility = View.GONE
                }

                else -> {
                    // SKU列表
                    mBinding.recyclerView.visibility = View.VISIBLE
                }
            }
            // The qualifier is needed because the local skuList shadows the field.
            this@VipActivity.skuList.clear()
            this@VipActivity.skuList.addAll(skuList)
            // Alipay availability is the first argument and wechat the second.
            updatePayChannels(alipay.isNotEmpty(), wechat.isNotEmpty())
            // Runs after a channel is chosen, so the adapter and the pay button see that channel;
            // if neither channel has SKUs, payChannel keeps its old value and nothing matches.
            refreshSkuList()
        }

        // 监听用户VIP状态
        lifecycleScope.launch {
            // Each emission rewrites the badge, the date, the name and the avatar; collection
            // stops with the lifecycle scope.
            PaySdk.vipStatusFlow.collect { info ->
                if (info != null && info.isVip) {
                    mBinding.vipBadge.visibility = View.VISIBLE
                    mBinding.date.text = getString(R.string.vip_expire, info.expireDate)
                } else {
                    mBinding.vipBadge.visibility = View.GONE
                    mBinding.date.text = getString(R.string.not_vip)
                }
                // A null info shows the app name and the default avatar instead.
                if (info != null) {
                    // When the display id is empty, the user ID is shown instead.
                    mBinding.appName.text = "ID：${info.displayId.ifEmpty { info.userId }}"
                    mBinding.avatar.loadImage(info.avatarUrl, R.drawable.avatar)
                } else {
                    mBinding.appName.text = getString(com.qq.e.R.string.app_name)
                    mBinding.avatar.setImageResource(R.drawable.avatar)
                }
            }
        }
    }

    /**
     * 更新SKU支付选项
     *
     * @param aliEnable  是否显示支付宝通道 （true展示，false不展示）
     * @param wxEnable  是否显示微信通道 （true展示，false不展示）
     */
    private fun updatePayChannels(aliEnable: Boolean, wxEnable: Boolean) {
        // Single-SKU mode hides both channel selectors and leaves payChannel alone;
        // resolveSelectedSku ignores the channel in this mode.
        if (skuMode == 3) {
            mBinding.wechat.visibility = View.GONE
            mBinding.alipay.visibility = View.GONE
            return
        }
        val wechatVisibility = if (wxEnable) View.VISIBLE else View.GONE
        val alipayVisibility = if (aliEnable) View.VISIBLE else View.GONE
        // Coupon mode toggles the coupon views and prefers channel 0 when both channels exist;
        // list mode toggles the main views and prefers channel 1.
        if (skuMode == 2) {
            couponBinding?.wechatText?.visibility = wechatVisibility
            couponBinding?.alipayText?.visibility = alipayVisibility
            if (wxEnable) {
                // 选中微信
                selectChannel(0)
            } else if (aliEnable) {
                // 选中支付宝
                selectChannel(1)
            }
        } else {
            mBinding.wechat.visibility = wechatVisibility
            mBinding.alipay.visibility = alipayVisibility
            if (aliEnable) {
                // 选中支付宝
                selectChannel(1)
            } else if (wxEnable) {
                // 选中微信
                selectChannel(0)
            }
        }
    }

    /**
     * 优惠券样式
     */
    private fun initCouponStyle() {
        // A ViewStub can be inflated only once, and this runs once per screen from initData.
        val binding = PaymentOptionsBinding.bind(mBinding.style2Stub.inflate())
        binding.alipayText.setOnClickListener { selectChannel(1);refreshSkuList() }
        binding.wechatText.setOnClickListener { selectChannel(0);refreshSkuList() }
        // It starts checked, so the cheapest SKU is chosen; each toggle re-resolves the SKU
        // through refreshPayButton.
        binding.couponCheck.isChecked = true
        binding.couponCheck.setOnCheckedChangeListener { _, _ ->
            refreshPayButton()
        }

        // A stored value of 0 or less means no start time exists yet, so the current time is saved
        // as the start.
        var t = AppSettings.firstOpenPayCouponTime
        if (t <= 0) {
            t = System.currentTimeMillis()
            AppSettings.firstOpenPayCouponTime = t
        }
        // For example, a start 47 hours ago leaves 1 hour; a start 50 hours ago gives time <= 0,
        // so the timer restarts at the full 48 hours from now.
        val period = TimeUnit.HOURS.toMillis(48)
        val elapsed = System.currentTimeMillis() - t
        var time = period - elapsed
        // 时间异常或倒计时已结束时重新计时
        if (elapsed < 0 || time <= 0) {
            AppSettings.firstOpenPayCouponTime = System.currentTimeMillis()
            time = period
        }
        // It ticks every second over the remaining time; each tick writes four zero-padded fields
        // from formatTime, and the finish handler does nothing, so the last tick's values stay on
        // screen.
        CountDownManager.start(
            this,
            time,
            1000L,
            { millisUntilFinished ->
                val hms = millisUntilFinished.formatTime()
                binding.dText.text = hms[0].padTwoDigits()
                binding.hText.text = hms[1].padTwoDigits()
                binding.mText.text = hms[2].padTwoDigits()
                binding.sText.text = hms[3].padTwoDigits()
            }, {

            })
        // Assigned after setup; selectChannel and resolveSelectedSku read it from then on.
        couponBinding = binding
    }

    /**
     * 刷新支付按钮文案
     */
    private fun refreshPayButton() {
        // With no SKU the button falls back to the generic text, and the agreement text is left as
        // it was.
        val sku = resolveSelectedSku()
        if (sku == null) {
            mBinding.payBtn.setText(R.string.pay_vip_now)
            return
        }
        when (skuMode) {
            // List mode shows the trial or paid label followed by the price converted from cents
            // to yuan at a larger font; the badge is hidden.
            1 -> {
                val textId = if (sku.isTrial) {
                    R.string.pay_vip_trial_now
                } else {
                    R.string.pay_vip_now_money
                }
                val builder = SpanUtils.with(mBinding.payBtn)
                    .append(getString(textId))
                    .append(sku.price.formatCentToYuan())
                    .setFontSize(22, true)
                    .create()
                mBinding.payBtn.text = builder
                mBinding.payBtnBadge.visibility = View.GONE
            }

            // Coupon mode moves the price into the badge and keeps the button text generic.
            2 -> {
                mBinding.payBtnBadge.visibility = View.VISIBLE
                mBinding.payBtnBadge.text = getString(R.string.pay_btn_badge_text, sku.formatPrice())
                mBinding.payBtn.text = getString(R.string.pay_vip_now)
            }

            // Single-SKU mode shows the period and price in the separate oneSku label.
            3 -> {
                mBinding.payBtnBadge.visibility = View.GONE
                mBinding.oneSku.visibility = View.VISIBLE
                mBinding.oneSku.text = getString(R.string.one_sku_price, sku.getPeriodShortName(), sku.price.formatCentToYuan())
                mBinding.payBtn.text = getString(R.string.pay_vip_now)
            }
        }

        // For payType 2, renewal terms follow the links: the renewal price, then the period name.
        mBinding.checkbox.text = buildAgreementText(sku).apply {
            if (sku.payType == 2) {
                append(getString(R.string.vip_check_tip_part3))
                append(sku.renewPrice.formatCentToYuan())
                append(getString(R.string.vip_check_tip_part4))
                append(sku.getPeriodName())
                append(getString(R.string.vip_check_tip_part5))
            }
        }.create()
    }

    /**
     * 构建协议、隐私协议文案，点击后跳转到对应的页面
     */
    private fun buildAgreementText(sku: Sku? = null): SpanUtils {
        // payType 2 switches both link labels and their click targets to the VIP terms and the
        // subscription document; each setClickSpan applies to the text appended just before it.
        val isSubscribe = sku != null && sku.payType == 2
        return SpanUtils.with(mBinding.checkbox)
            .append(getString(R.string.vip_check_tip_part1))
            .append(getString(if (isSubscribe) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(AgreementSpan(isSubscribe, this))
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubscribe) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(PolicySpan(isSubscribe, this))
    }

    /**
     * 协议文案的点击
     */
    private class AgreementSpan(
        val isSubscribe: Boolean,
        val activity: VipActivity,
    ) : ClickableSpan() {
        /**
         * Runs when the first link in the checkbox text is tapped.
         */
        override fun onClick(widget: View) {
            if (isSubscribe) {
                openVipTerms(activity)
            } else {
                openUserAgreement(activity)
            }
        }
    }

    /**
     * The span keeps a reference to the activity for as long as the checkbox text holds it.
     */
    private class PolicySpan(
        val isSubscribe: Boolean,
        val activity: VipActivity,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (isSubscribe) {
                openVipSubscription(activity)
            } else {
                openPrivacyPolicy(activity)
            }
        }
    }

    /**
     * 获取当前选中的SKU
     */
    private fun resolveSelectedSku(): Sku? {
        // Coupon mode sorts the current channel's SKUs by price; a checked coupon takes the
        // cheapest and an unchecked one the dearest, so prices of 600 and 1800 give 600 when
        // checked.
        return when (skuMode) {
            2 -> {
                skuList.filter { it.channel == payChannel }
                    .sortedBy { it.price }
                    .let {
                        if (couponBinding?.couponCheck?.isChecked == true) {
                            it.firstOrNull()
                        } else {
                            it.lastOrNull()
                        }
                    }
            }
            3 -> {
                // Takes the first SKU across all channels.
                skuList.firstOrNull()
            }
            else -> skuAdapter.getSelectedSku()
        }
    }

    /**
     * 更新选中的支付方式
     */
    private fun selectChannel(channel: Int) {
        // Only updates state and the selected look of both selector sets; callers refresh the list
        // themselves.
        payChannel = channel
        mBinding.alipay.isSelected = payChannel == 1
        mBinding.wechat.isSelected = payChannel == 0

        couponBinding?.alipayText?.isSelected = payChannel == 1
        couponBinding?.wechatText?.isSelected = payChannel == 0
    }

    /**
     * 刷新SKU列表
     */
    private fun refreshSkuList() {
        // submitSkus resets the selection to 0, so the first item of the channel is selected after
        // every switch.
        val sku = skuList.filter { it.channel == payChannel }
        skuAdapter.submitSkus(sku.toMutableList())
        refreshPayButton()
    }

    /**
     * 开始支付
     */
    private fun startPay() {
        // Without a resolved SKU nothing happens. When auth is required only the dialog opens, and
        // the user must tap pay again afterwards.
        val selectedSku = resolveSelectedSku() ?: return
        if (requiresAuth()) {
            AuthDialog(this).show()
            return
        }
        // On success it shows a toast, runs the pending callback and closes the page.
        PaySdk.startPay(this, selectedSku, { plan ->
            showToast(R.string.pay_sdk_pay_success)
            invokePendingCallback()
        })
    }

    private fun requiresAuth(): Boolean {
        // Auth is needed only when the device restriction applies and no user id exists yet.
        return isVivoRestricted() && !PaySdk.hasUserId()
    }

    /**
     * 执行回调并关闭页面
     */
    private fun invokePendingCallback() {
        // Cleared after running so the callback fires at most once, then the page closes.
        pendingCallback?.invoke()
        pendingCallback = null
        onBackPressed()
    }

    override fun isTitleBarHidden(): Boolean {
        return false
    }

    override fun isStatusBarLight(): Boolean {
        return true
    }

    /**
     * 水平间距
     */
    inner class HorizontalSpaceDecoration(
        private val hMargin: Int,
    ) : RecyclerView.ItemDecoration() {

        /**
         * Every item gets hMargin on both sides, so two neighbouring cards are 2 × hMargin apart
         * and the outer edges get hMargin.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = hMargin
            outRect.right = hMargin
        }
    }

    /**
     * SKU列表的ViewHolder
     */
    inner class SkuViewHolder(
        val binding: VipItemPayBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * SKU列表的Adapter
     */
    inner class SkuAdapter : RecyclerView.Adapter<SkuViewHolder>() {
        /**
         * Defaults to 0 and returns to 0 on each submit, so the first card starts selected.
         */
        private var selectedPosition = 0
        private val items = mutableListOf<Sku>()

        /**
         * 提交数据源
         */
        fun submitSkus(value: List<Sku>) {
            items.clear()
            items.addAll(value)
            selectedPosition = 0
            // Rebinds everything so the selected look and the first-item tag are redrawn.
            notifyDataSetChanged()
        }

        /**
         * 获取选中的SKU
         */
        fun getSelectedSku(): Sku? = items.getOrNull(selectedPosition)

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
            val item = items[position]
            val itemBinding = holder.binding
            // The selected look follows isSelected on the card root.
            itemBinding.root.isSelected = selectedPosition == position
            // Only the first card shows the new tag.
            itemBinding.newTag.visibility = if (position == 0) View.VISIBLE else View.GONE
            itemBinding.name.text = item.name
            // Type 4 shows the formatted price with a per-day suffix; other types show the price
            // converted from cents.
            itemBinding.price.text = if (item.type == 4) {
                SpanUtils()
                    .append("￥")
                    .setFontSize(15, true)
                    .append(item.formatPrice())
                    .append("/天")
                    .setFontSize(15, true)
                    .create()
            } else {
                SpanUtils()
                    .append("￥")
                    .setFontSize(15, true)
                    .append(item.price.formatCentToYuan())
                    .create()
            }
            itemBinding.price2.text = item.formatSkuDescription()
            // 价格删除线
            if (item.tag.isNullOrEmpty()) {
                itemBinding.price2.paintFlags =
                    itemBinding.price2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                itemBinding.price2.paintFlags =
                    itemBinding.price2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // Reads the position at click time; if the holder is detached it is NO_POSITION (-1),
            // and getSelectedSku then returns null.
            holder.itemView.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
                refreshPayButton()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
            val itemBinding = VipItemPayBinding.inflate(LayoutInflater.from(this@VipActivity), parent, false)
            return SkuViewHolder(itemBinding)
        }
    }

    /**
     * 用户评价列表的Adapter，数据来自 vc.json
     */
    class CommentAdapter(context: Context) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        private val comments: List<Comment>

        init {
            // The asset is parsed as a list of Comment; a null result becomes an empty list, so
            // the comment list shows nothing.
            val list = defaultGson().fromJson<List<Comment>?>(
                readAssetText(context, "vc.json"),
                ParameterizedTypeImpl(Comment::class.java)
            )
            comments = list ?: emptyList()
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int) {
            val comment = comments[position]
            val itemBinding = holder.binding
            // Avatars are looked up by the name comment_avatar plus the row position;
            // getIdentifier returns 0 when no such drawable exists.
            itemBinding.avatar.setImageResource(
                itemBinding.avatar.context.resources
                    .getIdentifier("comment_avatar$position", "drawable", itemBinding.avatar.context.packageName)
            )
            itemBinding.name.text = comment.name
            itemBinding.desc.text = comment.desc
            // 每个标签的格式：文字-文字颜色-背景颜色
            when (comment.tags.size) {
                1 -> {
                    itemBinding.tag0.visibility = View.VISIBLE
                    itemBinding.tag1.visibility = View.GONE
                    val tag = comment.tags[0].split("-")
                    itemBinding.tag0.text = tag[0]
                    itemBinding.tag0.setTextColor(Color.parseColor(tag[1]))
                    itemBinding.tag0.background = ShapeDrawables.newBuilder()
                        .cornerRadius(dpToPx(16))
                        .solidColor(Color.parseColor(tag[2]))
                        .build()
                }

                2 -> {
                    itemBinding.tag0.visibility = View.VISIBLE
                    itemBinding.tag1.visibility = View.VISIBLE
                    val firstTag = comment.tags[0].split("-")
                    itemBinding.tag0.text = firstTag[0]
                    itemBinding.tag0.setTextColor(Color.parseColor(firstTag[1]))
                    itemBinding.tag0.background = ShapeDrawables.newBuilder()
                        .cornerRadius(dpToPx(16))
                        .solidColor(Color.parseColor(firstTag[2]))
                        .build()
                    val secondTag = comment.tags[1].split("-")
                    itemBinding.tag1.text = secondTag[0]
                    itemBinding.tag1.setTextColor(Color.parseColor(secondTag[1]))
                    itemBinding.tag1.background = ShapeDrawables.newBuilder()
                        .cornerRadius(dpToPx(16))
                        .solidColor(Color.parseColor(secondTag[2]))
                        .build()
                }

                else -> {
                    itemBinding.tag0.visibility = View.GONE
                    itemBinding.tag1.visibility = View.GONE
                }
            }
            // The last row hides its divider.
            itemBinding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCommentBinding> {
            val itemBinding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolderWithBinding(itemBinding)
        }

        override fun getItemCount(): Int = comments.size
    }

    /**
     * 用户评价
     */
    data class Comment(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("tags")
        val tags: Array<String> = arrayOf(),
    )
}
