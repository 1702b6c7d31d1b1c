/*
 * Shows a bottom-anchored dialog listing a drama's episodes in a three-column grid, split into
 * pages that a row of generated radio buttons selects. Each button maps to a (start, count) pair;
 * checking one loads that pair into EpisodeAdapter, which binds episode numbers from start + 1
 * onward. Tapping an episode passes its 1-based number to onSelected and hides the dialog. Hiding
 * instead of dismissing keeps the views for reuse, so show() resets the touch layout and rebinds
 * the grid. PageMoveListener lets TouchMoveLayout ask whether the grid is at its top and close the
 * dialog.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogChooseBinding
import app.ui.binding.ItemChooseBinding
import com.straw.berry.video.R
import com.tools.app.ContextHolder
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.base.CommonDialog
import com.tools.app.common.dpToPx
import com.tools.app.common.loadImage
import com.tools.app.db.Drama
import com.tools.app.ui.view.TouchMoveLayout
import kotlin.math.min

class DramaChooseDialog(
    private val context: Context,
    private var drama: Drama,
    private val onSelected: (index: Int) -> Unit,
) : CommonDialog(context) {

    /**
     * Dramas with 150 or more episodes use pages of 50, others pages of 30; for example 160
     * episodes gives 50 and 120 gives 30.
     */
    private val pageSize: Int = if (drama.total >= 150) 50 else 30
    private var binding: DialogChooseBinding =
        DialogChooseBinding.inflate(LayoutInflater.from(context))

    private val adapter = EpisodeAdapter()

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener(this::onCloseClick)
        val manager = GridLayoutManager(context, 3)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.touchLayout.setOnMoveListener(PageMoveListener(manager, this))
        binding.title.text = drama.title
        binding.total.text = this.context.getString(R.string.drama_count, drama.total)
        // Episodes are split into pages of pageSize; the last page holds the remainder
        val totalPages: Int = if (drama.total % pageSize == 0) {
            // Exact multiples need no extra page: 150 episodes with pageSize 50 give 3 pages,
            // while 160 give 4.
            drama.total / pageSize
        } else {
            drama.total / pageSize + 1
        }
        val ids = mutableListOf<Int>()
        var start = 0
        // Holds one (first zero-based episode, episode count) pair per page; for 160 episodes this
        // is (0,50), (50,50), (100,50), (150,10).
        val pagerInfoArray = mutableListOf<Pair<Int, Int>>()
        binding.radioGroup.removeAllViews()
        for (index: Int in 0..<totalPages) {
            if (index == totalPages - 1) {
                // The last page gets only the remainder: 160 - 50 * 3 = 10.
                pagerInfoArray.add(Pair(start, drama.total - pageSize * index))
            } else {
                pagerInfoArray.add(Pair(start, pageSize))
            }
            start += pageSize
            val radioButton = RadioButton(this.context)
            // A generated unique id lets the RadioGroup track the checked button, and its position
            // in ids matches the page index used in the change listener.
            radioButton.id = View.generateViewId()
            ids.add(radioButton.id)
            radioButton.setPadding(dpToPx(10), 0, dpToPx(10), 0)
            // Removing the radio circle leaves only the text, whose color state list marks the
            // selection.
            radioButton.setButtonDrawable(0)
            radioButton.setTextColor(
                ContextCompat.getColorStateList(
                    radioButton.context,
                    R.color.sel_radio_color
                )
            )
            // Labels are 1-based and min caps the last page, so 160 episodes give "1-50" through
            // "151-160".
            radioButton.text = "${pageSize * index + 1}-${
                min(
                    drama.total,
                    pageSize * (index + 1)
                )
            }"
            binding.radioGroup.addView(radioButton)
        }
        binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            binding.recyclerView.scrollToPosition(0)
            // Turns the checked button's id back into its page index to pick the matching pair.
            val index = ids.indexOf(checkedId)
            adapter.setStartIndex(pagerInfoArray[index].first)
            adapter.setItemCount(pagerInfoArray[index].second)
            adapter.notifyDataSetChanged()
        }
        // Checking the first button fires the listener above and loads page one into the adapter,
        // so this must follow setOnCheckedChangeListener or the grid stays empty.
        binding.radioGroup.check(ids[0])
        this.window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setWindowAnimations(R.style.BottomInAndOutStyle)
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = dpToPx(500)
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }
    }

    override fun show() {
        super.show()
        // Because the dialog is hidden rather than dismissed, its views persist between shows;
        // touchLayout is reset and items rebound so isLocked is checked again.
        binding.touchLayout.reset()
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows a window of itemCount episodes beginning after startIndex; both are set by the radio
     * listener before notifyDataSetChanged.
     */
    inner class EpisodeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemChooseBinding>>() {

        private var startIndex: Int = 0
        private var itemCount: Int = 0

        fun setStartIndex(value: Int) {
            this.startIndex = value
        }

        fun setItemCount(value: Int) {
            this.itemCount = value
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemChooseBinding> {
            val binding: ItemChooseBinding = ItemChooseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BaseViewHolderWithBinding(binding)
        }

        override fun getItemCount(): Int {
            return this.itemCount
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemChooseBinding>,
            position: Int
        ) {
            // Converts to a 1-based episode number: position 0 on the page starting at 50 shows
            // episode 51.
            val index = position + this.startIndex + 1
            with(holder.binding) {
                cover.loadImage(drama.coverImage)
                this.index.text = ContextHolder.appContext.getString(R.string.drama_index, index)
                lock.isVisible = drama.isLocked(index)
            }
            holder.itemView.setOnClickListener { view -> this@DramaChooseDialog.onItemClick(index, view) }
        }
    }

    private fun onItemClick(index: Int, view: View) {
        onSelected(index)
        // hide keeps the dialog's views and page state so the same instance can be shown again.
        this.hide()
    }

    private fun onCloseClick(view: View) {
        this.hide()
    }

    /**
     * Answers TouchMoveLayout's queries: the grid counts as at top only when its first item is
     * completely visible, and onClose hides the dialog.
     */
    class PageMoveListener(private val manager: GridLayoutManager, private val dialog: DramaChooseDialog) : TouchMoveLayout.OnMoveListener {

        override fun isAtTop(): Boolean {
            return this.manager.findFirstCompletelyVisibleItemPosition() == 0
        }

        override fun onClose() {
            this.dialog.hide()
        }
    }
}
