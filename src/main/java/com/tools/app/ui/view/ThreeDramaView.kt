/*
 * Shows at most the first three dramas of a list in fixed slots, each with a cover, title, episode
 * count and status. The click listeners are set once in init and read the current list and
 * callbacks when they fire, so setData, setOnItemClick and setOnAllClick can be called in any
 * order. The second and third slots become invisible when the list is short.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.VideoCardBinding
import com.straw.berry.video.R
import com.tools.app.common.loadImage
import com.tools.app.db.Drama

/** A titled group of up to three dramas with an "all" link (layout view_video_card). */
class ThreeDramaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: VideoCardBinding
    private var dramas: List<Drama> = emptyList()
    private var onItemClick: ((Drama) -> Unit)? = null
    private var onAllClick: (() -> Unit)? = null

    init {
        // 10dp converted to pixels for this screen's density.
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        LayoutInflater.from(context).inflate(R.layout.view_video_card, this)
        // Bound to this view because the layout was inflated into it.
        binding = VideoCardBinding.bind(this)
        binding.allText.setOnClickListener { onAllClick?.invoke() }
        listOf(binding.cover1Image, binding.cover2Image, binding.cover3Image).forEachIndexed { i, cover ->
            cover.setOnClickListener { dramas.getOrNull(i)?.let { onItemClick?.invoke(it) } }
        }
    }

    fun setGroupName(name: String) {
        binding.groupText.text = name
    }

    fun setData(list: List<Drama>) {
        dramas = list
        val covers = listOf(binding.cover1Image, binding.cover2Image, binding.cover3Image)
        val titles = listOf(binding.title1Text, binding.title2Text, binding.title3Text)
        val descs = listOf(binding.desc1Text, binding.desc2Text, binding.desc3Text)
        val statuses = listOf(binding.status1Text, binding.status2Text, binding.status3Text)
        // Only the first min(size, 3) slots are written; the others keep their earlier content.
        list.take(3).forEachIndexed { i, drama ->
            covers[i].loadImage(drama.coverImage)
            titles[i].text = drama.title
            descs[i].text = context.getString(R.string.drama_count, drama.total)
            statuses[i].text = drama.statusText
        }
        // missing slots keep their space so the covers stay the same size
        binding.group2.visibility = if (list.size > 1) VISIBLE else INVISIBLE
        // Example: a list of two shows slot two and hides slot three; a list of five shows all
        // three.
        binding.group3.visibility = if (list.size > 2) VISIBLE else INVISIBLE
    }

    fun setOnItemClick(call: (Drama) -> Unit) {
        onItemClick = call
    }

    fun setOnAllClick(call: () -> Unit) {
        onAllClick = call
    }
}
