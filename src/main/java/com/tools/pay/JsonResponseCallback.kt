package com.tools.pay

import api.ApiResponse
import model.AuthParamResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Bridges an OkHttp callback into a suspended caller; every path resumes exactly once, with null
 * for network failure (also while reading the body), non-success status, empty body or parse error.
 */
internal class JsonResponseCallback(
    private val continuation: CancellableContinuation<AuthParamResponse?>
) : Callback {

    /**
     * Subclassed so the generic ApiResponse<AuthParamResponse> type survives erasure for Gson.
     */
    private class WrappedBodyType : TypeToken<ApiResponse<AuthParamResponse>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-success status is treated like an empty body, so it resolves to null without
        // parsing.
        val text = try {
            response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        } catch (e: IOException) {
            return onFailure(call, e)
        }
        val parsed: AuthParamResponse? = text.takeIf { it.isNotEmpty() }?.let {
            try {
                // Only the data field is returned; a null envelope or a data value of another type
                // yields null.
                GsonFactory.gson().fromJson<ApiResponse<AuthParamResponse>>(it, WrappedBodyType().type)?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        continuation.resume(parsed)
    }
}
