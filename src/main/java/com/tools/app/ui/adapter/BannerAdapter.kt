/*
 * Shows one list row that wraps an image carousel. Slides come from setBanners and a lifecycle
 * owner from setLifecycleOwner, and both calls trigger a rebind. Binding does nothing until an
 * owner is set. After that, each bind attaches a new ImageSlideAdapter over the shared banner list
 * and applies the indicator style, margins and corner rounding again.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBannerBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxFloat
import com.tools.app.mvi.BannerData
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

class BannerAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemBannerBinding>>() {
    /**
     * This list is cleared and refilled in place by setBanners and handed to each new
     * ImageSlideAdapter.
     */
    private val banners = mutableListOf<BannerData>()
    private var lifecycleOwner : LifecycleOwner? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemBannerBinding> {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemBannerBinding>, position: Int) {
        // Without an owner the row is left unbound. The notify in setLifecycleOwner binds it once
        // an owner arrives.
        val owner = lifecycleOwner ?: return
        // The observer ties carousel autoplay to the owner's lifecycle; it is added once per owner,
        // as a rebind keeps the same banner.
        val banner = holder.binding.banner
        if (banner.tag !== owner) banner.tag = owner.also { banner.addBannerLifecycleObserver(it) }
        // A new slide adapter is created on every bind, so the rebind from setBanners is what
        // makes the carousel show updated banners.
        banner.setAdapter(ImageSlideAdapter(banners))
            .setIndicator(RectangleIndicator(holder.binding.banner.context))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .apply {
                // This edits the indicator's existing margin object, setting the right margin to
                // 15 dp and the bottom margin to 5 dp converted to pixels, and then reapplies it.
                val margin = holder.binding.banner.indicatorConfig.margins
                margin.rightMargin = 15.dpToPx
                margin.bottomMargin = 5.dpToPx
                setIndicatorMargins(margin)
            }
            .setBannerRound(8f.dpToPxFloat())
    }

    /**
     * There is one row even when the list is empty, in which case the carousel has no slides.
     */
    override fun getItemCount(): Int = 1

    fun setBanners(list: List<BannerData>?) {
        banners.clear()
        // A null list is treated as empty.
        banners.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this@BannerAdapter.lifecycleOwner = lifecycleOwner
        notifyDataSetChanged()
    }
}
