/*
 * Bridges OkHttp's asynchronous callbacks to coroutine continuations. DataCallback reads the body,
 * parses it with the pay Gson into an ApiResponse envelope of the given type, and resumes with its
 * data field. The three subclasses fix that type to a SkuConfig, a list of Sku, or a SubInfo.
 */
package com.tools.pay

import api.ApiResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import model.Sku
import model.SkuConfig
import model.SubInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes with the envelope's data, or null on a network error (also while reading the body), non-2xx status, empty body or bad JSON. */
internal open class DataCallback<T>(private val cont: CancellableContinuation<T?>, private val type: Type) : Callback {
    override fun onFailure(call: Call, e: IOException) = cont.resume(null)

    override fun onResponse(call: Call, response: Response) {
        val raw = try {
            // A non-2xx status becomes an empty string, which Gson parses to null, so the result
            // is null.
            response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        } catch (e: IOException) {
            // A read failure goes through onFailure, so the continuation is resumed exactly once,
            // with null.
            return onFailure(call, e)
        }
        // runCatching turns a JSON parse error into null instead of throwing on the OkHttp
        // callback thread.
        cont.resume(runCatching { GsonFactory.gson.fromJson<ApiResponse<T>>(raw, type)?.data }.getOrNull())
    }
}

internal class SkuConfigCallback(cont: CancellableContinuation<SkuConfig?>) :
    DataCallback<SkuConfig>(cont, object : TypeToken<ApiResponse<SkuConfig>>() {}.type)

internal class SkuListCallback(cont: CancellableContinuation<List<Sku>?>) :
    DataCallback<List<Sku>>(cont, object : TypeToken<ApiResponse<List<Sku>>>() {}.type)

internal class SubInfoCallback(cont: CancellableContinuation<SubInfo?>) :
    DataCallback<SubInfo>(cont, object : TypeToken<ApiResponse<SubInfo>>() {}.type)
