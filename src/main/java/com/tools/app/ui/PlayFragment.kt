/*
 * Shows a drama's episodes as a vertical, page-at-a-time list in which each page holds its own
 * video player and only the selected page plays. Episodes load asynchronously into the list that
 * the inner adapter reads. The layout manager's callbacks drive onSelected, which moves the event
 * listeners to the new page's player and starts it. Pages are 0-based positions inside the list
 * and player tags, while scrollToPage, isLocked, getEpisode and the listener use 1-based page
 * numbers, so position p is page p + 1. A locked episode plays only after the listener reports a
 * successful unlock, and VIP users find nothing locked.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentPlayBinding
import app.ui.binding.ItemPlayBinding
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.tools.app.base.BaseFragment
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.Api
import com.tools.app.mvi.Episode
import com.tools.app.ui.view.PlayControlCover
import com.tools.app.ui.view.ViewPagerLayoutManager
import com.tools.pay.PaySdk
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.kk.taurus.playerbase.event.OnPlayerEventListener

class PlayFragment : BaseFragment(), OnPlayerEventListener, OnReceiverEventListener {
    /**
     * Read from the "data" argument in onCreate; a default Drama is used when the argument is
     * missing, so the fragment should be created through newInstance.
     */
    private lateinit var mDrama: Drama

    private val mBinding by lazy { FragmentPlayBinding.inflate(layoutInflater) }
    private var currentHolder: BaseViewHolderWithBinding<ItemPlayBinding>? = null
    private var currentVideoView: BaseVideoView? = null
    /**
     * 0-based position of the selected page; -1 means none, which resumePlayback treats as nothing
     * to resume.
     */
    private var currentPosition = -1
    /**
     * Players that have been selected and not yet stopped; pausing, releasing and trimming all go
     * through this set.
     */
    private val activeVideoViews = mutableSetOf<BaseVideoView>()

    private val episodes = mutableListOf<Episode>()

    private val mViewPagerLayoutManager by lazy { ViewPagerLayoutManager(requireActivity(), RecyclerView.VERTICAL) }
    private var listener: PlayerListener? = null

    /**
     * Play/pause handler given to each page's control cover along with that page's 0-based
     * position, and taps from a page other than the current player's tag are ignored. When paused
     * or finished, page + 1 converts to the page number, so for position 2 isLocked(3) checks
     * episodes[2], the episode on screen. A successful unlock clears its lock and restarts it from
     * zero.
     */
    private val mPlayToggleCallback: (Int) -> Unit = { page ->
        if (currentVideoView?.tag == page) {
            val v = currentVideoView
            if (v != null && v.isPlaying) {
                v.pause()
            } else {
                val next = page + 1
                if (isLocked(next)) {
                    listener?.unlockEpisode(next) { success ->
                        if (success) {
                            clearEpisodeState(page)
                            currentVideoView?.seekTo(0)
                            currentVideoView?.start()
                        }
                    }
                } else {
                    // start() resumes a paused episode where it stopped and plays a finished one again.
                    currentVideoView?.start()
                }
            }
        }
    }

    /**
     * Called from onDestroyView. Listeners are detached before stopping so the players' last
     * events don't reach this fragment, and currentPosition returns to -1 so a later resume finds
     * nothing to play.
     */
    private fun releaseAll() {
        currentVideoView = null
        activeVideoViews.forEach { vv ->
            vv.setOnReceiverEventListener(null)
            vv.setOnPlayerEventListener(null)
            vv.stopPlayback()
        }
        activeVideoViews.clear()
        currentPosition = -1
    }

    // Stops and forgets players that are three or more pages away from the current one.
    private fun stopDistantPlayers(center: Int) {
        val it = activeVideoViews.iterator()
        while (it.hasNext()) {
            val vv = it.next()
            // Players without an Int tag are kept. For center 5, players tagged 2 or 8 are
            // stopped, and those tagged 3 to 7 stay.
            val pos = vv.tag as? Int ?: continue
            if (abs(center - pos) >= 3) {
                vv.stop()
                it.remove()
            }
        }
    }

    private fun resumePlayback() {
        // Needs window focus and a selected page; fromStart false keeps the current playhead.
        if (requireActivity().hasWindowFocus() && currentPosition >= 0) {
            onSelected(currentPosition, fromStart = false)
        }
    }

    private val adapter = EpisodeAdapter()

    companion object {
        fun newInstance(drama: Drama) = PlayFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", drama)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDrama = arguments?.getParcelable("data") ?: Drama()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return requireBinding().root
    }

    override fun onDestroyView() {
        releaseAll()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses every tracked player, not only the current one.
        activeVideoViews.forEach { it.pause() }
    }

    override fun onResume() {
        super.onResume()
        // currentPosition + 1 is the current page number, and a locked episode is not resumed.
        // With currentPosition at -1 this checks page 0, which is out of range and so counts as
        // unlocked; resumePlayback then returns without playing. Focus is checked 200 ms later,
        // when resumePlayback runs.
        if (!isLocked(currentPosition + 1)) {
            requireBinding().recyclerView.postDelayed({ resumePlayback() }, 200)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        requireBinding().backButton.setOnClickListener { onBackClicked(it) }

        // mDrama.current is a 1-based page to open on. It is cleared once used, so later layout
        // completions just play the position they report.
        var initialPage: Int? = mDrama.current

        mViewPagerLayoutManager.setOnViewPagerListener(object : ViewPagerLayoutManager.OnViewPagerListener {
            override fun onInitComplete(position: Int) {
                currentPosition = position
                if (initialPage != null) {
                    // Example: current 4 means position 3. If the first laid-out position is 3, it
                    // plays at once; otherwise a scroll to page 4 is queued with post and nothing
                    // plays here.
                    if (currentPosition == initialPage!! - 1) {
                        onSelected(position)
                        initialPage = null
                    } else {
                        requireBinding().recyclerView.post {
                            scrollToPage(initialPage!!)
                            initialPage = null
                        }
                    }
                } else {
                    onSelected(position)
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only leaving the current page pauses playback; releasing any other page does
                // nothing.
                if (currentPosition == position) {
                    currentVideoView?.pause()
                }
            }

            override fun onPageSelected(position: Int, isNext: Boolean, isBottom: Boolean) {
                // Repeated selection of the same position is ignored so the player is not
                // restarted from zero.
                if (currentPosition == position) return
                onSelected(position)
            }
        })

        requireBinding().recyclerView.layoutManager = mViewPagerLayoutManager
        requireBinding().recyclerView.adapter = adapter
    }

    private fun onBackClicked(view: View) {
        hostActivity.finish()
    }

    // fromStart is false when playback resumes on the same page, which then goes on where it paused.
    private fun onSelected(position: Int, fromStart: Boolean = true) {
        // The label and the listener both use the 1-based page; position must lie within episodes
        // or the lookup throws.
        requireBinding().indexText.text = "第${position + 1}集"
        listener?.onEpisodeChanged(position + 1, episodes[position])

        // The first attached child is taken as the selected page's holder. With no child laid out
        // the method stops here and currentPosition is left unchanged.
        val view = requireBinding().recyclerView.getChildAt(0) ?: return
        val viewHolder = requireBinding().recyclerView.getChildViewHolder(view)
        currentHolder = viewHolder as? BaseViewHolderWithBinding<ItemPlayBinding>
        currentHolder?.apply {
            val binding = this.binding
            // Every tracked player is paused and loses its listeners, so events reach this
            // fragment only from the new current player.
            activeVideoViews.forEach { vv ->
                vv.setOnReceiverEventListener(null)
                vv.setOnPlayerEventListener(null)
                vv.pause()
            }
            stopDistantPlayers(position)
            currentVideoView = binding.videoView

            activeVideoViews.add(binding.videoView)

            currentVideoView!!.setOnReceiverEventListener(this@PlayFragment)
            currentVideoView!!.setOnPlayerEventListener(this@PlayFragment)

            // Nothing plays until the listener reports success; then the episode's lock is cleared
            // locally and it starts from zero.
            if (isLocked(position + 1)) {
                listener?.unlockEpisode(position + 1) { success ->
                    if (success) {
                        clearEpisodeState(position)
                        binding.videoView.seekTo(0)
                        binding.videoView.start()
                    }
                }
            } else {
                if (fromStart) currentVideoView?.seekTo(0)
                currentVideoView?.start()
            }

            currentPosition = position
        }
    }

    override fun onPlayerEvent(event: Int, bundle: Bundle?) {
        when (event) {
            // player state changed
            OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE -> {
                listener?.onPlayingChanged(currentVideoView?.isPlaying == true)
            }

            // playback finished: move on to the next episode
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                // currentPosition + 1 is the current page, so adding 1 again gives the next page:
                // from position 2 (page 3) it scrolls to page 4, i.e. position 3, half a second
                // after completion.
                requireBinding().recyclerView.postDelayed({ scrollToPage(currentPosition + 1 + 1) }, 500)
            }
        }
    }

    override fun onReceiverEvent(event: Int, bundle: Bundle?) {
        when (event) {
            // seek request from the control cover
            -66005 -> {
                // A missing bundle seeks to 0.
                val progress = bundle?.getInt("int_data") ?: 0
                currentVideoView?.seekTo(progress)
            }
        }
    }

    private fun clearEpisodeState(index: Int) {
        // index is a 0-based position. Setting lock to 0 makes isLocked false for that page from
        // then on, and an out-of-range index is ignored.
        episodes.getOrNull(index)?.lock = 0
    }

    private fun requireBinding(): FragmentPlayBinding {
        return mBinding
    }

    private fun initData() {
        lifecycleScope.launch {
            // The list is cleared only after the fetch returns, so the old episodes stay shown
            // while it runs. A null result or null list leaves the list empty.
            val episodeDetail = Api.fetchDramaEpisodeDetail(mDrama.dramaId)
            episodes.clear()
            adapter.notifyDataSetChanged()
            if (episodeDetail != null) {
                val e = episodeDetail.list
                if (e != null) {
                    episodes.addAll(e)
                    adapter.notifyDataSetChanged()

                    // Collects the num of each episode whose lock is 0; the set is delivered only
                    // if a listener is already set.
                    val freeSet = mutableSetOf<Int>()
                    e.forEach {
                        if (it.lock == 0) {
                            freeSet.add(it.num)
                        }
                    }
                    listener?.onFreeEpisodesLoaded(freeSet)
                }
            }
        }
    }

    fun scrollToPage(page: Int) {
        // page is 1-based; page 1 goes to position 0.
        mViewPagerLayoutManager.scrollToPosition(page - 1)
    }

    fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    inner class EpisodeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPlayBinding>>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemPlayBinding> {
            val binding = ItemPlayBinding.inflate(LayoutInflater.from(hostActivity), parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun getItemCount(): Int {
            return episodes.size
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPlayBinding>,
            position: Int
        ) {
            val item = episodes[position]

            val binding = holder.binding
            // The tag records the 0-based position that the toggle callback and stopDistantPlayers
            // compare against.
            binding.videoView.tag = position

            // Each bind replaces the receiver group, so the cover always carries the position
            // being bound.
            binding.videoView.setReceiverGroup(ReceiverGroup().apply {
                addReceiver(
                    "control",
                    PlayControlCover(binding.videoView.context, position, mPlayToggleCallback)
                )
            })
            binding.videoView.setDataSource(DataSource(item.video?.url))
        }

    }

    /**
     * All page numbers here are 1-based, and unlockEpisode must call back with true before a
     * locked episode plays.
     */
    interface PlayerListener {
        fun onPlayingChanged(isPlaying: Boolean)
        fun onEpisodeChanged(page: Int, episodeInfo: Episode)
        fun unlockEpisode(page: Int, callback: (Boolean) -> Unit)
        fun onFreeEpisodesLoaded(freeSet: Set<Int>)
    }


    fun getEpisode(page: Int): Episode? {
        // page is 1-based; an out-of-range page gives null.
        return episodes.getOrNull(page - 1)
    }

    fun isLocked(page: Int): Boolean {
        // VIP users find every page unlocked. Otherwise only lock == 1 counts as locked, and pages
        // outside the list report unlocked.
        return if (PaySdk.isVip()) false else episodes.getOrNull(page - 1)?.lock == 1
    }
}
