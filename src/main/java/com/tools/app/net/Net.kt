package com.tools.app.net

import com.milavia.openid.sdk.FunOpenIDSdk
import com.tools.app.ContextHolder
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** The `app.server` setting: when set, its scheme, host and port replace those of the app's server URLs. */
fun HttpUrl.toServer(): HttpUrl = System.getProperty("app.server")?.toHttpUrlOrNull()
    ?.let { newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: this

/**
 * Form-encodes each entry in the map's iteration order; an empty map gives an empty form body.
 */
fun Map<String, String>.mapToFormBody(): FormBody =
    FormBody.Builder().apply { forEach { (key, value) -> add(key, value) } }.build()

/** Sends each request to its server, as the `app.server` setting says. */
class AppInterceptor : Interceptor {
    // Only the scheme, host and port may change; the path, query and headers pass through as they
    // were.
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().let { chain.proceed(it.newBuilder().url(it.url.toServer()).build()) }
}

/** Adds the device id the servers know the user by, as the pay client does. */
class RequestInterceptor : Interceptor {
    /**
     * header() replaces any deviceId already on the request rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request().newBuilder()
        .header("deviceId", FunOpenIDSdk.getAndroidId(ContextHolder.appContext)).build())
}
