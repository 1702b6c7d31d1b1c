/*
 * Wraps four endpoints of a video backend in suspend functions that share one lazily built OkHttp
 * client. Each function enqueues an asynchronous call and bridges its callback into the coroutine
 * with suspendCancellableCoroutine, resuming once with either the parsed payload or null. The body
 * is read as text, parsed by Gson into an ApiResponse envelope, and only its data field is kept.
 * Network errors, non-2xx statuses, empty bodies and parse exceptions all end as null.
 * unlockEpisode runs the same path and then pushes the returned coin balance into PayCoin.
 */
package com.tools.app.mvi

import com.google.gson.reflect.TypeToken
import com.tools.app.common.gson
import com.tools.app.net.mapToFormBody
import com.tools.pay.PayCoin
import com.tools.app.net.RequestInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object Api {
    /**
     * Created on first use and shared by every request. Application interceptors run in the order
     * added, so ApiInterceptor sees each request before RequestInterceptor.
     */
    private val okHttpClient by lazy {
        // MODERN_TLS governs https connections; OkHttp refuses any URL whose scheme no listed spec
        // covers.
        val spec = ConnectionSpec.MODERN_TLS

        val cleartext = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()  //也允许 http 访问
        // Connect, read and write each get their own 30 s limit, so a slow call can run longer
        // than 30 s in total before onFailure fires.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(spec, cleartext))
            .addInterceptor(ApiInterceptor())
            .addInterceptor(RequestInterceptor())
            .build()
    }

    /**
     * Resolves to the episode detail for one tube id, so id 42 requests tubeId=42. Any failure
     * gives null.
     */
    suspend fun fetchDramaEpisodeDetail(id: Long): DramaEpisodeDetail? =
        suspendCancellableCoroutine { continuation ->
            val api = "https://video-api.example/api/v1/video/tube?tubeId=$id"
            val request =
                Request.Builder()
                    .url(api)
                    .get()
                    .build()
            // enqueue runs the callbacks on OkHttp's dispatcher threads. Resuming the continuation
            // hands control back to the caller's own dispatcher.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Non-2xx responses and missing bodies collapse to an empty string and end as
                    // null; a body that breaks off while read ends as a network failure.
                    val responseString = try {
                        response.use { r -> r.takeIf {
                            it.isSuccessful
                        }?.body?.string().orEmpty() }
                    } catch (e: IOException) {
                        // Reuses the failure path so a body that breaks off resumes with null
                        // once. The return keeps the code below from resuming a second time.
                        return onFailure(call, e)
                    }
                    var result:DramaEpisodeDetail? = null
                    if(responseString.isNotEmpty()){
                        try {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // ApiResponse<DramaEpisodeDetail> at runtime, which a class literal
                            // loses to erasure, so Gson can build the nested data object.
                            val type = object : TypeToken<ApiResponse<DramaEpisodeDetail>>() {}.type
                            gson().fromJson<ApiResponse<DramaEpisodeDetail>>(responseString, type)?.let {
                                // A missing or null data field fails the is check and leaves
                                // result null.
                                result = if(it.data is DramaEpisodeDetail) it.data else null
                            }
                        } catch (ex:Exception){
                            ex.printStackTrace()
                        }
                    }
                    continuation.resume(result)
                }
            })
        }

    /**
     * Same request and parsing path as fetchDramaEpisodeDetail, returning the app configuration or
     * null.
     */
    suspend fun fetchConfig(): AppConfig? = suspendCancellableCoroutine { continuation ->
        val request =
            Request.Builder()
                .url("https://video-api.example/api/v1/config/app")
                .get()
                .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                continuation.resume(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = try {
                    response.use { r -> r.takeIf {
                        it.isSuccessful
                    }?.body?.string().orEmpty() }
                } catch (e: IOException) {
                    return onFailure(call, e)
                }
                var result:AppConfig? = null
                if(responseString.isNotEmpty()){
                    try {
                        val type = object : TypeToken<ApiResponse<AppConfig>>() {}.type
                        gson().fromJson<ApiResponse<AppConfig>>(responseString, type)?.let {
                            result = if(it.data is AppConfig) it.data else null
                        }
                    } catch (ex:Exception){
                        ex.printStackTrace()
                    }
                }
                continuation.resume(result)
            }
        })
    }

    /**
     * Same path again, but the payload is a list of dramas.
     */
    suspend fun fetchRandomList(): List<CustomDrama>? = suspendCancellableCoroutine { continuation ->
        val request =
            Request.Builder()
                .url("https://video-api.example/api/v1/video/rand_list")
                .get()
                .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                continuation.resume(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = try {
                    response.use { r -> r.takeIf {
                        it.isSuccessful
                    }?.body?.string().orEmpty() }
                } catch (e: IOException) {
                    return onFailure(call, e)
                }
                var result:List<CustomDrama>? = null
                if(responseString.isNotEmpty()){
                    try {
                        val type = object : TypeToken<ApiResponse<List<CustomDrama>>>() {}.type
                        gson().fromJson<ApiResponse<List<CustomDrama>>>(responseString, type)?.let {
                            // The is check only confirms that data is a list. Element types come
                            // from the TypeToken, not from this check.
                            result = if(it.data is List<*>) it.data else null
                        }
                    } catch (ex:Exception){
                        ex.printStackTrace()
                    }
                }
                continuation.resume(result)
            }
        })
    }

    /**
     * Reports whether the server unlocked the episode. isAd false sends method coin and true sends
     * method video, both posted as form fields alongside episodeId.
     */
    suspend fun unlockEpisode(episodeId:String, isAd:Boolean = false):Boolean {
        val map = mapOf(
            "episodeId" to episodeId,
            "method" to if(isAd) "video" else "coin"
        )
        // The type argument is explicit because the callback resumes with UnlockResult?, and that
        // value is checked after suspension instead of being returned directly.
        val unlockResult = suspendCancellableCoroutine<UnlockResult?> { continuation ->
            val request =
                Request.Builder()
                    .url("https://video-api.example/api/v1/video/unlock")
                    .post(map.mapToFormBody())
                    .build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseString = try {
                        response.use { r -> r.takeIf {
                            it.isSuccessful
                        }?.body?.string().orEmpty() }
                    } catch (e: IOException) {
                        return onFailure(call, e)
                    }
                    var result:UnlockResult? = null
                    if(responseString.isNotEmpty()){
                        try {
                            val type = object : TypeToken<ApiResponse<UnlockResult>>() {}.type
                            gson().fromJson<ApiResponse<UnlockResult>>(responseString, type)?.let {
                                result = if(it.data is UnlockResult) it.data else null
                            }
                        } catch (ex:Exception){
                            ex.printStackTrace()
                        }
                    }
                    continuation.resume(result)
                }
            })
        }
        // Only a parsed UnlockResult counts as success, and its coin value goes to PayCoin. Any
        // null outcome returns false and does not touch the balance.
        val data = unlockResult
        if (data != null) {
            PayCoin.setCoinBalance(data.coin)
            return true
        } else {
            return false
        }
    }

}
