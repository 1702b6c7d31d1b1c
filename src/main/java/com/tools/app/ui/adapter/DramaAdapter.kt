/*
 * Shows dramas as clickable cover cards in a RecyclerView, with a mode where a click toggles a
 * checkbox in a set of selected IDs instead of opening the drama. Each bind fills the card from
 * the Drama at that position and reattaches click and long-click handlers that capture that item.
 * A long press goes to the external listener when one is set, otherwise to an info dialog whose
 * callback removes the item. Grid padding is applied when each card is attached, because only then
 * are its span layout params known.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDramaBinding
import com.straw.berry.video.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.dpToPx
import com.tools.app.common.loadImage
import com.tools.app.common.openDrama
import com.tools.app.db.Drama
import com.tools.app.ui.dialog.DramaInfoDialog

/** 短剧适配器 */
class DramaAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDramaBinding>>() {
    /** 是否需要设置内边距 */
    private var paddingEnabled = false

    /** 列表数据 */
    private val items = ArrayList<Drama>()

    /** 是否处于选择模式 */
    private var selectionMode = false

    /** 当前列表中选中的项 */
    private val selectedIds = LinkedHashSet<Long>()

    /** 长按事件 */
    private var longClickListener: ((Drama) -> Unit)? = null

    /** 设置内边距状态，在网格布局中为第一列和第三列添加水平内边距 */
    fun setPaddingEnabled(need: Boolean): DramaAdapter {
        // This takes effect only when cards are next attached, so it should be set before the list
        // is shown. It returns the adapter so calls can be chained.
        paddingEnabled = need
        return this
    }

    /**
     * Once set, this replaces the built-in info dialog for every long press.
     */
    fun setLongClickListener(call: (Drama) -> Unit) {
        longClickListener = call
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemDramaBinding> {
        val binding = ItemDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemDramaBinding>, position: Int) {
        val item = items[position]
        holder.binding.cover.loadImage(item.coverImage)
        holder.binding.title.text = item.title
        holder.binding.desc.text = holder.binding.desc.context.getString(R.string.drama_count, item.total)
        holder.binding.status.text = item.statusText
        // Recycled cards can come from either mode, so visibility is set on every bind.
        holder.binding.checkbox.visibility = if (!selectionMode) View.GONE else View.VISIBLE
        if (selectionMode) {
            // The checked state follows dramaId, not position, so it stays correct after scrolling
            // or appending.
            holder.binding.checkbox.isChecked = selectedIds.contains(item.dramaId)
        }
        // Handlers are reset on each bind so a recycled holder never acts on the item it showed
        // before.
        holder.itemView.setOnClickListener { handleItemClick(item, holder, it) }
        holder.itemView.setOnLongClickListener { handleItemLongClick(item, it) }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolderWithBinding<ItemDramaBinding>) {
        super.onViewAttachedToWindow(holder)
        // 需要设置内边距
        if (!paddingEnabled) return
        val lp = holder.itemView.layoutParams
        if (lp is GridLayoutManager.LayoutParams) {
            // The top padding is kept and also used as the bottom padding.
            val top = holder.binding.root.paddingTop
            // Column 0 gets 10dp on the left and column 2 gets 10dp on the right. Any other column
            // has its sides cleared, so a reused card does not keep an old side inset.
            when (lp.spanIndex) {
                // 横排右距
                2 -> holder.binding.root.setPadding(0, top, dpToPx(10), top)
                // 横排左距
                0 -> holder.binding.root.setPadding(dpToPx(10), top, 0, top)
                else -> holder.binding.root.setPadding(0, top, 0, top)
            }
        }
    }

    /** 处理项点击事件 */
    private fun handleItemClick(item: Drama, holder: BaseViewHolderWithBinding<ItemDramaBinding>, v: View) {
        // A tap toggles the ID. If it is already in the set, it is removed and the box is
        // unticked; otherwise it is added and the box is ticked.
        if (selectionMode) {
            // 选择模式下的点击事件
            if (selectedIds.contains(item.dramaId)) {
                selectedIds.remove(item.dramaId)
                holder.binding.checkbox.isChecked = false
                return
            }
            selectedIds.add(item.dramaId)
            holder.binding.checkbox.isChecked = true
        } else {
            // 打开短剧
            holder.binding.root.context.openDrama(item)
        }
    }

    /** 处理项长击事件 */
    private fun handleItemLongClick(item: Drama, view: View): Boolean {
        // Without a listener the long press opens the drama's info sheet; its delete drops the drama from this list.
        longClickListener?.invoke(item) ?: DramaInfoDialog(view.context, item) {
            // The position is found by equality with indexOf, the item is removed from the backing
            // list, and that same index is reported to the RecyclerView.
            notifyItemRemoved(items.indexOf(item).also { i -> items.removeAt(i) })
        }.show()
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }

    /** 替换项 */
    fun replaceItems(list: List<Drama>) {
        items.clear()
        items.addAll(list)
        // This refreshes everything, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /** 追加项 */
    fun appendItems(list: List<Drama>) {
        // The size is captured before adding. For example, 20 existing items plus 10 new ones
        // report 10 insertions starting at position 20.
        val oldSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
