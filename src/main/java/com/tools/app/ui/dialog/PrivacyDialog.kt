/*
 * Shows a consent dialog that cannot be cancelled, whose body text joins three string resources
 * and makes two ranges clickable, opening the user agreement and privacy policy. Accept and reject
 * share one listener that dismisses the dialog and reports true only for accept. The two span
 * classes differ only in the page they open; both draw their text in the primary color.
 */
package com.tools.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.straw.berry.video.R
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement

class PrivacyDialog(context: Context, callback: (Boolean) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_privacy_step1)
        window?.let { dialogWindow ->
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogWindow.setBackgroundDrawable(ColorDrawable())
        }
        // With back and outside taps disabled, the callback runs only through one of the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val reject = requireViewById<View>(R.id.reject)
        val accept = requireViewById<View>(R.id.accept)
        // One listener serves both buttons and tells them apart by comparing the clicked view with
        // accept.
        val listenerCallback = View.OnClickListener { view: View -> onChoiceClick(accept, callback, view) }
        reject.setOnClickListener(listenerCallback)
        accept.setOnClickListener(listenerCallback)
        val content = requireViewById<TextView>(R.id.content)
        val spannableStr = SpannableStringBuilder(
            context.getString(
                R.string.splash_privacy_step1_1,
                context.getString(R.string.app_name)
            )
        )
        // len marks where the second string begins; the spans below sit at fixed offsets inside
        // it, characters 1-4 and 8-11, with the end index exclusive, so for len 40 they cover
        // 41-45 and 48-52.
        val len = spannableStr.length
        spannableStr.append(context.getString(R.string.splash_privacy_step1_2))
        spannableStr.setSpan(UserAgreementSpan(context, this), len + 1, len + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(PrivacyPolicySpan(context, this), len + 8, len + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.append(context.getString(R.string.splash_privacy_step1_3))
        content.text = spannableStr
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links are not clickable.
        content.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onChoiceClick(accept: View, callback: (Boolean) -> Unit, view: View) {
        this.dismiss()
        // Identity comparison gives true for the accept button and false for reject.
        callback(view === accept)
    }

    /**
     * super applies the default link styling, including the underline, before the color is
     * overridden with colorPrimary from the dialog's context.
     */
    class UserAgreementSpan(
        private val context: Context,
        private val dialog: PrivacyDialog,
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this.dialog.context, R.color.colorPrimary)
        }

        override fun onClick(widget: View) {
            this.context.openUserAgreement()
        }
    }

    /**
     * Styled the same way as UserAgreementSpan, but its click opens the privacy policy.
     */
    class PrivacyPolicySpan(
        private val context: Context,
        private val dialog: PrivacyDialog,
    ) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this.dialog.context, R.color.colorPrimary)
        }

        override fun onClick(widget: View) {
            this.context.openPrivacyPolicy()
        }
    }
}
