/*
 * RecyclerView holder that runs an optional init callback once, during construction, after
 * itemView is set.
 */
package com.tools.app.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, init: (() -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    init {
        init?.invoke()
    }
}
