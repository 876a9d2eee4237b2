/*
 * Shows the home screen header, with the chosen supplier's name and logo, a search bar and a scan
 * icon, and hosts a list fragment in a container placed below that header. initView wires the
 * clicks, then posts the list setup so it runs after layout, and listens to the activity-scoped
 * MainViewModel error stream. loadData fetches the advertisement detail and fills the header. An
 * error whose code is "home_page_pull_refresh" makes the header load again.
 */
package com.renvarel.collect.business.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.api.ApiRepository
import binding.HomePageBinding
import com.blankj.utilcode.util.PermissionUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.business.goods.SearchStActivity
import com.renvarel.collect.business.qr.ScanStActivity
import com.renvarel.collect.dialog.PermissionFunctionDialog
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.MainViewModel
import com.rs.permission.AndPermission

class HomePageStFragment : BaseFragment<HomePageBinding>() {

    /**
     * Shared with the host activity and possibly null, so every use goes through a safe call.
     */
    private val mainViewModel by lazy { getActivityViewModel(MainViewModel::class.java) }

    companion object HomePageCompanion {
        fun newInstance() = HomePageStFragment()
    }

    private fun addListFragment() {
        // place the list below the title bar and the search bar
        (binding.fragmentContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val m = (binding.clTitle.layoutParams as? ViewGroup.MarginLayoutParams)
            // Heights are read here, which is why initView posts this call until after layout. For
            // example, a 120px title with a 20px top margin, a 100px search bar and a space_10 of
            // 30px gives a top margin of 270px.
            params.topMargin = binding.clTitle.height + (m?.topMargin ?: 0) + binding.searchBar.height + resources.getDimension(R.dimen.space_10).toInt()
        }

        // Adds the list only when the container is empty, so a fragment restored after recreation
        // is not stacked under a second one.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            // Allowing state loss keeps a posted callback that runs after the state was saved from
            // throwing.
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, HomePageListStFragment.create2())
                .commitAllowingStateLoss()
        }
    }

    private fun openSearch(view: View) {
        SearchStActivity.start(view.context)
    }

    private fun onScanClick(view: View) {
        // With camera permission already held, the scanner opens at once with no dialog.
        if (AndPermission.hasPermissions(view.context, android.Manifest.permission.CAMERA)) {
            ScanStActivity.start(view.context)
            return
        }
        // When the fragment is detached there is no activity, so the click does nothing.
        activity?.run {
            // The lambda issues the system camera request: a full grant opens the scanner, and
            // anything else shows a toast.
            PermissionFunctionDialog(this, 2) {
                PermissionUtils.permission(android.Manifest.permission.CAMERA)
                    .callback { isAllGranted, _, _, _ ->
                        if (isAllGranted) {
                            ScanStActivity.start(view.context)
                        } else {
                            ToastUtils.showTextToast("缺少必要权限")
                        }
                    }
                    .request()
            }.show()
        }
    }

    override fun initView() {
        binding.searchBar.setOnClickListener { openSearch(it) }
        // Debounced with a 1200L interval so that quick repeated taps do not stack permission
        // flows or scanner screens.
        binding.ivScan.setOnDebouncedClickListener(1200L) { onScanClick(it) }
        binding.fragmentContainer.post {  addListFragment() }
        // The fragment is the lifecycle owner, so events only arrive while it is active.
        mainViewModel?.error?.observe(this) {
            if ("home_page_pull_refresh" == it.code) {
                loadData()
            }
        }
    }

    override fun loadData() {
        baseViewModel.doRequest({
            ApiRepository.getAdvertisementDetail(UserSession.chosenSupplierId)
        }, false) {
            binding.tvName.setText(it.content?.name ?: "")
            // A null or empty URL hides the logo, but the loader is still called with an empty
            // string.
            it.content?.appLogo.let { imgUrl ->
                binding.ivLogo.isVisible = imgUrl.isNullOrEmpty().not()
                ImgLoadUtil.loadImage(imgUrl ?: "", binding.ivLogo)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, parent, false)
    }
}
