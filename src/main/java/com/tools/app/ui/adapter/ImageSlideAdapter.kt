/*
 * Binds each banner slide by loading its image cropped to fill the view. Tapping a slide opens the
 * drama that matches the slide's id.
 */
package com.tools.app.ui.adapter

import android.widget.ImageView
import com.tools.app.common.loadImage
import com.tools.app.common.openDramaById
import com.tools.app.mvi.BannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ImageSlideAdapter(list: List<BannerData>) :
    BannerImageAdapter<BannerData>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerData,
        position: Int,
        size: Int
    ) {
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.imageView.loadImage(data.image)
        // The listener captures this slide's data, so each page opens its own id.
        holder.imageView.setOnClickListener { _ ->
            holder.imageView.context.openDramaById(data.id)
        }
    }

}
