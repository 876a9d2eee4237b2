/*
 * Full-screen image pager that opens on startIndex, shows a 1-based "position/total" label, and
 * closes when an image is tapped. The label is set once from startIndex and then rewritten by the
 * page-change callback on every selection.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogImagePagerBinding
import com.renvarel.collect.adapter.PhotoPagerAdapter

class ImagePreviewDialog2(activity: Activity, private val urls: List<String>, private val startIndex: Int) :
    BaseDialog<DialogImagePagerBinding>(activity) {

    override fun createBinding() = DialogImagePagerBinding.inflate(layoutInflater)

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 显示指示器
        binding.indicatorText.text = "${startIndex + 1}/${urls.size}"
        binding.viewPager.run {
            // The adapter gets a new mutable copy of urls, and its item click closes the whole
            // preview.
            adapter = PhotoPagerAdapter(urls.toMutableList()).apply { setOnItemClickListener { _, _, _ -> dismiss() } }
            // Passing false jumps straight to the page without a scroll animation.
            setCurrentItem(startIndex, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicatorText.text = "${position + 1}/${urls.size}"
                }
            })
            // Swiping is turned off when there are fewer than two images, including an empty list.
            isUserInputEnabled = urls.size > 1
        }
    }
}
