package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FeedActivityBinding
import com.tools.app.base.BaseActivity
import com.tools.app.mvi.CategoryGroup
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.DramaAdapter
import kotlinx.coroutines.launch

/**
 * 分类全部短剧：下拉刷新、上拉加载更多
 */
class FeedActivity : BaseActivity() {
    private val binding by lazy { FeedActivityBinding.inflate(layoutInflater) }
    private val adapter = DramaAdapter().setPaddingEnabled(true)
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.addView(TextView(this).apply { text = intent.getStringExtra(KEY_NAME) })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        load(true)
    }

    private fun load(refresh: Boolean) {
        val category = intent.getStringExtra(KEY_NAME).orEmpty()
        lifecycleScope.launch {
            val next = if (refresh) 1 else page + 1
            val list = Data.fetchDramasByCategory(category, next, emptyList())
            page = next
            if (refresh) adapter.replaceItems(list) else adapter.appendItems(list)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(list.isNotEmpty())
        }
    }

    companion object {
        private const val KEY_NAME = "name"

        fun start(context: Context, category: CategoryGroup) {
            context.startActivity(Intent(context, FeedActivity::class.java).putExtra(KEY_NAME, category.name))
        }
    }
}
