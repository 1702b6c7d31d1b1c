package com.tools.pay

import com.google.gson.reflect.TypeToken
import api.ApiResponse
import model.UserInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Every outcome resumes the continuation once: network errors (also while reading the body), non-2xx
 * status, a missing body and bad JSON all resume with null instead of throwing.
 */
class UserInfoCallback(private val continuation: CancellableContinuation<UserInfo?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var userInfo: UserInfo? = null
        val raw = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            return onFailure(call, e)
        }
        if (raw.isNotEmpty()) {
            try {
                // The TypeToken keeps the generic UserInfo argument, which a plain class literal
                // would erase.
                val resp = GsonFactory.gson().fromJson<ApiResponse<UserInfo>>(
                    raw,
                    object : TypeToken<ApiResponse<UserInfo>>() {}.type
                )
                userInfo = resp?.data
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        continuation.resume(userInfo)
    }
}
