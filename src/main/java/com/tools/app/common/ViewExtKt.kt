/*
 * Top-level helpers for views, toasts, unit conversion and money formatting. Toasts are built on
 * the main thread. showToast cancels the toast held in the file-level appToast, then builds a long
 * toast with a custom layout and stores it before showing, so each new message replaces the last.
 * loadImage picks a Glide scope from the view's lifecycle. isDarkBackground walks up the parents
 * to find a background and samples its centre colour.
 */
package com.tools.app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tools.app.ContextHolder
import com.tools.app.base.R
import com.tools.app.utils.DensityUtils

import java.math.RoundingMode
import java.text.DecimalFormat

///////////////////////////////////////////////////////////////////////////
//  Toast
///////////////////////////////////////////////////////////////////////////

fun showToast(content: CharSequence, textGravity: Int = Gravity.LEFT) {
    // Calls from any thread are accepted; off the main thread the work is posted and runs later.
    runOnMainThread {
        getToast()?.cancel()
        setToast(Toast.makeText(ContextHolder.appContext, content, Toast.LENGTH_LONG))

        // The view is inflated with a null parent because the toast hosts it.
        val view: View = LayoutInflater.from(ContextHolder.appContext).inflate(R.layout.view_toast, null)
        val tvContent = view.requireViewById<TextView>(R.id.toast_content)
        tvContent.text = content
        tvContent.gravity = textGravity
        getToast()?.view = view
        // textGravity only aligns the text inside the box; the toast itself is always centred on
        // screen.
        getToast()?.setGravity(Gravity.CENTER, 0, 0)
        getToast()?.show()
    }
}

/** 当前正在显示的 Toast 实例，数据类型为 Toast */
private var appToast: Toast? = null

/** 金额保留两位小数，且向下取整 */
private val yuanFormat: DecimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}

/**
 * The value is in cents, is divided by 100 and is cut down to at most two decimals. For example
 * 12350 gives "123.5" and 100 gives "1", because # omits trailing zeros.
 */
fun Long.formatCentToYuan(): String = yuanFormat.format(this / 100.0)

fun Int.pxToDp(): Int = DensityUtils.pxToDp(this)

/**
 * This uses the system display metrics, not those of any particular Context.
 */
fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * toInt() truncates, so at density 1.5, 3 dp gives 4.5, which becomes 4.
 */
fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Int.dpToPx: Int get() = dpToPx(this)

/**
 * It is renamed on the JVM because the extension below has the same View and Float signature
 * there.
 */
@JvmName("setRoundCornersOf")
fun setRoundCorners(view: View, radius: Float) = view.setRoundCorners(radius)

fun View.setRoundCorners(radius: Float) {
    // 确保视图支持裁剪
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            // The radius is in dp and is converted each time, using the view's size at that
            // moment.
            outline?.setRoundRect(0, 0, width, height, radius.dpToPxFloat())
        }
    }
}

fun ImageView.loadImage(url: String?, placeholder: Int = 0, lifecycleOwner: LifecycleOwner? = null) {
    // An explicit owner comes first, then the view tree's owner, then the activity found by
    // unwrapping the context.
    val owner = lifecycleOwner ?: findViewTreeLifecycleOwner() ?: getFragmentActivity()
    val state = owner?.lifecycle?.currentState
    // CREATED, STARTED and RESUMED tie the request to the view. INITIALIZED, DESTROYED or no owner
    // falls back to the application context.
    val isLifecycleActive = state?.isAtLeast(Lifecycle.State.CREATED) == true

    // 选择最佳加载上下文：生命周期感知用 Glide.with(View)，否则用 Application
    val requestManager = if (isLifecycleActive) {
        Glide.with(this)
    } else {
        Glide.with(ContextHolder.appContext)
    }

    requestManager.load(url)
        .placeholder(placeholder)
        .centerCrop()
        .into(this)
}

inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

fun RecyclerView.ViewHolder.setItemVisible(visible: Boolean) {
    val layoutParams = itemView.layoutParams
    // A height of 0 together with GONE removes the row's space. Visible rows get WRAP_CONTENT,
    // which replaces any fixed height.
    val heightPx = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    layoutParams.height = heightPx
    itemView.layoutParams = layoutParams
    itemView.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isDarkBackground(): Boolean {
    // Having no background on this view or any ancestor yields false.
    val drawable = findBackground() ?: return false

    val sampleSize = 10
    // The drawable is scaled to 10x10, so the centre pixel (5,5) gives a coarse colour.
    val bitmap = drawable.toBitmap(sampleSize, sampleSize)

    val w = bitmap.width
    val h = bitmap.height

    val cx = w / 2
    val cy = h / 2

    // sample the centre pixel into the first slot
    val pixels = intArrayOf(w, h)
    bitmap.getPixels(pixels, 0, 1, cx, cy, 1, 1)

    val color = pixels[0]

    try {
        // A failed recycle is ignored because the colour has already been copied.
        bitmap.recycle()
    } catch (e: Throwable) {
    }

    // plain average of the RGB channels
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    // This is the integer mean of R, G and B with alpha ignored. For example (200,150,100) gives
    // 150, so the result is true, meaning the sampled colour is bright.
    val luminance = (r + g + b) / 3
    return luminance >= 150
}

fun View.findBackground(): Drawable? {
    // The search recurses up to the first view with a background and ends with null at a parent
    // that is not a ViewGroup.
    if (background != null) return background

    val p = parent
    if (p is ViewGroup) return p.findBackground()

    return null
}

fun View.getFragmentActivity(): FragmentActivity? = context.unwrapFragmentActivity()

fun runOnMainThread(cb: () -> Unit) {
    val isCurrentMainThread = Looper.getMainLooper().thread == Thread.currentThread()
    if (isCurrentMainThread) {
        cb()
    } else {
        // When posted, cb runs after this function returns.
        ContextHolder.mainHandler().post(cb)
    }
}

fun RecyclerView.Adapter<*>.isAdapterEmpty(): Boolean = itemCount == 0

/**
 * Null views are skipped.
 */
fun setClickListeners(vararg views: View?, listener: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view ->
            listener(view)
        }
    }
}

fun setLongClickListeners(vararg views: View?, listener: (View) -> Boolean) {
    views.forEach {
        // The listener's Boolean tells the view whether the long click was consumed.
        it?.setOnLongClickListener { view ->
            listener(view)
        }
    }
}

fun showToast(stringResId: Int) = showToastById(stringResId)

fun showToastById(stringResId: Int, textGravity: Int = Gravity.LEFT) {
    showToast(ContextHolder.appContext.getString(stringResId), textGravity)
}

/**
 * Unwraps baseContext through both the AppCompat and the platform ContextThemeWrapper until it
 * reaches a FragmentActivity. Null, or any other context type, ends the search with null.
 */
fun Context?.unwrapFragmentActivity(): FragmentActivity? {
    var current = this
    while (true) {
        if (current is FragmentActivity) {
            return current
        } else if (current is ContextThemeWrapper) {
            current = current.baseContext
        } else if (current is android.view.ContextThemeWrapper) {
            current = current.baseContext
        } else {
            return null
        }
    }
}

fun getToast(): Toast? = appToast

fun setToast(toast: Toast?) {
    appToast = toast
}

fun getYuanFormat(): DecimalFormat = yuanFormat
