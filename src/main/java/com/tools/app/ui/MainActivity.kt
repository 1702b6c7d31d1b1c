/*
 * Hosts four tab fragments built from constructor references and switched by hide and show, so
 * each tab's fragment is created once and then kept. It starts the view model's initial load and
 * uses the first recommended drama's title as the search banner keyword. On the sticky SDK-ready
 * event it posts HOME_READY. readHumeChannel runs only on a fresh start, not after recreation.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MainActivityBinding
import com.tools.app.DpSdkInitEvent
import com.tools.app.FlowEvents
import com.tools.app.base.BaseActivity
import com.tools.app.common.observeProperty
import com.tools.app.common.readHumeChannel
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import com.tools.app.mvi.CategoryState
import com.tools.app.mvi.MainViewModel

/**
 * 主页面：标题、搜索横幅、VIP 入口，以及首页/分类/追剧/我的四个标签
 */
class MainActivity : BaseActivity() {
    private val binding by lazy { MainActivityBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * The order matches the tab layout's children: child i selects tabs[i], so the layout needs at
     * least this many children.
     */
    private val tabs: List<() -> Fragment> = listOf(::HomeFragment, ::CategoryFragment, ::FavorFragment, ::MeFragment)
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vipTitle.setOnClickListener { VipActivity.start(this) }
        binding.textBanner.setOnClickListener { SearchActivity.start(this, keyword) }
        for (i in tabs.indices) {
            binding.tabLayout.getChildAt(i).setOnClickListener { selectTab(i) }
        }
        selectTab(0)
        // The keyword stays empty until a recommended list arrives; an empty list leaves the
        // banner as it is.
        viewModel.uiState.observeProperty(this, CategoryState::recommendData) { list ->
            list.firstOrNull()?.title?.let { keyword = it; binding.textBanner.text = it }
        }
        viewModel.loadInitialData()
        // 内容 SDK 就绪后首页开始分页加载
        observeEvent(DpSdkInitEvent, isSticky = true) { postEvent(FlowEvents.HOME_READY) }
        if (savedInstanceState == null) readHumeChannel()
    }

    private fun selectTab(index: Int) {
        for (i in tabs.indices) binding.tabLayout.getChildAt(i).isSelected = i == index
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment without this tab's tag is hidden, including ones the fragment manager
        // restored with their tags after recreation.
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val current = supportFragmentManager.findFragmentByTag(tag)
        // A tab's fragment is created only on its first selection; later selections show the
        // existing one.
        if (current == null) transaction.add(binding.fragmentContainer.id, tabs[index](), tag) else transaction.show(current)
        // commitNow applies the change at once, so the next findFragmentByTag already sees an
        // added fragment.
        transaction.commitNow()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
