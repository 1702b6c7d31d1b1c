/*
 * Builds styled text in a single SpannableStringBuilder. Each style call queues a span in a
 * pending list, and the next append or create applies all pending spans from start to the
 * builder's end, which is the last appended piece. Order matters: style calls must follow the
 * append they are meant to style.
 */
package com.tools.app.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds styled text piece by piece: each setter styles the text appended last. */
class SpanUtils(private val textView: TextView? = null) {
    private val builder = SpannableStringBuilder()
    /**
     * Offset where the last appended piece begins. After append("ab") then append("cd"), start is
     * 2 and the pending spans cover 2 to 4.
     */
    private var start = 0
    private val spans = mutableListOf<Any>()

    fun append(text: CharSequence): SpanUtils {
        // Pending spans belong to the previous piece, so they are applied before start moves.
        flush()
        start = builder.length
        builder.append(text)
        return this
    }

    fun setFontSize(size: Int, isSp: Boolean) = style(AbsoluteSizeSpan(size, isSp))

    fun setForegroundColor(color: Int) = style(ForegroundColorSpan(color))

    /** A click span makes the TextView given to [with] follow links. */
    fun setClickSpan(span: ClickableSpan): SpanUtils {
        // LinkMovementMethod lets the view pass touches to the ClickableSpan. Without a TextView,
        // only the span is added.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        return style(span)
    }

    fun create(): SpannableStringBuilder {
        // Applies the spans queued after the last append. Every call returns the same builder.
        flush()
        return builder
    }

    private fun style(span: Any): SpanUtils {
        spans += span
        return this
    }

    private fun flush() {
        // EXCLUSIVE_EXCLUSIVE keeps later appended text from growing the span.
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        spans.clear()
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = SpanUtils(textView)
    }
}
