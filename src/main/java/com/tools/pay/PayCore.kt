/*
 * Holds the signed-in user's info and drives in-app payment. fetchUserInfo turns an HTTP callback
 * into a suspend call and publishes the result to both userInfoFlow and UserState.isVip. callPay
 * starts a Weixin or Alipay payment, then suspends until a result code arrives on payResultFlow.
 * That shared field is replaced for each payment attempt and cleared after the first value is
 * read. A result of -10 means the payment app cannot be used, and -1 means an unknown channel, a
 * failed launch or no result.
 */
package com.tools.pay

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.Logger
import model.PayRequest
import model.UserInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

object PayCore {
    val scope = MainScope()

    /**
     * Null until a fetch succeeds, and reset to null whenever a fetch yields no user.
     */
    val userInfoFlow = MutableStateFlow<UserInfo?>(null)

    suspend fun fetchUserInfo(): UserInfo? {
        // Suspends until UserInfoCallback resumes cont with a user or null.
        val userInfo = suspendCancellableCoroutine<UserInfo?> { cont ->
            val request = Request.Builder()
                .url("${ApiConfig.baseUrl}/api/v1/user/info")
                .get().build()
            ApiConfig.client.newCall(request).enqueue(UserInfoCallback(cont))
        }
        // The flow and the VIP flag are updated together, so observers of either see the same
        // user; a fetch with no user sets isVip to false.
        if (userInfo != null) {
            userInfoFlow.value = userInfo
            UserState.isVip = userInfo.isVip
        } else {
            userInfoFlow.value = null
            UserState.isVip = false
        }
        return userInfo
    }


    /**
     * Created on the first Weixin payment with that request's appId, then reused by later calls
     * whatever appId they carry.
     */
    var wxApi: IWXAPI? = null
    /**
     * One-shot result channel shared between callPay and whatever delivers the payment outcome; it
     * is replaced for each attempt and set to null after the first result is read.
     */
    var payResultFlow: MutableSharedFlow<Int>? = null
    suspend fun callPay(
        activity: FragmentActivity,
        payReq: PayRequest,
        payChannel: Int
    ): Int {
        Logger.log("callPay payChannel $payChannel")
        when (payChannel) {
            0 -> {
                if (wxApi == null) {
                    val appId = payReq.appId
                    val api = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                    api.registerApp(appId)
                    wxApi = api
                }
                // Reading the field into a local gives a non-null value for the rest of the
                // branch; -10 signals that the Weixin app cannot be used.
                val api = wxApi ?: return -10
                if (!api.isWXAppInstalled) return -10
                // weixin pay
                Logger.log("callPay payByWx")
                // replay = 1 keeps a result emitted before collection starts, and DROP_OLDEST with
                // one extra slot means tryEmit never fails and only the newest codes are kept.
                payResultFlow =
                    MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                val req = PayReq()
                req.appId = payReq.appId
                req.partnerId = payReq.partnerId
                req.prepayId = payReq.prepayId
                req.packageValue = payReq.packageValue
                req.nonceStr = payReq.nonceStr
                req.timeStamp = payReq.timeStamp
                req.sign = payReq.sign
                wxApi?.sendReq(req)
            }

            1 -> {
                val aliPayParams = payReq.aliPayParams
                // A gateway URL marks a recurring-payment signing request; anything else goes to
                // aliPay as an ordinary order string.
                if (aliPayParams.startsWith("https://openapi.alipay.com/gateway.do?")) {
                    // alipay cycle pay sign page
                    val context = PaySdk.context
                    // Probes for the Alipay package; NameNotFoundException means it is not
                    // installed, which maps to -10.
                    val packageInfo = try {
                        context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    if (packageInfo == null) {
                        return -10
                    }
                    val payOrderId = payReq.payOrderId
                    payResultFlow = MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    try {
                        // The gateway query string, with its prefix removed, becomes sign_params
                        // for the Alipay deep link.
                        val uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + aliPayParams.removePrefix("https://openapi.alipay.com/gateway.do?"))
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        // Runs after the external app is opened, bound to the activity's
                        // lifecycle, and tracks the order by payOrderId.
                        activity.lifecycleScope.launch {
                            openAliCyclePaySignPage(activity, payOrderId)
                        }
                    } catch (e: Exception) {
                        // Because the flow replays, this -1 still reaches the collector started
                        // below, so callPay returns -1 when the Alipay app cannot be opened.
                        payResultFlow?.tryEmit(-1)
                    }
                } else {
                    // alipay pay
                    Logger.log("callPay payByAli")
                    payResultFlow =
                        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    // execute ali pay
                    activity.lifecycleScope.launch { aliPay(activity, aliPayParams) }
                }
            }

            else -> {
                Logger.log("callPay payChannel not found")
                return -1
            }
        }

        Logger.log("callPay payResultFlow $payResultFlow")
        // Both payment channels set a fresh flow above; the null branch returns -1 only if the
        // field was cleared in the meantime.
        return if (payResultFlow != null) {
            // wait pay result
            Logger.log("callPay waiting")
            // Stays -1 if the collecting job ends without a value, for example when the activity's
            // lifecycle scope is cancelled.
            var resultCode = -1
            // Collecting in the activity's scope ties the wait to the screen, and the first
            // emitted code ends the job.
            val job = activity.lifecycleScope.launch {
                payResultFlow?.collect {
                    Logger.log("callPay payResult collect $it")
                    resultCode = it
                    // Clearing the shared field means later emits through payResultFlow?. are
                    // dropped until the next callPay.
                    payResultFlow = null
                    this.cancel()
                }
            }
            // join suspends the caller without blocking a thread. For example, an emitted 0 sets
            // resultCode to 0 and cancels the job, and callPay then returns 0.
            job.join()
            resultCode
        } else {
            Logger.log("callPay return payResult")
            -1
        }
    }
}
