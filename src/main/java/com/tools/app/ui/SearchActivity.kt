/*
 * Search screen that runs paged keyword searches through Data.search and lists the results in a
 * RecyclerView with pull-to-refresh and load-more. The keyword comes from the launch extra or from
 * typing, and a TextWatcher mirrors the trimmed field text into the keyword field. The IME search
 * action and the history tags both end in a click on searchText; that handler saves history, hides
 * the history panel and reloads page 1. History is a JSON string list in
 * AppSettings.searchHistory, newest first and capped at ten, drawn as clickable tags in a flex
 * layout. The adapter reads the shared dramas list that reload fills.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.google.android.flexbox.FlexboxLayout
import com.straw.berry.video.R
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.dpToPx
import com.tools.app.common.gson
import com.tools.app.common.isAdapterEmpty
import com.tools.app.common.loadImage
import com.tools.app.common.openDrama
import com.tools.app.common.showToast
import app.ui.binding.SearchActivityBinding as ActivitySearchBinding
import app.ui.binding.SearchItemBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.Data
import com.tools.app.utils.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The keywords travel as the "key" extra, which setupViews reads back into the input
         * field.
         */
        fun start(context: Context, keywords: String) {
            Intent(context, SearchActivity::class.java).apply {
                putExtra("key", keywords)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val binding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Backing list for SearchAdapter: reload replaces it on refresh and appends to it on
     * load-more.
     */
    private val dramas = arrayListOf<Drama>()
    /**
     * Page number is 1-based: reset to 1 on refresh and incremented before each load-more request.
     */
    private var page = 1
    /**
     * Trimmed input text, kept current by afterTextChanged and read by the search handlers and
     * reload.
     */
    private var keyword = ""

    private val adapter by lazy {
        SearchAdapter()
    }

    /**
     * Moves the keyword to the front and drops an earlier copy of it, so tapping an old entry
     * reorders rather than duplicates. For example, [a, b, c] searched with b becomes [b, a, c].
     */
    private fun saveHistory(keywords: String) {
        val history = gson().fromJson<List<String>?>(
            AppSettings.searchHistory,
            ParameterizedTypeImpl(String::class.java)
        ) ?: emptyList()
        val historyCopy = history.toMutableList()

        historyCopy.remove(keywords)
        historyCopy.add(0, keywords)

        // Only one entry is ever added, so dropping a single tail item keeps the cap: eleven
        // entries become ten.
        if (historyCopy.size > 10) {
            historyCopy.removeLastOrNull()
        }

        AppSettings.searchHistory = gson().toJson(historyCopy)
        renderHistoryTags(historyCopy)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reload(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reload(true)
            }
        })

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        binding.clearImage.setOnClickListener {
            binding.inputText.setText("")
            updateHistoryVisibility()
        }

        binding.historyClearImage.setOnClickListener {
            // Stores an empty JSON array rather than blanking the setting, so later parses yield
            // an empty list.
            AppSettings.searchHistory = "[]"
            binding.flexLayout.removeAllViews()
            binding.historyLayout.visibility = View.GONE
        }

        // Rejects any inserted chunk that is not wholly digits, ASCII letters, the pipe or
        // characters in the 一 to 龥 range. Returning "" discards the whole chunk, so a paste with
        // one disallowed character inserts nothing. The filter also runs on setText, so a launch
        // extra or tag text is filtered the same way.
        val inputFilter = InputFilter { source, _, _, _, _, _ ->
            val p = Pattern.compile("[0-9a-zA-Z|一-龥]+")
            val m = p.matcher(source.toString())
            if (!m.matches()) "" else null
        }
        binding.inputText.filters = arrayOf(inputFilter)

        // Returns false so the touch still reaches the field's own focus and cursor handling.
        binding.inputText.setOnTouchListener { _, _ ->
            updateHistoryVisibility()
            false
        }

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString().trim()
                binding.clearImage.visibility =
                    if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        binding.inputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyword.isNotEmpty()) {
                        binding.searchText.performClick()
                    } else {
                        showToast(binding.inputText.hint)
                        // Consumes the search action when there is no keyword. Only the hint is
                        // shown as a toast.
                        return true
                    }
                }
                // Other actions fall through unhandled. A successful search also returns false
                // after delegating to the search button.
                return false
            }
        })

        binding.searchText.setOnClickListener {
            if (keyword.isEmpty()) {
                showToast(binding.inputText.hint)
                return@setOnClickListener
            }

            // saveHistory runs before the panel is hidden. It re-renders the tags, so the list is
            // already current when the panel reappears.
            KeyboardUtils.hideKeyboard(binding.inputText)
            binding.inputText.clearFocus()

            showLoading(getString(R.string.search_ing))

            saveHistory(keyword)

            binding.historyLayout.visibility = View.GONE

            reload(true)
        }

        // The extra may be null; setText also fires the TextWatcher, which sets keyword.
        intent.getStringExtra("key").let {
            binding.inputText.setText(it ?: "")
            // Focus, selection and keyboard are deferred by 200 ms rather than applied during
            // setup.
            binding.inputText.postDelayed({
                binding.inputText.requestFocus()
                binding.inputText.selectAll()
                KeyboardUtils.showKeyboard(binding.inputText)
                updateHistoryVisibility()
            }, 200)
        }

        // -----------------------------------------------
        // 搜索历史
        // -----------------------------------------------
        renderHistoryTags(null)
    }

    /**
     * Adjusts page before launching, then fetches in lifecycleScope, so the request stops with the
     * activity. Refresh replaces the list and notifies everything; load-more appends and notifies
     * only the new range.
     */
    private fun reload(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }

        lifecycleScope.launch {
            val newDramas = Data.search(keyword, page)

            hideLoading()

            if (refresh) {
                binding.refreshLayout.finishRefresh()
                dramas.clear()
                dramas.addAll(newDramas)
                adapter.notifyDataSetChanged()
            } else {
                binding.refreshLayout.finishLoadMore()
                // The insert position is taken before appending. For example, 20 existing items
                // and 10 new ones notify an insertion at 20 with count 10.
                val position = adapter.itemCount
                dramas.addAll(newDramas)
                adapter.notifyItemRangeInserted(position, newDramas.size)
            }

            // empty ui
            binding.emptyView.visibility = if (adapter.isAdapterEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Only toggles the panel from the stored list; the tags themselves are redrawn in
     * renderHistoryTags.
     */
    private fun updateHistoryVisibility() {
        val history = gson().fromJson<List<String>?>(
            AppSettings.searchHistory,
            ParameterizedTypeImpl(String::class.java)
        ) ?: emptyList()

        if (history.isNotEmpty()) {
            binding.historyLayout.visibility = View.VISIBLE
        } else {
            binding.historyLayout.visibility = View.GONE
        }
    }

    /**
     * A null argument means reading the list from AppSettings, as at setup; saveHistory passes its
     * updated list directly. The flex layout is cleared first, so repeated calls never stack tags.
     */
    private fun renderHistoryTags(listData: List<String>?) {
        val data =
            listData ?: (gson().fromJson<List<String>?>(
                AppSettings.searchHistory,
                ParameterizedTypeImpl(String::class.java)
            ) ?: emptyList())

        binding.flexLayout.removeAllViews()

        for (item in data) {
            val textView = TextView(this)
            textView.setBackgroundResource(R.drawable.bg_tag)
            textView.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5))
            // Long entries are cut to one line of at most ten ems with a trailing ellipsis.
            textView.setMaxEms(10)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setSingleLine()
            textView.text = item
            // Setting the text runs the filter and the TextWatcher, so keyword is updated before
            // the search click fires.
            textView.setOnClickListener {
                binding.inputText.setText(textView.text)
                binding.searchText.performClick()
            }
            val flexboxLayoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            flexboxLayoutParams.topMargin = dpToPx(8)
            flexboxLayoutParams.rightMargin = dpToPx(9)
            binding.flexLayout.addView(textView, flexboxLayoutParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupViews()
    }

    /**
     * Inner class, so it reads the activity's dramas list and inflater directly.
     */
    inner class SearchAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<SearchItemBinding>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<SearchItemBinding> {
            val itemBinding = SearchItemBinding.inflate(
                this@SearchActivity.layoutInflater,
                parent,
                false
            )
            return BaseViewHolderWithBinding(itemBinding)
        }

        override fun getItemCount(): Int {
            return dramas.size
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<SearchItemBinding>,
            position: Int
        ) {
            val item = dramas[position]

            holder.binding.let {
                it.cover.loadImage(item.coverImage)
                it.title.text = item.title ?: ""
                it.desc.text = item.desc ?: ""
                it.author.text = item.scriptAuthor ?: ""
            }

            // The listener captures this position's item, so a rebound holder gets a fresh
            // listener.
            holder.itemView.setOnClickListener {
                openDrama(item)
            }
        }
    }
}
