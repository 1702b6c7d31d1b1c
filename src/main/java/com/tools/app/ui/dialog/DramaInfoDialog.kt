/*
 * Shows a drama's cover, title, description, optional script source and author, status and episode
 * count in a Material bottom sheet. Its delete, play and close buttons each dismiss the sheet
 * first; delete then runs the caller's callback and play opens the drama through openDrama.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogDramaInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.straw.berry.video.R
import com.tools.app.common.loadImage
import com.tools.app.common.openDrama
import com.tools.app.db.Drama

class DramaInfoDialog(
    private val context: Context,
    private val drama: Drama,
    deleteCallback: () -> Unit,
) : BottomSheetDialog(context) {

    private val binding: DialogDramaInfoBinding = DialogDramaInfoBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener(this::onCloseClick)
        binding.cover.loadImage(drama.coverImage)
        binding.title.text = drama.title
        binding.desc.text = drama.desc
        // Script source and author lines are optional: a null or empty value hides the view with
        // GONE so it takes no space.
        if (drama.scriptName.isNullOrEmpty()) {
            binding.scriptName.visibility = View.GONE
        } else {
            binding.scriptName.text = this.context.getString(R.string.script_from, drama.scriptName)
        }
        if (drama.scriptAuthor.isNullOrEmpty()) {
            binding.scriptAuthor.visibility = View.GONE
        } else {
            binding.scriptAuthor.text = this.context.getString(R.string.script_from_author, drama.scriptAuthor)
        }
        // Status text and the formatted episode count share one line, separated by two spaces.
        binding.total.text = "${drama.statusText}  ${context.getString(R.string.drama_count, drama.total)}"
        binding.delete.setOnClickListener { view -> onDeleteClick(deleteCallback, view) }
        binding.play.setOnClickListener(this::onDetailClick)
    }

    private fun onDeleteClick(deleteCallback: () -> Unit, view: View) {
        // Dismissing before the callback closes the sheet before whatever the caller does on
        // deletion runs.
        this.dismiss()
        deleteCallback()
    }

    private fun onDetailClick(view: View) {
        this.dismiss()
        this.context.openDrama(drama)
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
