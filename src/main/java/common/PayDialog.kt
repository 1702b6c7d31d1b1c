/*
 * Wraps AlertDialog.Builder in chained setters that take Kotlin lambdas. It also adds a progress
 * dialog the user cannot cancel and a short toast shown on the pay layer's context.
 */
package common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.ProgressBar
import android.widget.Toast
import com.tools.pay.PaySdk

/** The pay layer's message dialog, built in chained calls. */
class PayDialog(activity: Activity) {
    private val builder = AlertDialog.Builder(activity)

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    /**
     * A null listener still shows the button, and a click on it just closes the dialog.
     */
    fun setPositiveButton(text: String, listener: (() -> Unit)?) =
        apply { builder.setPositiveButton(text) { _, _ -> listener?.invoke() } }

    fun setNegativeButton(text: String, listener: () -> Unit) =
        apply { builder.setNegativeButton(text) { _, _ -> listener() } }

    /**
     * Same as the positive button, under the name that VipAccountDialog calls.
     */
    fun setConfirmButton(text: String, listener: () -> Unit) = setPositiveButton(text, listener)

    fun setOnDismissListener(listener: () -> Unit) = apply { builder.setOnDismissListener { listener() } }

    /**
     * Creates and shows the dialog in one step, so each call makes a new dialog from the same
     * settings.
     */
    fun show(): AlertDialog = builder.show()
}

class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        // Back presses and outside touches cannot close it, so whoever shows it must dismiss it.
        setCancelable(false)
    }
}

object ToastUtil {
    fun show(message: String) = Toast.makeText(PaySdk.context, message, Toast.LENGTH_SHORT).show()
}
