/*
 * Shows one card row with three recommended dramas and an optional "recently watched" entry.
 * setDramas and setRecentDrama replace the state and rebind. Tapping a cover opens that drama
 * directly. The change button and the recent entry report through the click callback instead: the
 * button passes null, and the recent entry passes its drama.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.straw.berry.video.R
import app.ui.binding.ItemDramaBinding
import app.ui.binding.RecommendItemBinding
import com.tools.app.ContextHolder.appContext
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadImage
import com.tools.app.common.openDrama
import com.tools.app.common.setClickListeners
import com.tools.app.common.setItemVisible
import com.tools.app.db.Drama

/**
 * The callback gets null from the change button and the recent drama from its rows.
 */
class HomeRecommendAdapter(private val click: (Drama?) -> Unit) : RecyclerView.Adapter<BaseViewHolderWithBinding<RecommendItemBinding>>() {
    private val dramas = mutableListOf<Drama>()
    private var recentDrama: Drama? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<RecommendItemBinding> {
        val binding =
            RecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<RecommendItemBinding>,
        position: Int
    ) {
        // The row is visible only with exactly three dramas. For example, with two or four dramas
        // it is hidden and nothing else is bound, not even the recent entry.
        holder.setItemVisible(dramas.size == 3)
        if (dramas.size != 3) return
        val binding = holder.binding
        binding.item1.bindDrama(dramas[0])
        binding.item2.bindDrama(dramas[1])
        binding.item3.bindDrama(dramas[2])

        binding.change.setOnClickListener {
            click(null)
            // This spins the icon a full turn over 500 ms as feedback. rotationBy adds to the
            // current angle, so repeated taps keep turning it.
            binding.changeIcon.animate().rotationBy(360f).setDuration(500).start()
        }

        // The recent group is hidden when there is no recent drama. Any views it had bound earlier
        // keep their old text and listeners.
        binding.recentlyGroup.isVisible = recentDrama != null
        recentDrama?.let { drama ->
            binding.recentlyTitle.text = drama.title
            // The text is the formatted episode count, then " | ", then the status text.
            binding.recentlyDesc.text = appContext.getString(R.string.drama_count, drama.total) + " | " + drama.statusText
            binding.recentlyProgress.text = appContext.getString(R.string.recently_index, drama.current)
            // Title, progress and description all share one listener, which reports the recent
            // drama.
            setClickListeners(binding.recentlyTitle, binding.recentlyProgress, binding.recentlyDesc) {
                click(drama)
            }
        }
    }

    override fun getItemCount(): Int = 1

    fun setDramas(list: List<Drama>?) {
        dramas.clear()
        // A null list becomes empty, which hides the row through the size check.
        dramas.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun setRecentDrama(drama: Drama?) {
        this.recentDrama = drama
        notifyDataSetChanged()
    }

    /**
     * Fills one recommendation tile. Its tap goes straight to openDrama rather than through the
     * adapter's click callback.
     */
    private fun ItemDramaBinding.bindDrama(drama: Drama) {
        title.text = drama.title
        desc.text = appContext.getString(R.string.drama_count, drama.total)
        status.text = drama.statusText
        cover.loadImage(drama.coverImage)
        root.setOnClickListener {
            root.context.openDrama(drama)
        }
    }
}
