/*
 * Keeps a process-wide record of live activities as weak references, with the newest last, so code
 * without an Activity at hand can reach the top screen or finish screens by instance, by class
 * name or all at once. Activities are pushed on creation and removed on destruction.
 */
package app.activity

import android.app.Activity
import com.renvarel.collect.business.MainStActivity
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityStack {

    /**
     * Weak references let a destroyed activity be collected even if it is never removed, but
     * cleared entries still count in getSize.
     */
    private val stack = Stack<WeakReference<Activity>>()

    // 压栈,创建activity的时候将activity压栈
    fun push(activity: Activity) {
        stack.add(WeakReference(activity))
    }

    // 获取栈顶的activity
    fun getTopActivity(): Activity? {
        return stack.lastOrNull()?.get()
    }

    // 删除指定的activity
    fun removeActivity(activity: Activity) {
        // Only the first entry, oldest first, whose referent equals the activity is cleared and
        // dropped; if nothing matches, nothing happens.
        stack.firstOrNull { it.get() == activity }?.let { ref ->
            ref.clear()
            stack.remove(ref)
        }
    }

    // 结束指定class的activity
    fun finishActivityByName(className: String) {
        stack.firstOrNull { it.get()?.javaClass?.name == className }?.let { ref ->
            ref.get()?.finish()
            ref.clear()
            stack.remove(ref)
        }
    }

    // 结束栈中除指定的activity外的所有activity
    fun finishAllExcept(activity: Activity) {
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            if (ref.get() != activity) {
                ref.get()?.finish()
                ref.clear()
                iterator.remove()
            }
        }
    }

    // 结束所有的activity，退出app所有界面都finish
    fun finishAll() {
        for (ref in stack) {
            ref.get()?.finish()
            ref.clear()
        }
        stack.clear()
    }

    fun finishMainActivity() {
        finishActivityByName(MainStActivity::class.java.name)
    }

    fun getSize(): Int {
        return stack.size
    }
}
