/*
 * Keeps one shared coin balance and talks to a payment backend over OkHttp. The add, subtract and
 * balance calls each parse an ApiResponse<CoinInfo> envelope and write the returned coin total
 * into the balance StateFlow. Every network method wraps an enqueued callback in
 * suspendCancellableCoroutine, so transport errors, non-2xx responses, empty bodies and parse
 * failures all resolve to null instead of throwing. startRecharge runs in the activity's lifecycle
 * scope: it creates an order, passes the resulting PayRequest to PayCore.callPay with the SKU's
 * channel, and maps the integer result to success handling or to PaySdk.onPayFailed.
 */
package com.tools.pay

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import common.EventTracker
import api.ApiResponse
import common.Env
import common.Logger
import common.formBody
import common.JsonBody
import model.CoinInfo
import model.PayRequest
import model.SkuItem
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Because this is an object, there is one balance for the whole process, and every successful coin
 * call overwrites it with the server's total.
 */
internal object PayCoin {


    /**
     * Starts at 0, so collectors see 0 until a fetch, a coin call or setCoinBalance supplies a
     * real value.
     */
    private val coinBalance = MutableStateFlow(0L)

    /**
     * Returns the backing flow itself, not a copy. Collectors get each new value, and StateFlow
     * drops a write equal to the current value.
     */
    val coinBalanceFlow: MutableStateFlow<Long>
        get() = coinBalance

    /**
     * Recomputed on every access, so a change to PaySdk.payConfig.env applies to the next request.
     * TEST selects one host, any other env selects the other, and both go through
     * ApiConfig.server.
     */
    val baseUrl: String
        get() = ApiConfig.server(if (PaySdk.payConfig.env == Env.TEST) "http://203.0.113.16:8883" else "https://pay-api.example")

    fun setCoinBalance(totalCoin: Long) {
        // tryEmit on a StateFlow never suspends and always succeeds, so this simply replaces the
        // current value.
        coinBalance.tryEmit(totalCoin)
    }

    fun getCoinBalance(): Long {
        // Synchronous read of the last stored value, which may be stale until fetchUserCoin
        // finishes.
        return coinBalance.value
    }

    /**
     * 给用户添加金币
     */
    suspend fun addCoin(coinAmount: Long): Boolean {
        val url = "${baseUrl}/api/v1/coin/add"
        // The amount is sent as the form field "amount".
        val form = formBody(mapOf("amount" to coinAmount))
        // Suspends until the callback resumes once with either a parsed CoinInfo or null. Callers
        // never see an exception, only the Boolean below.
        val coinInfo = suspendCancellableCoroutine<CoinInfo?> { continuation ->
            val request = Request.Builder()
                .url(url)
                .post(form)
                .build()

            ApiConfig.client.newCall(request).enqueue(object : Callback {
                // Covers network errors and cancelled calls: the error is logged and the result is
                // null.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx response is closed without reading its body and then handled like
                    // an empty body, which gives null.
                    val bodyString = if (response.isSuccessful) {
                        // Reading the body can throw mid-stream. Returning through onFailure makes
                        // that path resume the continuation with null, exactly once.
                        try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                    } else {
                        response.close()
                        ""
                    }
                    val coinInfo = if (bodyString.isNotEmpty()) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic type at runtime
                            // so Gson can build the nested CoinInfo.
                            val type = object : TypeToken<ApiResponse<CoinInfo>>() {}.type
                            val apiResponse: ApiResponse<CoinInfo>? = GsonFactory.gson.fromJson(bodyString, type)
                            // fromJson returns null for a literal "null" body, and Gson can leave
                            // a Kotlin non-null field null. The is-check rejects both cases.
                            if (apiResponse?.data is CoinInfo) apiResponse.data else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    continuation.resume(coinInfo)
                }
            })
        }

        // Example: if the request adds 30 and the server answers with data.coins = 150, the flow
        // becomes 150, the server total, not the old balance plus 30.
        if (coinInfo != null) {
            coinBalance.tryEmit(coinInfo.coins)
        }

        // True only means a CoinInfo came back. The returned total is not compared with the
        // requested amount.
        return coinInfo != null
    }

    /**
     * 扣除用户金币
     */
    suspend fun subtractCoin(coinAmount: Long, extra: String?): Boolean {
        val url = "${baseUrl}/api/v1/coin/sub"
        // extra is sent under the form key "code" next to the amount.
        val form = formBody(mapOf(
            "amount" to coinAmount,
            "code" to extra
        ))
        val coinInfo = suspendCancellableCoroutine<CoinInfo?> { continuation ->
            val request = Request.Builder()
                .url(url)
                .post(form)
                .build()

            ApiConfig.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val bodyString = if (response.isSuccessful) {
                        try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                    } else {
                        response.close()
                        ""
                    }
                    val coinInfo = if (bodyString.isNotEmpty()) {
                        try {
                            val type = object : TypeToken<ApiResponse<CoinInfo>>() {}.type
                            val apiResponse: ApiResponse<CoinInfo>? = GsonFactory.gson.fromJson(bodyString, type)
                            if (apiResponse?.data is CoinInfo) apiResponse.data else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    continuation.resume(coinInfo)
                }
            })
        }

        // On success the flow takes the server's remaining total. On any failure the local balance
        // stays unchanged.
        if (coinInfo != null) {
            coinBalance.tryEmit(coinInfo.coins)
        }
        return coinInfo != null
    }

    /**
     * 获取用户金币余额
     */
    suspend fun fetchUserCoin() {
        // 调用获取用户金币余额的接口
        val url = "${baseUrl}/api/v1/coin/getUserCoin"

        // Plain GET with no parameters. This method returns nothing, so a failure is only logged
        // and the old balance stays.
        val coinInfo = suspendCancellableCoroutine<CoinInfo?> { continuation  ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            ApiConfig.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val bodyString = if (response.isSuccessful) {
                        try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                    } else {
                        response.close()
                        ""
                    }
                    val coinInfo = if (bodyString.isNotEmpty()) {
                        try {
                            val type = object : TypeToken<ApiResponse<CoinInfo>>() {}.type
                            val apiResponse: ApiResponse<CoinInfo>? = GsonFactory.gson.fromJson(bodyString, type)
                            if (apiResponse?.data is CoinInfo) apiResponse.data else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    continuation.resume(coinInfo)
                }
            })
        }

        if (coinInfo != null) {
            coinBalance.tryEmit(coinInfo.coins)
        }
    }


    /**
     * 获取商品列表
     */
    suspend fun fetchSkuList(): List<SkuItem>? {

        // Built on ApiConfig.baseUrl rather than this object's baseUrl getter, so the env-based
        // host choice above is not applied here.
        val url = "${ApiConfig.baseUrl}/api/v1/sku/recharge/skuAll"

        // 使用 suspendCancellableCoroutine 来将回调转换为协程
        return suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            ApiConfig.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val bodyString = if (response.isSuccessful) {
                        try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                    } else {
                        response.close()
                        ""
                    }
                    val skuList = if (bodyString.isNotEmpty()) {
                        try {
                            val type = object : TypeToken<ApiResponse<List<SkuItem>>>() {}.type
                            val apiResponse: ApiResponse<List<SkuItem>>? = GsonFactory.gson.fromJson(bodyString, type)
                            // Because of type erasure, this check proves only that data is a list,
                            // not what its elements are. An empty server list is returned as
                            // empty, which is distinct from null on failure.
                            if (apiResponse?.data is List<*>) {
                                @Suppress("UNCHECKED_CAST")
                                apiResponse.data as? List<SkuItem>
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    continuation.resume(skuList)
                }
            })
        }
    }


    /**
     * 拉起支付，传入使用上下文和商品sku
     */
    @SuppressLint("UseKtx")
    fun startRecharge(activity: FragmentActivity, sku: SkuItem
                      , paySuccess: ((sku: SkuItem) -> Unit)? = null
                      , payFail: ((sku: SkuItem, errorCode: Int, message: String?) -> Unit)? = null
    ) {
        Logger.log("recharge ${sku}")
        // Tied to the activity's lifecycle, so destroying the activity cancels the order wait and
        // the wait on callPay.
        activity.lifecycleScope.launch {
            // Loading appears before any network work. It is dismissed explicitly on the success
            // branch and by the completion handler on cancellation.
            PaySdk.showLoading(activity)
            //  下单
            val skuId = sku.skuId
            val price = sku.price
            val totalCoin = sku.totalCoin

            // 调用支付接口，获取用于填入第三方支付作为参数的支付对象
            val payRequest = suspendCancellableCoroutine<PayRequest?> { continuation ->
                val url = "${ApiConfig.baseUrl}/api/v1/sku/payment/pay"
                // customData is serialized to a JSON string first, so it travels as a string field
                // inside the outer body, for example
                // "customData":"{\"skuId\":…,\"price\":…,\"totalCoin\":…}". payType and
                // businessCode are fixed at 1.
                val json = JsonBody.of(mapOf(
                    "skuId" to skuId,
                    "payType" to 1,
                    "businessCode" to 1,
                    "customData" to GsonFactory.gson.toJson(mapOf(
                        "skuId" to skuId,
                        "price" to price,
                        "totalCoin" to totalCoin
                    ))
                ))

                val request = Request.Builder()
                    .url(url)
                    .post(json)
                    .build()

                ApiConfig.client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        continuation.resume(null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val bodyString = if (response.isSuccessful) {
                            try { response.body?.string().orEmpty() } catch (e: IOException) { return onFailure(call, e) }
                        } else {
                            response.close()
                            ""
                        }
                        val payRequest = if (bodyString.isNotEmpty()) {
                            try {
                                val type = object : TypeToken<ApiResponse<PayRequest>>() {}.type
                                val apiResponse: ApiResponse<PayRequest>? = GsonFactory.gson.fromJson(bodyString, type)
                                if (apiResponse?.data is PayRequest) apiResponse.data else null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        continuation.resume(payRequest)
                    }
                })
            }

            // 下单失败了
            if (payRequest == null) {
                // An order failure is reported with code -3, before any payment channel is opened.
                val message = activity.getString(R.string.pay_sdk_failed_to_pay_no_order)
                PaySdk.onPayFailed(activity, sku, message, -3, payFail)
                return@launch
            }
            // 调起 第三方支付，统一支付返回
            val onPayResult: Int = PayCore.callPay(activity, payRequest, sku.channel)
            // 0 is handled as success. -2 and -10 pick specific messages. Any other value gets the
            // generic message, with the raw code passed through to payFail.
            when(onPayResult) {
                0 -> {
                    EventTracker.track("pay_suc")
                    EventTracker.track("recharge_suc")
                    PaySdk.dismissLoading(activity)
                    // Runs as a child coroutine, so the success callback is not delayed by the
                    // refresh. The outer job completes only after this child finishes.
                    launch { fetchUserCoin() }
                    // invoke returns Unit, which is non-null, so showPaySuccess runs only when no
                    // paySuccess callback was given.
                    paySuccess?.invoke(sku) ?: PaySdk.showPaySuccess()
                }
                -2 -> {
                    // Message strings here come from PaySdk.context, not from the activity used
                    // for the order-failure message.
                    val message = PaySdk.context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                    PaySdk.onPayFailed(activity, sku, message, onPayResult, payFail)
                }
                -10 -> {
                    // The channel's app name from PaySdk.getChannelAppName is inserted into the
                    // not-installed message.
                    val message = PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getChannelAppName(sku.channel))
                    PaySdk.onPayFailed(activity, sku, message, onPayResult, payFail)
                }
                else -> {
                    val message = PaySdk.context.getString(R.string.pay_sdk_failed_to_pay)
                    PaySdk.onPayFailed(activity, sku, message, onPayResult, payFail)
                }
            }
        }.invokeOnCompletion { if (it is CancellationException) PaySdk.dismissLoading(activity) }
    }
}
