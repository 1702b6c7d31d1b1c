/*
 * Lists dramas in a three-column grid with pull-to-refresh and load-more. The screen has two
 * launch modes. Started with a category, it loads each page from Data.fetchDramasByCategory.
 * Started with the followed flag, it reads the whole followed or watched list from the database
 * once. load chooses the page number, fetches, then replaces or appends items and settles the
 * refresh layout.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FeedActivityBinding
import com.tools.app.base.BaseActivity
import com.tools.app.db.AppDatabase
import com.tools.app.mvi.CategoryGroup
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.DramaAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 分类全部短剧（或追剧、历史的全部）：下拉刷新、上拉加载更多
 */
class FeedActivity : BaseActivity() {
    private val binding by lazy { FeedActivityBinding.inflate(layoutInflater) }
    private val adapter = DramaAdapter().setPaddingEnabled(true)
    /**
     * The last page loaded; it changes only after a load has returned.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.addView(TextView(this).apply { text = intent.getStringExtra(KEY_NAME); textSize = 17f })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        load(true)
    }

    private fun load(refresh: Boolean) {
        // In category mode, the title extra is also the category sent to the fetch.
        val category = intent.getStringExtra(KEY_NAME).orEmpty()
        lifecycleScope.launch {
            // Example: after pages 1 and 2, load-more asks for page 3, and a refresh asks for page
            // 1 again.
            val next = if (refresh) 1 else page + 1
            val dao = AppDatabase.instance.dramaDao()
            val list = when {
                !intent.hasExtra(KEY_FOLLOWED) -> Data.fetchDramasByCategory(category, next, emptyList())
                next > 1 -> emptyList() // the database list comes whole on the first page
                // first() takes only the flow's current list, so this screen does not follow later
                // database changes.
                intent.getBooleanExtra(KEY_FOLLOWED, false) -> dao.observeFollowed().first()
                else -> dao.observePlayed().first()
            }
            page = next
            if (refresh) adapter.replaceItems(list) else adapter.appendItems(list)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // An empty page turns load-more off; in database mode the second request is always
            // empty, so load-more stops after one try.
            binding.refreshLayout.setEnableLoadMore(list.isNotEmpty())
        }
    }

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_FOLLOWED = "followed"

        /**
         * No followed extra is added, so load uses the category fetch.
         */
        fun start(context: Context, category: CategoryGroup) {
            context.startActivity(Intent(context, FeedActivity::class.java).putExtra(KEY_NAME, category.name))
        }

        /** The followed dramas, or else the watched ones, from the database under the given title. */
        fun start(context: Context, name: String, followed: Boolean) {
            context.startActivity(Intent(context, FeedActivity::class.java).putExtra(KEY_NAME, name).putExtra(KEY_FOLLOWED, followed))
        }
    }
}
