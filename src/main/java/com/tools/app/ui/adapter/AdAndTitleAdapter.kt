/*
 * Shows one list row that holds a native ad container and an optional feed title. Binding records
 * the row's container and loads an ad whenever that container changes. setTitleVisible rebinds the
 * row and asks for a fresh ad. refreshAd does nothing until the first bind has supplied a
 * container.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAdTitleBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AdHelper
import com.tools.app.common.setRoundCorners

class AdAndTitleAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemAdTitleBinding>>() {
    private var titleVisible = false
    /**
     * This holds the most recently bound ad view. It stays null until the first onBindViewHolder.
     */
    private var adContainer: FrameLayout? = null
    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemAdTitleBinding>,
        position: Int
    ) {
        // Keeps the latest bound container so refreshAd can load into it; nothing is loaded until
        // the first bind, which loads into a newly bound container (the data may come before it).
        if (adContainer !== holder.binding.adView) {
            adContainer = holder.binding.adView
            refreshAd()
        }
        holder.binding.feedTitle.isVisible = titleVisible

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemAdTitleBinding> {
        val binding =
            ItemAdTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BaseViewHolderWithBinding(binding) {
            it.adView.setRoundCorners(10f)
        }
    }

    /**
     * There is always exactly one row, whatever the title state.
     */
    override fun getItemCount(): Int = 1

    fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
        notifyDataSetChanged()
        // When the rebind keeps the same container, the identity check in onBindViewHolder skips
        // loading, so this explicit call is what reloads the ad.
        refreshAd()
    }

    fun refreshAd() {
        // Returns quietly when no row has been bound yet.
        AdHelper.loadAndShowNative(adContainer ?: return)
    }
}
