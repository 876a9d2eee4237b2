/*
 * Drives the search screen end to end under Robolectric. It opens the screen from the main
 * screen's search bar, checks that an empty search is refused by toast, and waits for typed text
 * to bring up tip rows. It then runs two searches, one by the keyboard's search action and one by
 * the title text, and each opens the goods list. Last, it reads the history box, newest first, and
 * expects the clear icon to empty it and show the empty layout.
 */
package com.renvarel.collect.business.goods

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsTestKit.click
import com.renvarel.collect.business.goods.GoodsTestKit.next
import com.renvarel.collect.business.goods.GoodsTestKit.waitFor
import com.renvarel.collect.business.goods.GoodsTestKit.waitToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search from the home page: tips while typing, an empty search refused, searches kept as local history, history cleared. */
@RunWith(RobolectricTestRunner::class)
class SearchStActivityTest {
    @Test
    fun searchWithTipsHistoryAndClearing() {
        val main = GoodsTestKit.main()
        click(main.findViewById(R.id.searchBar)!!)
        val search = next(SearchStActivity::class.java)
        val edit = search.findViewById<EditText>(R.id.edit_text)!!
        val history = search.findViewById<FlexboxLayout>(R.id.flex_layout)!!
        // The title text is tapped while the field is still empty, so it must show the toast
        // instead of opening a list.
        click(search.findViewById<TextView>(R.id.title_text)!!)
        waitToast("请输入搜索内容")
        edit.setText("胶囊")
        val tips = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The wait needs the tips list visible and holding at least two rows, as the server
        // answers for that word.
        waitFor("tips") { tips.visibility == View.VISIBLE && tips.adapter!!.itemCount >= 2 }
        // The keyboard's search action is the first way to search; the title text is the second.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("胶囊", next(GoodsListStActivity::class.java).findViewById<TextView>(R.id.tvSearchWord)!!.text.toString())
        edit.setText("口罩")
        click(search.findViewById<TextView>(R.id.title_text)!!)
        next(GoodsListStActivity::class.java)
        // History is read on the search screen, which stays open under the list screen. Two
        // children means both words were kept.
        waitFor("history") { history.childCount == 2 }
        // The newer word comes first.
        assertEquals(listOf("口罩", "胶囊"), (0 until 2).map { (history.getChildAt(it) as TextView).text.toString() })
        click(search.findViewById(R.id.third_image)!!)
        waitFor("cleared") { history.childCount == 0 && search.findViewById<View>(R.id.linear_layout)!!.visibility == View.VISIBLE }
    }
}
