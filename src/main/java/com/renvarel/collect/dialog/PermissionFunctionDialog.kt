/*
 * Builds a ConfirmDialog3 in init whose title and message are picked from type. show opens it only
 * when it is not already showing, so repeated calls do not reopen it.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.util.Pair

class PermissionFunctionDialog(activity: Activity, type: Int, listener: (() -> Unit)?)
{
	val dialog: Dialog

	fun show()
	{
		if (!dialog.isShowing)
		{
			dialog.show()
		}
	}

	companion object
	{
		const val SDCARD_FUNCTION = 1
		const val CAMERA_FUNCTION = 2
	}

	init
	{
		// Any type other than SDCARD_FUNCTION or CAMERA_FUNCTION gets the general storage notice.
		val pair = when (type)
		{
			SDCARD_FUNCTION ->
			{
				Pair(
					"读写设备照片和文件权限说明",
					"便于您使用该功能选择相册图片，上传用户资质、反馈问题截图等信息。请您确认授权，否则无法使用此功能。"
				    )
			}
			CAMERA_FUNCTION ->
			{
				Pair(
					"拍摄照片和录制视频权限",
					"便于您使用该功能拍摄照片，上传用户资质、反馈问题截图，录制视频、扫一扫等功能。请您确认授权，否则无法使用此功能。"
				    )
			}
			else            ->
			{
				Pair("温馨提示", "缺少手机存储权限，不能正常访问相册，请前往开启存储权限")
			}
		}

		// The right button runs the listener through PermissionListenerAction. A null listener
		// runs nothing.
		dialog = ConfirmDialog3(
			activity = activity,
			title = pair.first,
			content = pair.second,
			onRightClick = PermissionListenerAction(listener)
		                       )
	}
}
