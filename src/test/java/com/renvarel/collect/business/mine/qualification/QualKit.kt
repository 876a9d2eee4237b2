package com.renvarel.collect.business.mine.qualification

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.R
import com.renvarel.collect.business.mine.SettingsKit
import com.renvarel.collect.view.QlkCertificationImgViews
import com.ypx.imagepicker.ImagePicker
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Drives the qualification screens as a user would, against the shared API stand-in. */
object QualKit {
    /** Logs in and opens 我的资质 (the Mine tab's entry) once its own-qualification page has loaded. */
    fun open(user: String, password: String): QualificationsStActivity {
        SettingsKit.login(user, password)
        val a = Robolectric.buildActivity(QualificationsStActivity::class.java).setup().get()
        AppTestKit.waitFor("own qualification") { own(a)?.view?.findViewById<TextView>(R.id.tvShopName)?.text?.isNotEmpty() == true }
        return a
    }

    fun own(a: QualificationsStActivity) = a.supportFragmentManager.fragments.filterIsInstance<PlatformQualificationStFragment>().firstOrNull()

    /** Taps row [position] of [list] once it is laid out. */
    fun tapRow(list: RecyclerView, position: Int) {
        AppTestKit.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Adds a photo from the album (the picker's gallery folder) to item [position], as the user does through its add cell; the first one [asks] for the album's permissions. */
    fun addPhoto(views: QlkCertificationImgViews, position: Int, asks: Boolean = false) {
        ImagePicker.galleryDir = File(AppTestKit.app.cacheDir, "gallery").apply { mkdirs() }
        File(ImagePicker.galleryDir, "licence$position.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val before = views.data[position].qualifyData.orEmpty().count { it != "to_add_img" }
        AppTestKit.waitFor("item $position") { views.findViewHolderForAdapterPosition(position) != null }
        val cells = views.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        tapRow(cells, cells.adapter!!.itemCount - 1)
        AppTestKit.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.detail)!!)
        if (asks) AppTestKit.allowPermissions()
        AppTestKit.waitFor("uploaded photo") { views.data[position].qualifyData.orEmpty().count { it != "to_add_img" } == before + 1 }
    }
}
