/*
 * Lets the user pick a photo source. A title click sends CAMERA (0) and a detail click sends ALBUM
 * (1) to the callback, then the dialog closes. A subtitle click closes it without calling the
 * callback. The binding comes from createBinding through BaseDialog.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.renvarel.collect.utils.setDebouncedClick
import app.binding.LineItemBinding2

class PhotoSelectDialog(val activity: Activity, val callback: (Int) -> Unit) : BaseDialog<LineItemBinding2>(activity)
{
	companion object
	{
		const val CAMERA = 0
		const val ALBUM = 1
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding.apply {
			title.setDebouncedClick {
				onTakePhotoClick(
					it
				                 )
			}
			detail.setDebouncedClick {
				onAlbumClick(
					it
				            )
			}
			subtitle.setOnClickListener {
				onCancelClick(
					it
				             )
			}
		}
	}

	override fun createBinding(): LineItemBinding2
	{
		return LineItemBinding2.inflate(layoutInflater)
	}

	private fun onTakePhotoClick(view: View)
	{
		// The choice is reported before dismiss, so the caller gets it while the dialog is still
		// open.
		callback(
			CAMERA
		        )
		dismiss()
	}

	private fun onAlbumClick(view: View)
	{
		callback(
			ALBUM
		        )
		dismiss()
	}

	private fun onCancelClick(view: View)
	{
		dismiss()
	}
}
