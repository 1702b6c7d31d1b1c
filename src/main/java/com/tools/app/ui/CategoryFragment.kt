/*
 * Builds the category page from the activity-scoped MainViewModel as a vertical stack of
 * ThreeDramaView groups, with a single native ad container placed after the first group. The
 * binding and the ad container are created once per fragment instance and reused. Each categories
 * emission clears and rebuilds the stack, then re-adds and reloads the ad. onResume reloads the ad
 * only while the container is attached.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentCateBinding
import com.tools.app.base.BaseFragment
import com.tools.app.common.AdHelper
import com.tools.app.common.observeProperty
import com.tools.app.common.openDrama
import com.tools.app.common.setRoundCorners
import com.tools.app.mvi.CategoryState
import com.tools.app.mvi.MainViewModel
import com.tools.app.ui.view.ThreeDramaView

class CategoryFragment : BaseFragment() {
    private val binding by lazy { FragmentCateBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Reused on every rebuild; the removeAllViews call before re-adding detaches it, since a view
     * can have only one parent.
     */
    private val mAdContainer by lazy { FrameLayout(hostActivity).also { it.setRoundCorners(10f) } }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (mAdContainer.isAttachedToWindow) {
            AdHelper.loadAndShowNative(mAdContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.removeAllViews()

        // Each categories emission replaces the groups; this also detaches the shared ad container
        // before it is added again.
        viewModel.uiState.observeProperty(viewLifecycleOwner, CategoryState::categories) { data ->
            binding.content.removeAllViews()
            for (category in data) {
                binding.content.addView(ThreeDramaView(requireContext()).apply {
                    setGroupName(category.name)
                    setData(category.dramas)
                    setOnItemClick { openDrama(requireContext(), it) }
                    setOnAllClick { FeedActivity.start(requireContext(), category) }
                })
            }

            // Place the ad right after the first group
            if (binding.content.childCount > 1) {
                // Reached only when at least two groups exist, so the ad always sits between
                // groups. For example, three groups give the order group, ad, group, group. With
                // zero or one group, no ad is added.
                binding.content.addView(mAdContainer, 1, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ))
                AdHelper.loadAndShowNative(mAdContainer)
            }
        }
    }

}
