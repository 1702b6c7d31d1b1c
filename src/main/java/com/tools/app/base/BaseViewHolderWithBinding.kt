/*
 * Keeps a view binding on the holder and hands it to init.
 */
package com.tools.app.base

import androidx.viewbinding.ViewBinding

open class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB, init: ((VB) -> Unit)? = null) :
    BaseViewHolder(binding.root, init?.let { f -> { f(binding) } })
