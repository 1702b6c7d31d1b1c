/*
 * Shared top-level helpers cover time and price formatting, clipboard and share actions, web pages
 * opened through WebViewActivity, and Flow observation bound to a lifecycle. Opening a drama
 * follows one path: openDramaById and readHumeChannel resolve an id through DPSdk, map the result
 * with DramaMappers and pass it to openDrama. openDrama merges saved progress from AppDatabase
 * before starting DramaDetailActivity. Many helpers read ContextHolder.appContext instead of
 * taking a context. The channel checks combine fixed strings with whether the report SDK holds its
 * config.
 */
package com.tools.app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.`milavia`.report.sdk.FunReportSdk
import com.straw.berry.video.R
import com.tools.app.ContextHolder
import com.tools.app.WebViewActivity
import com.tools.app.base.AppSettings
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMappers
import com.tools.app.mvi.Data
import com.tools.app.ui.DramaDetailActivity
import e4.a_2
import model.Sku
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject
import java.text.DecimalFormat
import kotlin.reflect.KProperty1

/**
 * 分割时长（毫秒）为天、时、分、秒
 */
fun Long.formatTime(): LongArray {
    // Only whole seconds are kept, and leftover milliseconds are dropped; for example 90061000 ms
    // is 90061 s, which gives days 1, hours 1, minutes 1, seconds 1.
    val totalSeconds = this / 1000
    val days = totalSeconds / 86400 // 1天 = 86400秒
    val hours = (totalSeconds % 86400) / 3600 // 1小时 = 3600秒
    val minutes = (totalSeconds % 3600) / 60 // 1分钟 = 60秒
    val seconds = totalSeconds % 60
    return longArrayOf(days, hours, minutes, seconds)
}

fun String.copyToClipboard() {
    // The as? cast yields null if the service is unavailable, in which case nothing is copied and
    // no toast is shown.
    val clipboard = ContextHolder.appContext.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as? ClipboardManager
    clipboard?.let {
        it.setPrimaryClip(ClipData.newPlainText("copy", this))
        showToast(R.string.copy_success)
    }
}

/**
 * One shared formatter that always prints two decimals, so 10.0 becomes 10.00.
 */
private val moneyFormat = DecimalFormat("0.00")

/**
 * Price is in cents and is spread across periodCount; for example 3000 with periodCount 3 gives
 * 3000 / 100 / 3 = 10.0, shown as 10.00. Results below 0.01 are raised to 0.01, and type 4 skips
 * the calculation and shows 0.01 directly.
 */
fun Sku.formatPrice(): String {
    return if (type == 4) "0.01" else moneyFormat.format(
        (price / 100.0 / periodCount).coerceAtLeast(
            0.01
        )
    )
}

fun Sku.formatSkuDescription(): String {
    // 优先使用sku.external中的描述
    return external?.takeIf { it.isNotEmpty() }?.let {
        try {
            val jsonObject = JSONObject(it)
            jsonObject.optString("sku_desp")
        } catch (e: Exception) {
            ""
        }
    } ?: run {
        // Reached only when external is null or empty; type 4 uses price and every other type uses
        // salePrice, converted by formatCentToYuan behind a ¥ sign.
        val price = if (type == 4) this.price else salePrice

        "¥${price.formatCentToYuan()}"
    }
}

fun isRestrictedChannel() =
    "baidu" in arrayOf(
        "huawei", "xiaomi", "ks", "oppo", "qq"
    ) && !isFunReportEnabled()

@JvmName("openDramaIn")
fun Context.openDrama(drama: Drama) = openDrama(this, drama)

fun openDrama(context: Context, drama: Drama) {
    // The lookup is a plain non-suspending call, so it runs on the caller's thread before the
    // screen opens.
    val dao = AppDatabase.instance.dramaDao()
    // Copies saved progress (current, play, follow and the free episode string) from the stored
    // row onto the passed drama, changing the caller's object. A missing row or an empty stored
    // string falls back to the default from Data.
    dao.findById(drama.dramaId)?.let {
        drama.current = it.current
        drama.play = it.play
        drama.follow = it.follow
        drama.freeIndexString = it.freeIndexString.ifEmpty { Data.defaultFreeIndexString() }
    } ?: run { drama.freeIndexString = Data.defaultFreeIndexString() }

    DramaDetailActivity.start(context, drama)
    DramaTracker.track()
}

@JvmName("openPrivacyPolicyIn")
fun Context.openPrivacyPolicy() = openPrivacyPolicy(this)

/**
 * 打开隐私政策
 */
fun openPrivacyPolicy(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url)
    )
}

@JvmName("openUserAgreementIn")
fun Context.openUserAgreement() = openUserAgreement(this)

/**
 * 打开用户协议
 */
fun openUserAgreement(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.terms), context.getString(R.string.user_agreement_url)
    )
}

/**
 * 打开VIP订阅
 */
fun openVipSubscription(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.vip_subscribe_text), context.getString(R.string.vip_renewal_url)
    )
}

/**
 * 打开VIP条款
 */
fun openVipTerms(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.vip_terms_text), context.getString(R.string.vip_terms_url)
    )
}

fun shareApp() {
    // runCatching swallows any failure while the chooser is built or launched, so a missing share
    // target ends silently.
    runCatching {
        // 创建分享意图
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "${ContextHolder.appContext.getString(R.string.app_name)}，您的专属私人小剧场！\n${ContextHolder.appContext.getString(R.string.share_url)}"
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                "${ContextHolder.appContext.getString(R.string.app_name)}，您的专属私人小剧场！"
            )
            type = "text/plain"
        }

        // 创建选择器
        val shareIntent =
            Intent.createChooser(intent, "分享 ${ContextHolder.appContext.getString(R.string.app_name)} 至")

        // Needed because the chooser is started from the application context rather than an
        // Activity, and Android rejects such starts without a new task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 启动分享界面
        ContextHolder.appContext.startActivity(shareIntent)
    }
}

inline fun <reified T : Activity> Fragment.startActivity() {
    // Does nothing while the fragment is detached, because activity is then null.
    activity?.startActivity(Intent(activity, T::class.java))
}

/**
 * Pads single digits for clock display: 5 gives 05, while 12 stays 12.
 */
fun Long.padTwoDigits() = if (this < 10) "0$this" else "$this"

fun getScreenWidth(context: Context = ContextHolder.appContext) = context.resources.displayMetrics.widthPixels

fun isFunReportEnabled(): Boolean {
    return FunReportSdk.getInstance().hasIbuConfig()
}

fun isVivoChannel(): Boolean {
    return "vivo" == "baidu"
}

fun isVivoRestricted(): Boolean {
    return isVivoChannel() && !isFunReportEnabled()
}

/** The phone-state permission is asked for once the report SDK is ready to use the privacy parameters. */
fun isPermissionStage(): Boolean = isFunReportEnabled()

// Calls action whenever the selected property changes, while the owner's scope is active
fun <T, A> Flow<T>.observeProperty(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    // The job lives in lifecycleScope, so it stops when the owner is destroyed.
    // distinctUntilChanged compares each selected value with the previous one by equals, so action
    // runs for the first value and afterwards only on changes.
    lifecycleOwner.lifecycleScope.launch {
        map { prop1.get(it) }.distinctUntilChanged().collectLatest { action(it) }
    }
}

@JvmName("observePropertyOf")
fun <T, A> observeProperty(flow: Flow<T>, lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, A>, action: (A) -> Unit) =
    flow.observeProperty(lifecycleOwner, prop1, action)

// Calls action whenever either selected property changes, while the owner's scope is active
fun <T, A, B> observePropertyPair(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    action: (A, B) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Both values go into one Pair2, so a single distinctUntilChanged check covers the pair.
        flow.map { Pair2(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
            .collectLatest { action(it.first, it.second) }
    }
}

fun Context.openDramaById(id: Long) {
    // Requests a single drama by id and uses only the first returned item. A null list or a failed
    // mapping opens nothing, and errors are ignored.
    DPSdk.factory().requestDrama(
        arrayListOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(list: MutableList<out DPDrama>?, extra: MutableMap<String, Any>?) {
                list?.firstOrNull()?.let { dpDrama ->
                    DramaMappers.fromDpDrama(dpDrama)?.let {
                        // this@openDramaById is the receiver Context, not the anonymous callback
                        // object.
                        openDrama(this@openDramaById, it)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) = Unit
        })
}

fun Sku.getPeriodName() = when (type) {
    0 -> "年"
    1 -> "季度"
    2 -> "月"
    5 -> "周"
    else -> ""
}

/**
 * Matches getPeriodName except for type 5, which reads 7天 instead of 周; unknown types give empty
 * text.
 */
fun Sku.getPeriodShortName() = when (type) {
    0 -> "年"
    1 -> "季度"
    2 -> "月"
    5 -> "7天"
    else -> ""
}

/**
 * 读取渠道跳转
 *
 * 跳入指定的短剧
 */
fun readHumeChannel() {
    // Runs on the IO dispatcher in GlobalScope, so it is not tied to any screen and can outlive
    // its caller.
    GlobalScope.launch(Dispatchers.IO) {
        runCatching {
            val channel = a_2.e(ContextHolder.appContext)
            Log.e("Drama", "HumeSDK getChannel : $channel")
            if (!channel.isNullOrEmpty()) {
                // 渠道号为 drama_id_xxx 的情况
                // xxx 为短剧id
                val dramaId = channel.removePrefix("drama_id_").toLongOrNull()
                if (dramaId != null) {
                    FunReportSdk.getInstance().trackEvent("open_hume")
                    ContextHolder.appContext.openDramaById(dramaId)
                }
            }
            // Set after the attempt whether or not an id was found, but skipped if anything above
            // throws, because runCatching then leaves the block early.
            AppSettings.hasOpenFromHume = true
        }
    }
}
