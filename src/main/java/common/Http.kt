package common

import api.ApiResponse
import com.google.gson.reflect.TypeToken
import com.tools.pay.GsonFactory
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sent as UTF-8 JSON written by the pay Gson.
 */
object JsonBody {
    fun of(map: Map<String, Any?>): RequestBody =
        GsonFactory.gson.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}

/** A url-encoded form of the map; null values are left out. */
fun formBody(map: Map<String, Any?>): RequestBody =
    FormBody.Builder().apply { map.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()

/** Resumes with the whole response envelope, or null on a network error (also while reading the body), non-2xx status or bad JSON. */
class ApiResponseCallback(private val cont: CancellableContinuation<ApiResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) = cont.resume(null)

    override fun onResponse(call: Call, response: Response) {
        val raw = try {
            // A failing body read is handled as a network error; a non-2xx status becomes empty
            // text and so null.
            response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        } catch (e: IOException) {
            return onFailure(call, e)
        }
        // Unlike DataCallback the whole envelope is kept, so callers can read its message.
        cont.resume(runCatching {
            GsonFactory.gson.fromJson<ApiResponse<Any>>(raw, object : TypeToken<ApiResponse<Any>>() {}.type)
        }.getOrNull())
    }
}

/** Fire and forget: the answer is not read. */
class EventCallback : Callback {
    /**
     * Only logged, and only while Logger.logMode is on.
     */
    override fun onFailure(call: Call, e: IOException) = Logger.log("event failed $e")

    /**
     * Closed unread to release the connection.
     */
    override fun onResponse(call: Call, response: Response) = response.close()
}
