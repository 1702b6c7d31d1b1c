package com.tools.pay

import api.ApiResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.milavia.openid.sdk.FunOpenIDSdk
import com.tools.pay.net.gson.BigDecimalTypeAdapter
import com.tools.pay.net.gson.BooleanTypeAdapter
import com.tools.pay.net.gson.DoubleTypeAdapter
import com.tools.pay.net.gson.FloatTypeAdapter
import com.tools.pay.net.gson.IntTypeAdapter
import com.tools.pay.net.gson.LongTypeAdapter
import com.tools.pay.net.gson.StringTypeAdapter
import common.JsonBody
import common.formBody
import java.math.BigDecimal
import kotlinx.coroutines.suspendCancellableCoroutine
import model.PayRequest
import okhttp3.OkHttpClient
import okhttp3.Request

object ApiConfig {
    /** The app.server setting (e.g. http://127.0.0.1:34567), when set, replaces the scheme, host and port of a server URL. */
    fun server(url: String): String =
        System.getProperty("app.server")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

    /**
     * Read on every use, so a change to app.server applies from the next call.
     */
    val baseUrl: String
        get() = server("https://pay-api.example")

    /** The pay server knows the user by the device id each call carries. */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor {
        // The id is looked up on each request, so PaySdk.context must be set before the first
        // call.
        it.proceed(it.request().newBuilder().header("deviceId", FunOpenIDSdk.getAndroidId(PaySdk.context)).build())
    }.build()

    /** Records an order for the SKU on the pay server; null when it could not be made. */
    suspend fun createOrder(skuId: String): PayRequest? = suspendCancellableCoroutine { cont ->
        val request = Request.Builder().url("$baseUrl/api/v1/sku/payment/pay")
            .post(JsonBody.of(mapOf("skuId" to skuId))).build()
        // Nothing here cancels the call when the coroutine is cancelled; its result then goes
        // unused.
        client.newCall(request).enqueue(DataCallback(cont, object : TypeToken<ApiResponse<PayRequest>>() {}.type))
    }

    /** Blocking: asks the server to settle the user's VIP after a stop; true when it did. */
    fun sync(): Boolean = post("/api/v1/vip/sync")?.message?.isSuccess == true

    /** Blocking: whether the server has the order paid. */
    fun orderPaid(payOrderId: String): Boolean =
        (post("/api/v1/sku/payment/order", mapOf("payOrderId" to payOrderId))?.data as? Map<*, *>)?.get("paid") == true

    /**
     * A network or parse error becomes null; the body is parsed whatever the HTTP status.
     */
    private fun post(path: String, form: Map<String, Any?> = emptyMap()): ApiResponse<Any>? = runCatching {
        client.newCall(Request.Builder().url(baseUrl + path).post(formBody(form)).build()).execute().use {
            GsonFactory.gson.fromJson<ApiResponse<Any>>(it.body?.string(), object : TypeToken<ApiResponse<Any>>() {}.type)
        }
    }.getOrNull()
}

/** Blocking: a fresh install starts logged out, whatever account the device had before. */
fun logoutOnFirstOpen() {
    // Errors are ignored and the answer is only closed, never read.
    ApiConfig.client.newCall(Request.Builder().url("${ApiConfig.baseUrl}/api/v1/user/logout").post(formBody(emptyMap())).build())
        .runCatching { execute().close() }
}

/** The pay Gson: lenient numbers, booleans and strings (null or malformed become 0, false or ""). */
object GsonFactory {
    val gson: Gson = GsonBuilder().apply {
        listOf(
            Int::class to IntTypeAdapter(), Long::class to LongTypeAdapter(), Double::class to DoubleTypeAdapter(),
            Float::class to FloatTypeAdapter(), Boolean::class to BooleanTypeAdapter(),
        ).forEach { (type, adapter) ->
            registerTypeAdapter(type.javaObjectType, adapter)
            // Registered for the primitive class too, because Gson matches adapters by exact type
            // and an Int field is not an Int? field.
            registerTypeAdapter(type.javaPrimitiveType, adapter)
        }
        registerTypeAdapter(String::class.java, StringTypeAdapter())
        registerTypeAdapter(BigDecimal::class.java, BigDecimalTypeAdapter())
    }.create()

    /**
     * Accessor for Java callers; returns the same instance.
     */
    fun gson() = gson
}
