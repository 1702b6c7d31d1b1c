/*
 * Shows two three-drama groups, one for followed dramas and one for watched dramas, both fed from
 * database flows. Tapping an item opens that drama. Each group's "all" link starts FeedActivity
 * with the followed flag set to true or false. The two flows are combined and collected in the
 * view lifecycle scope, so both groups refresh whenever either query emits.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentFavorBinding
import com.straw.berry.video.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.openDrama
import com.tools.app.db.AppDatabase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 追剧与历史：收藏的短剧和看过的短剧
 */
class FavorFragment : BaseFragment() {
    private val binding by lazy { FragmentFavorBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.follow.setGroupName(getString(R.string.follow))
        binding.history.setGroupName(getString(R.string.history))
        listOf(binding.follow, binding.history).forEach { it.setOnItemClick { drama -> openDrama(requireContext(), drama) } }
        binding.follow.setOnAllClick { FeedActivity.start(requireContext(), getString(R.string.follow), true) }
        binding.history.setOnAllClick { FeedActivity.start(requireContext(), getString(R.string.history), false) }
        val dao = AppDatabase.instance.dramaDao()
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until both flows have emitted once, then emits on every later change
            // of either, paired with the other's latest list.
            dao.observeFollowed().combine(dao.observePlayed()) { followed, played -> followed to played }
                .collect { (followed, played) ->
                    binding.follow.setData(followed)
                    binding.history.setData(played)
                    // A group with no dramas is hidden. Example: no followed dramas and two
                    // watched ones hides the follow group and shows history, with the empty view
                    // hidden.
                    binding.follow.isVisible = followed.isNotEmpty()
                    binding.history.isVisible = played.isNotEmpty()
                    binding.empty.isVisible = followed.isEmpty() && played.isEmpty()
                }
        }
    }
}
