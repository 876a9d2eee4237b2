/*
 * Abstract base for dialogs whose content comes from a ViewBinding supplied by the subclass.
 * onCreate runs a fixed sequence: build the binding, set it as content, apply the window
 * attributes, then attach a lifecycle observer to the host activity. Subclasses implement
 * createBinding, may override applyWindowLayout, and must call super.onCreate before touching
 * binding.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity

abstract class BaseDialog<T : ViewBinding>(activity: Activity, @StyleRes themeResId: Int) : Dialog(activity, themeResId) {

    // 默认弹窗主题样式
    constructor(activity: Activity) : this(activity, themeResId = R.style.dialog_default)

    private val hostActivity: Activity = activity

    lateinit var binding: T
    /**
     * Plain alias of binding; like binding, it throws if read before onCreate has assigned it.
     */
    val mBinding: T get() = binding

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created first because setContentView and every subclass onCreate read it
        // once super.onCreate returns.
        binding = createBinding()
        setContentView(binding.root)
        applyWindowLayout()
        bindLifecycle()
    }

    /**
     * Each call registers a fresh observer that is never removed; onCreate calls it once per
     * onCreate.
     */
    fun bindLifecycle() {
        // The observer is only added when the owning activity is a BaseActivity. For any other
        // activity, the dialog is not dismissed automatically on destroy.
        if (hostActivity is BaseActivity<*, *>) {
            hostActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // 窗口创建后执行一次
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    // 每次返回界面（Activity）都会触发这个接口
                    super.onResume(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    // 当App切换到后台时会执行这个接口
                    super.onStop(owner)
                }

                // Of all the callbacks, only onDestroy acts: a dialog that is still showing when
                // its host activity is destroyed is dismissed here.
                override fun onDestroy(owner: LifecycleOwner) {
                    // 窗口销毁后执行一次
                    super.onDestroy(owner)
                    if (isShowing) {
                        dismiss()
                    }
                }
            })
        }
    }

    /**
     * The default layout edits the current window attributes in place: full width, height fitted
     * to content, anchored at the bottom.
     */
    open fun applyWindowLayout() {
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
    }
}
