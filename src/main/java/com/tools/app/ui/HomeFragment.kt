/*
 * Shows the home screen as a three-column grid that stacks a banner, a recommendation block, a
 * title/ad row and a paged drama list in one RecyclerView, all fed by the activity-scoped
 * MainViewModel. Pull-to-refresh and load-more stay off until the sticky HOME_READY event arrives,
 * which turns them on and asks for the first page. Each observed state property updates only its
 * own adapter.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.tools.app.FlowEvents
import com.tools.app.base.BaseFragment
import com.tools.app.common.isAdapterEmpty
import com.tools.app.common.observeProperty
import com.tools.app.common.observePropertyPair
import com.tools.app.common.openDrama
import com.tools.app.flowbus.observeEvent
import com.tools.app.mvi.CategoryState
import com.tools.app.mvi.MainViewModel
import com.tools.app.ui.adapter.AdAndTitleAdapter
import com.tools.app.ui.adapter.BannerAdapter
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.ui.adapter.HomeRecommendAdapter
import app.ui.binding.FragmentHomeBinding

class HomeFragment : BaseFragment() {
    private val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * A null drama from the recommend adapter means "show another recommendation set" and asks the
     * view model for one, passing 500L; any other drama is opened.
     */
    private val recommendAdapter = HomeRecommendAdapter { drama ->
        if (null == drama) {
            viewModel.changeRecommend(500L)
        } else {
            openDrama(requireContext(), drama)
        }
    }
    private val bannerAdapter = BannerAdapter()
    private val titleAdapter = AdAndTitleAdapter()
    private val dramaAdapter = DramaAdapter().setPaddingEnabled(true)
    /**
     * The adapter order fixes item positions: banner, recommend and title come before the dramas,
     * and HomeSpanSizeLookup depends on that order.
     */
    private val concatAdapter = ConcatAdapter(
        bannerAdapter,
        recommendAdapter,
        titleAdapter,
        dramaAdapter
    )

    private fun setupViews() {
        // 初始化下拉刷新和加载更多
        binding.refreshLayout.setOnRefreshListener { viewModel.loadHomeData(true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadHomeData(false) }
        // Both gestures start disabled so no page load can run before HOME_READY enables them.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = HomeSpanSizeLookup()
        }
        binding.recyclerView.adapter = concatAdapter
        bannerAdapter.setLifecycleOwner(viewLifecycleOwner)
    }

    class HomeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions 0 to 2 span all three columns and every later position, such as the first
            // drama at 3, takes one column. This is correct only while the first three adapters
            // each produce exactly one item.
            return if (position == 0 || position == 1 || position == 2) 3 else 1
        }
    }

    override fun onResume() {
        super.onResume()
        titleAdapter.refreshAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.uiState.run {
            observeProperty(this, viewLifecycleOwner, CategoryState::bannerData) {
                bannerAdapter.setBanners(it)
            }
            observeProperty(this, viewLifecycleOwner, CategoryState::recommendData) {
                recommendAdapter.setDramas(it)
            }
            observeProperty(this, viewLifecycleOwner, CategoryState::recentlyData) {
                recommendAdapter.setRecentDrama(it.firstOrNull())
            }
            observePropertyPair(this, viewLifecycleOwner, CategoryState::dramaData, CategoryState::loading) { data, loadState ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // 1 means the first page was loaded
                if (loadState == 1) {
                    dramaAdapter.replaceItems(data)
                } else {
                    dramaAdapter.appendItems(data)
                }
                // This runs after the list has changed, so an empty result hides the title row.
                titleAdapter.setTitleVisible(!dramaAdapter.isAdapterEmpty())
            }
        }

        // Because the event is sticky, a HOME_READY sent before this view existed is still
        // delivered, so the first load is not missed.
        observeEvent(FlowEvents.HOME_READY, isSticky = true) {
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setEnableRefresh(true)
            viewModel.loadHomeData(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root
}
