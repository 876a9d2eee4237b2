/*
 * Drives a real RecyclerView with an ItemTouchHelper built on SwipeTouchCallback by sending it
 * synthetic touch events. The Rows adapter is also the ItemTouchListener the callback reports to,
 * so swipes and moves change its list directly. Each row is 100 px tall, so a y coordinate picks a
 * row: 0–99 is "a", 100–199 is "b", and so on. The tests check that a horizontal swipe removes a
 * row and that a drag reorders rows.
 */
package swipe

import adapter.BaseRecyclerAdapter
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class SwipeTouchCallbackTest {
    /**
     * Rows is both the adapter and the listener, so each callback changes items first and then
     * notifies, which keeps the item count in step with the RecyclerView.
     */
    class Rows(val items: MutableList<String>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(), ItemTouchListener {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
        override fun canSwipe() = true
        override fun onItemSwiped(position: Int) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
        override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
            // A swap of two positions is enough for a move, because a drag reports its steps
            // between positions as it goes.
            Collections.swap(items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts from a, b, c, d.
     */
    private val rows = Rows(mutableListOf("a", "b", "c", "d"))
    private lateinit var list: RecyclerView
    private lateinit var helper: ItemTouchHelper

    @Before
    fun show() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = rows }
        activity.setContentView(list)
        helper = ItemTouchHelper(SwipeTouchCallback(rows)).apply { attachToRecyclerView(list) }
        // Running the looper lets layout happen, so list.width and the row views exist before any
        // gesture is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses at (x, y), calls [pressed], moves by (dx, dy) in ten steps and lifts. */
    private fun gesture(x: Float, y: Float, dx: Float, dy: Float, pressed: () -> Unit = {}) {
        // All events share one down time. The moves are 16 ms apart, and the up event comes at t +
        // 176.
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        pressed()
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // Two seconds of looper time let the swipe or drop animation finish. A swiped row is
        // reported removed only after that animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun swipeRemovesTheRow() {
        // y = 150 falls in the second row, "b". A move of 80% of the list's width drags it
        // sideways far enough to count as a swipe.
        gesture(20f, 150f, list.width * 0.8f, 0f)
        assertEquals(listOf("a", "c", "d"), rows.items)
        // Only three children remain after the removal animation, so the RecyclerView dropped the
        // swiped row's view.
        assertEquals(3, list.childCount)
    }

    @Test
    fun dragMovesTheRow() {
        // startDrag runs after the down event, because the helper needs the pointer already down
        // to track it. Row "a" (y = 50) then moves 160 px down, past the middle of row "b" at y =
        // 150, which swaps the two rows.
        gesture(20f, 50f, 0f, 160f) { helper.startDrag(list.findViewHolderForAdapterPosition(0)!!) }
        assertEquals(listOf("b", "a", "c", "d"), rows.items)
        // The view at position 1 now shows "a", so the move reached the RecyclerView's views, not
        // just the list.
        assertEquals("a", (list.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text)
    }
}
