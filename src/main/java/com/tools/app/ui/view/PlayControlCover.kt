package com.tools.app.ui.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.kk.taurus.playerbase.receiver.BaseCover

/** The page's control layer: a tap toggles play/pause of the page at [position], the seek bar asks the player to seek (-66005). */
class PlayControlCover(context: Context, private val position: Int, private val onToggle: (Int) -> Unit) : BaseCover(context) {
    private lateinit var seekBar: SeekBar

    override fun onCreateCoverView(context: Context): View = FrameLayout(context).apply {
        // The page index is passed so the owner knows which page was tapped.
        setOnClickListener { onToggle(position) }
        seekBar = SeekBar(context)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {
                // Seeks once, when the thumb is released, to the bar's progress in ms; dragging
                // alone does not seek.
                notifyReceiverEvent(-66005, Bundle().apply { putInt("int_data", bar.progress) })
            }
        })
        addView(seekBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Playback progress in ms, as PlayerBase's timer reports it to its covers. */
    override fun onTimerUpdate(curr: Int, duration: Int, bufferPercentage: Int) {
        // max is set before progress, so progress is not clamped to an older, smaller max.
        seekBar.max = duration
        seekBar.progress = curr
    }
}
