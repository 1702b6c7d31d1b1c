/*
 * Builds a GradientDrawable through chained calls that each set one property on a single instance.
 * build returns that same instance, so builder calls made after build still change it.
 */
package com.tools.app.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a rounded, solid-colour shape drawable. */
object ShapeDrawables {
    fun newBuilder() = Builder()

    class Builder {
        private val drawable = GradientDrawable()

        fun cornerRadius(radius: Int) = apply { drawable.cornerRadius = radius.toFloat() }

        fun solidColor(color: Int) = apply { drawable.setColor(color) }

        fun build(): Drawable = drawable
    }
}
