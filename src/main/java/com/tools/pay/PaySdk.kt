/*
 * Acts as the single entry point of a payment SDK: it keeps the application context and config
 * given to init, runs the purchase flow, and wraps backend HTTP endpoints as suspend functions.
 * init must run first, because most methods read the lateinit context or payConfig. A purchase
 * shows loading, creates an order through ApiConfig, and hands it to PayCore.callPay. The result
 * code then selects either the failure path in onPayFailed or a VIP refresh and success callback.
 * VIP state is read from PayCore.userInfoFlow, with UserState as the fallback. WeChat login leaves
 * its API and callback in PayLoginManager for a later response handler.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.entity.ClickParam
import com.tools.pay.ui.SubInfoActivity
import api.ApiResponse
import common.ApiResponseCallback
import common.AuthCallback
import common.EventCallback
import common.EventTracker
import common.JsonBody
import common.LoadingDialog
import common.Logger
import common.PayConfig
import common.PayDialog
import common.ClickTracker
import app.report.core.SystemUtils
import common.ToastUtil
import device.DeviceHelper
import model.Sku
import model.SkuConfig
import model.SubInfo
import model.UserInfo
import report.Reporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The object keeps a Context in a static field; init stores the application context there rather
 * than the context passed in.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if they are read before init
     * assigns them.
     */
    lateinit var context: Context
    lateinit var payConfig: PayConfig
    /**
     * Used only when the config supplies no loading callbacks; it is shared between showLoading
     * and dismissLoading.
     */
    private var loadingDialog: LoadingDialog? = null
    val vipStatusFlow = PayCore.userInfoFlow

    fun init(context: Context, config: PayConfig) {
        this.context = context.applicationContext
        Logger.logMode = config.logMode()
        payConfig = config
        // The background initializer and Reporter start only in the main process, but
        // onInitialized below runs in every process.
        if (SystemUtils.isMainProcess(context, null)) {
            // Launched on PayCore.scope, so init returns before AppInitializer.initialize
            // finishes.
            PayCore.scope.launch { with(AppInitializer) { initialize() } }
            if (config.reportEnabled()){
                Reporter.getInstance().init(context, FunOpenIDSdk.getAndroidId(context), DeviceHelper.deviceInfo(context))
            }
        }
        config.onInitialized()
    }

    fun setTouchTracking(view: View, alias: String? = null) {
        view.setOnTouchListener(ClickTracker(alias = alias ?: "pay"))
    }

    fun clearPreferences() {
        // commit writes synchronously, so the cleared preferences are on disk when this returns.
        UserState.editor.clear().commit()
    }

    /**
     * Channel 0 maps to one app-name string and 1 to the other; any other channel gives an empty
     * string, which then fills the not-installed message.
     */
    fun getChannelAppName(payChannel: Int): String {
        return when (payChannel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            else -> ""
        }
    }

    fun showLoading(activity: Activity) {
        // Uses the host's callback only when both loadingCallbacks() and its showLoading() are
        // non-null; otherwise the built-in dialog is used.
        if (payConfig.loadingCallbacks()?.showLoading() != null) {
            payConfig.loadingCallbacks()?.showLoading()?.invoke(activity)
        } else {
            // Reusing an existing dialog means repeated show calls without a dismiss do not stack
            // dialogs.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        }
    }

    fun dismissLoading(activity: Activity) {
        if (payConfig.loadingCallbacks()?.dismissLoading() != null) {
            payConfig.loadingCallbacks()?.dismissLoading()?.invoke(activity)
        } else {
            loadingDialog?.dismiss()
            // Cleared so the next showLoading builds a dialog for whichever activity is passed
            // then.
            loadingDialog = null
        }
    }

    fun showPaySuccess() {
        ToastUtil.show(context.getString(R.string.pay_sdk_pay_success))
    }

    fun openAlipay() {
        try {
            // Any failure to start the activity, such as no app handling the scheme, is swallowed
            // and the call does nothing.
            val scheme = "alipays://platformapi/startapp?appId=20000024"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(scheme)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
        }
    }

    fun openSubInfo(context: Context) {
        val intent = Intent(context, SubInfoActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun startPay(
        activity: FragmentActivity,
        sku: Sku,
        paySuccess: ((sku: Sku) -> Unit)? = null,
        payFail: ((sku: Sku, code: Int, msg: String?) -> Unit)? = null
    ) {
        Logger.log("pay $sku")
        // The coroutine is tied to the activity's lifecycle; if it is cancelled,
        // invokeOnCompletion still dismisses the loading UI.
        activity.lifecycleScope.launch {
            showLoading(activity)
            val request = ApiConfig.createOrder(skuId = sku.skuId)
            // A null order is reported with code -3 and skips callPay entirely.
            if (request == null) {
                onPayFailed(
                    activity,
                    sku,
                    activity.getString(R.string.pay_sdk_failed_to_pay_no_order),
                    -3,
                    payFail
                )
            } else {
                val code = PayCore.callPay(
                    activity,
                    request,
                    sku.channel
                )
                // Any non-zero code is a failure. For example, -10 on channel 1 yields the
                // not-installed text filled with the channel-1 app name, -2 yields the user-cancel
                // text, and any other code yields the generic text.
                if (code != 0) {
                    val msg = if (code == -10)
                        context.getString(
                            R.string.pay_sdk_failed_not_install,
                            getChannelAppName(sku.channel)
                        ) else if (code == -2)
                        context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                    else context.getString(R.string.pay_sdk_failed_to_pay)
                    onPayFailed(
                        activity,
                        sku,
                        msg,
                        code,
                        payFail
                    )
                } else {
                    EventTracker.track("pay_suc")
                    // Mark the cached user info as paid until the refresh below completes
                    val info = PayCore.userInfoFlow.value
                    // The VIP flag is set before the server confirms it; if the flow holds null,
                    // it stays null.
                    PayCore.userInfoFlow.value = info?.copy(isVip = true)
                    dismissLoading(activity)
                    // The refresh runs on IO and its result is ignored here, but the success
                    // callback or toast runs only after it returns.
                    withContext(Dispatchers.IO) {
                        refreshVipStatus()
                    }
                    if (paySuccess != null) {
                        paySuccess(sku)
                    } else {
                        showPaySuccess()
                    }
                }
            }

        }.invokeOnCompletion { if (it is CancellationException) dismissLoading(activity) }
    }

    /**
     * Generic over the item so that any purchase type can reuse the dismiss-then-report path; with
     * no callback, a dialog shows the message.
     */
    fun <T> onPayFailed(
        activity: Activity,
        item: T,
        info: String,
        code: Int,
        callback: ((t: T, code: Int, msg: String?) -> Unit)?
    ) {
        Logger.log("pay onPayFailed $code")
        dismissLoading(activity)
        if (callback != null) {
            callback(item, code, info)
        } else {
            PayDialog(activity).setMessage(info).setPositiveButton(
                activity.getString(R.string.ok),
                null
            ).show()
        }
    }

    fun isVip(): Boolean {
        // The cached flow value wins; the persisted UserState flag is read only when the flow
        // holds null.
        return PayCore.userInfoFlow.value?.isVip ?: UserState.isVip
    }

    fun hasUserId(): Boolean {
        // True only when a userId is present and not blank.
        return PayCore.userInfoFlow.value?.userId.isNullOrBlank().not()
    }

    fun loginWeChat(wxAppId: String, callback: AuthCallback?) {
        // Error codes: -1 for an empty appId and -10 when WeChat is missing, the same -10 that
        // startPay treats as not installed.
        if (wxAppId.isEmpty()) {
            Logger.log("loginWeChat wxAppId cannot empty")
            callback?.onError(-1, "微信appId为空")
            return
        }
        // The API is created and registered once; later calls reuse it even if a different wxAppId
        // is passed.
        if (PayLoginManager.wxApi == null) {
            val api = WXAPIFactory.createWXAPI(context, wxAppId, false)
            api.registerApp(wxAppId)
            PayLoginManager.wxApi = api
        }
        val wechat = PayLoginManager.wxApi
        if (wechat?.isWXAppInstalled != true) {
            callback?.onError(-10, "微信未安装")
            return
        }
        callback?.onStart()
        wechat?.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "pay_auth"
        })
        // The callback is stored after sendReq, so the auth response handler must read
        // PayLoginManager.authCallback, not a value captured earlier.
        PayLoginManager.authCallback = callback
    }

    /**
     * Wraps OkHttp's enqueue as a suspend call; the callback class is responsible for resuming the
     * continuation.
     */
    suspend fun fetchConfig(): SkuConfig? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}/api/v1/sku/config")
            .get()
            .build()
        ApiConfig.client.newCall(request).enqueue(SkuConfigCallback(cont))
    }

    suspend fun fetchSkuList(): List<Sku>? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}/api/v1/sku/skuAll")
            .get()
            .build()
        ApiConfig.client.newCall(request).enqueue(SkuListCallback(cont))
    }

    suspend fun fetchSubscribeInfo(): SubInfo? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}/api/v1/user/subscribe/info")
            .get()
            .build()
        ApiConfig.client.newCall(request).enqueue(SubInfoCallback(cont))
    }

    suspend fun unsubscribe(): ApiResponse<Any>? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}/api/v1/sku/payment/unsubscribe")
            .post(JsonBody.of(emptyMap<String, Any?>()))
            .build()
        ApiConfig.client.newCall(request).enqueue(ApiResponseCallback(cont))
    }

    suspend fun refreshVipStatus(): UserInfo? = PayCore.fetchUserInfo()

    suspend fun refreshAfterStop() {
        // The sync call runs on IO, and the VIP status is refreshed only when it reports success.
        val success = withContext(Dispatchers.IO) { ApiConfig.sync() }
        if (success) refreshVipStatus()
    }

    suspend fun isSubscribed(): Boolean {
        val info = fetchSubscribeInfo()
        // Only a fetched status of 1 counts as subscribed; a null result counts as not subscribed.
        return info != null && info.status == 1
    }

    suspend fun isVipStopped(): Boolean {
        val response = suspendCancellableCoroutine<ApiResponse<Any>?> { cont ->
            val request = Request.Builder()
                .url("${ApiConfig.baseUrl}/api/v1/vip/stop/time")
                .post(JsonBody.of(emptyMap<String, Any?>()))
                .build()
            ApiConfig.client.newCall(request).enqueue(ApiResponseCallback(cont))
        }
        // True only when data is a map whose "result" entry equals Boolean true; a null response,
        // non-map data or a string "true" all give false.
        return (response?.data as? Map<*, *>)?.get("result") == true
    }

    fun reportEvent(clickParam: ClickParam) {
        // Fire-and-forget: the click parameters are sent as Gson JSON, the URL passes through
        // ApiConfig.server, and EventCallback handles the response.
        ApiConfig.client.newCall(
            Request.Builder()
                .url(ApiConfig.server("https://api.example/api/v1/event"))
                .post(GsonFactory.gson().toJson(clickParam).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        ).enqueue(EventCallback())
    }
}
