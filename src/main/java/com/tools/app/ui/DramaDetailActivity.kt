/*
 * Shows the drama passed in the intent and hosts a PlayFragment for its episodes, acting as the
 * fragment's listener. The header buttons change that one Drama object in place and save it
 * through the DAO's upsert. The fragment's callbacks record the current page and the free episodes
 * on the same object. Unlocking opens UnlockDialog and passes its result back to the fragment.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.ui.binding.DramaDetailActivityBinding
import com.straw.berry.video.R
import com.tools.app.base.BaseActivity
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.mvi.Episode
import com.tools.app.ui.dialog.DramaChooseDialog
import com.tools.app.ui.dialog.UnlockDialog

/**
 * 短剧详情：PlayFragment 播放剧集，标题、简介、追剧、点赞、分享、选集
 */
class DramaDetailActivity : BaseActivity(), PlayFragment.PlayerListener {
    private val binding by lazy { DramaDetailActivityBinding.inflate(layoutInflater) }
    private lateinit var drama: Drama
    private lateinit var playFragment: PlayFragment
    /**
     * Lazy so it is built only after drama and playFragment are set in onCreate; choosing an
     * episode scrolls the player to that page.
     */
    private val chooseDialog by lazy { DramaChooseDialog(this, drama) { playFragment.scrollToPage(it) } }

    override fun isImmersiveEnabled() = true
    override fun isStatusBarLightMode() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without the extra, an empty Drama() is used instead of failing.
        drama = intent.getParcelableExtra(EXTRA) ?: Drama()
        binding.title.text = drama.title
        binding.desc.text = drama.desc
        binding.script.isVisible = !drama.scriptName.isNullOrEmpty()
        // The text is set even when the view is hidden; only the visibility above decides whether
        // it shows.
        binding.script.text = getString(R.string.script_from, drama.scriptName)
        binding.follow.isSelected = drama.follow
        binding.follow.setOnClickListener {
            // Flips the in-memory flag and the button state, then writes the whole drama to the
            // database.
            drama.follow = !drama.follow
            it.isSelected = drama.follow
            AppDatabase.instance.dramaDao().upsert(drama)
        }
        // The thumb-up only toggles its selected look; nothing is stored.
        binding.thumbUp.setOnClickListener { it.isSelected = !it.isSelected }
        binding.share.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, drama.title)
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }
        binding.choose.setOnClickListener { chooseDialog.show() }
        playFragment = PlayFragment.newInstance(drama).apply { setListener(this@DramaDetailActivity) }
        // commitNow attaches the fragment right away, so the dialogs and callbacks that use
        // playFragment find it added.
        supportFragmentManager.beginTransaction().replace(R.id.container, playFragment).commitNow()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        binding.play.isVisible = !isPlaying
    }

    /** 记录当前集并标记已播放 */
    override fun onEpisodeChanged(page: Int, episodeInfo: Episode) {
        // The page becomes the drama's current episode and the drama is saved, so the watched list
        // picks it up.
        drama.current = page
        drama.markPlayed()
        AppDatabase.instance.dramaDao().upsert(drama)
    }

    override fun unlockEpisode(page: Int, callback: (Boolean) -> Unit) {
        // A page with no episode sends an empty id. On success the page is added to the drama's
        // free ids before the fragment's callback runs.
        UnlockDialog(this, drama, page, playFragment.getEpisode(page)?.id.orEmpty()) { ok ->
            if (ok) drama.addFreeIds(listOf(page))
            callback(ok)
        }.apply { setDialogTitle(getString(R.string.drama_index, page)) }.show()
    }

    override fun onFreeEpisodesLoaded(freeSet: Set<Int>) {
        drama.updateFreeSet(freeSet)
    }

    companion object {
        private const val EXTRA = "drama"

        fun start(context: Context, drama: Drama) {
            val intent = Intent(context, DramaDetailActivity::class.java).putExtra(EXTRA, drama)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
