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
import com.tools.app.App
import com.tools.app.WebViewActivity
import com.tools.app.base.AppSettings
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMappers
import com.tools.app.mvi.Data
import com.tools.app.ui.DramaDetailActivity
import e4.a_2
import j9.Sku
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.v0_2
import org.json.JSONObject
import kotlin.reflect.KProperty1

/**
 * 分割时长（毫秒）为天、时、分、秒
 */
fun splitDuration(millis: Long): LongArray {
    // Integer division truncates, so partial seconds are dropped; 90061000 ms gives 1 day, 1 hour,
    // 1 minute, 1 second.
    val totalSeconds = millis / 1000
    val days = totalSeconds / 86400 // 1天 = 86400秒
    val hours = (totalSeconds % 86400) / 3600 // 1小时 = 3600秒
    // Taking the remainder by 3600 (not 86400) is enough, since whole hours are already removed.
    val minutes = (totalSeconds % 3600) / 60 // 1分钟 = 60秒
    val seconds = totalSeconds % 60
    return longArrayOf(days, hours, minutes, seconds)
}

fun copyToClipboard(text: String) {
    val clipboard = App.getInstance().getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as? ClipboardManager
    clipboard?.let {
        it.setPrimaryClip(ClipData.newPlainText("copy", text))
        showToast(R.string.copy_success)
    }
}

fun formatPrice(sku: Sku): String {
    // Type 4 always shows 0.01; otherwise the price in cents is spread over periodCount and
    // floored at 0.01, e.g. 3000 cents over 3 periods gives 10.00. A periodCount of 0 gives
    // Infinity or NaN before formatting.
    return if (sku.type == 4) "0.01" else moneyFormat.format(
        (sku.price / 100.0 / sku.periodCount).coerceAtLeast(
            0.01
        )
    )
}

fun formatSkuDescription(sku: Sku): String {
    // 优先使用sku.external中的描述
    return sku.external?.takeIf { it.isNotEmpty() }?.let {
        // Malformed JSON yields an empty description rather than falling back to the price text,
        // because the fallback only runs when external is null or empty.
        try {
            val jsonObject = JSONObject(it)
            jsonObject.optString("sku_desp")
        } catch (e: Exception) {
            ""
        }
    } ?: run {
        // Type 4 uses the list price; other types use salePrice.
        val price = if (sku.type == 4) sku.price else sku.salePrice

        "¥${formatCentToYuan(price)}"
    }
}

/**
 * The channel literal never appears in this array, so this is always false whatever the report SDK
 * says.
 */
fun isRestrictedChannel() =
    "baidu" in arrayOf(
        "huawei", "xiaomi", "ks", "oppo", "qq"
    ) && !isFunReportEnabled()

fun openDrama(context: Context, drama: Drama) {
    val db = AppDatabase.getInstance().dramaDao()
    // A stored copy keeps the user's progress, play and follow state; an empty stored free-index
    // string is replaced by the default, as is a drama with no stored copy.
    db.findById(drama.dramaId)?.let {
        drama.current = it.current
        drama.play = it.play
        drama.follow = it.follow
        drama.freeIndexString = it.freeIndexString.ifEmpty { Data.defaultValue() }
    } ?: run { drama.freeIndexString = Data.defaultValue() }

    // The drama object is modified in place before the detail screen reads it.
    DramaDetailActivity.start(context, drama)
    DramaTracker.track()
}

/**
 * 打开隐私政策
 */
fun openPrivacyPolicy(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url)
    )
}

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

inline fun <reified T : Activity> Activity.startActivity() =
    startActivity(Intent(this, T::class.java))

fun shareApp() {
    // Any failure while building or starting the share chooser is swallowed.
    runCatching {
        // 创建分享意图
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "${App.getInstance().getString(R.string.app_name)}，您的专属私人小剧场！\n${App.getInstance().getString(R.string.share_url)}"
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                "${App.getInstance().getString(R.string.app_name)}，您的专属私人小剧场！"
            )
            type = "text/plain"
        }

        // 创建选择器
        val shareIntent =
            Intent.createChooser(intent, "分享 ${App.getInstance().getString(R.string.app_name)} 至")

        // Needed because the chooser is started from the application context, not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 启动分享界面
        App.getInstance().startActivity(shareIntent)
    }
}

inline fun <reified T : Activity> Fragment.startActivity() {
    activity?.startActivity(Intent(activity, T::class.java))
}

fun padTwoDigits(number: Long) = if (number < 10) "0$number" else "$number"

fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

fun isFunReportEnabled(): Boolean {
    return FunReportSdk.b().f()
}

fun isVivoChannel(): Boolean {
    // Compares two fixed literals, so this is always false.
    return "vivo" == "baidu"
}

fun isVivoRestricted(): Boolean {
    return isVivoChannel() && !isFunReportEnabled()
}

// Calls action whenever the selected property changes, while the owner's scope is active
fun <T, A> Flow<T>.observe(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Equal consecutive values are skipped; collectLatest cancels a running action when a new
        // value arrives.
        map { prop1.get(it) }.distinctUntilChanged().collectLatest { action(it) }
    }
}

// Calls action whenever either selected property changes, while the owner's scope is active
fun <T, A, B> Flow<T>.observe(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    action: (A, B) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // The pair is compared as a whole, so action runs when either property changes.
        map { ValuePair(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
            .collectLatest { action(it.first, it.second) }
    }
}

fun openDramaById(context: Context, id: Long) {
    DPSdk.factory().requestDrama(
        arrayListOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(list: MutableList<out DPDrama>?, extra: MutableMap<String, Any>?) {
                // Only the first returned drama is opened; a null list, an unmappable drama or an
                // error does nothing.
                list?.firstOrNull()?.let { dpDrama ->
                    DramaMappers.fromDpDrama(dpDrama)?.let {
                        openDrama(context, it)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) = Unit
        })
}

fun getPeriodName(sku: Sku) = when (sku.type) {
    0 -> "年"
    1 -> "季度"
    2 -> "月"
    5 -> "周"
    else -> ""
}

fun getPeriodShortName(sku: Sku) = when (sku.type) {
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
    // The HumeSDK channel is read off the main thread.
    k0_2.b().launch(v0_2.b()) {
        runCatching {
            val channel = a_2.e(App.getInstance())
            Log.e("Drama", "HumeSDK getChannel : $channel")
            if (!channel.isNullOrEmpty()) {
                // 渠道号为 drama_id_xxx 的情况
                // xxx 为短剧id
                val dramaId = channel.removePrefix("drama_id_").toLongOrNull()
                if (dramaId != null) {
                    FunReportSdk.b().g("open_hume")
                    openDramaById(App.getInstance(), dramaId)
                }
            }
            // Set even when no channel or drama id was found, but skipped if an earlier step
            // throws.
            AppSettings.hasOpenFromHume = true
        }
    }
}
