package common

import android.app.Activity
import android.widget.ImageView

/** Pay server environment; only TEST changes PayCoin's base URL. */
enum class Env { TEST, RELEASE }

/** What the host app gives the pay layer at PaySdk.init. */
class PayConfig(
    private val logMode: Boolean,
    private val loadingCallbacks: LoadingCallbacks?,
    private val reportEnabled: Boolean,
    val linkHandler: (String) -> Unit,
    val userConfig: PayCallbacks?,
    val env: Env = Env.RELEASE,
    private val onInitialized: () -> Unit = {},
) {
    // Plain getters for Java callers; the fields themselves stay private.
    fun logMode() = logMode
    fun loadingCallbacks() = loadingCallbacks
    fun reportEnabled() = reportEnabled
    // Runs the host's callback on each call, not just once.
    fun onInitialized() = onInitialized.invoke()
}

/** A host's own loading indicator, replacing the pay layer's LoadingDialog. */
interface LoadingCallbacks {
    fun showLoading(): ((Activity) -> Unit)?
    fun dismissLoading(): ((Activity) -> Unit)?
}

class PayCallbacks(val avatarLoader: ((ImageView) -> Unit)?)

interface AuthCallback {
    fun onStart()
    fun onSuccess()
    fun onError(code: Int, message: String)
}
