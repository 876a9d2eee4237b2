/*
 * Runs a splash page whose three clickable views lead to login and which hosts the recommend list
 * as a child fragment. Each click calls navigateToLogin. That method sets a "splash_to_login"
 * MultipleHandleEvent on the activity-scoped SplashViewModel's error LiveData, which is the same
 * event the list's item taps send.
 */
package com.renvarel.collect.business.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RelativeItemBinding
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SplashViewModel

class SplashMain1StFragment : BaseFragment<RelativeItemBinding>() {

    companion object StFragmentFactory {
        fun newInstance(): SplashMain1StFragment {
            return SplashMain1StFragment()
        }
    }

    val mSplashViewModel by lazy {
        getActivityViewModel(SplashViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): RelativeItemBinding {
        return RelativeItemBinding.inflate(inflater, group, false)
    }

    override fun initView() {
        binding.innerLayout.setDebouncedClick {
            navigateToLogin()
        }
        binding.image2.setDebouncedClick {
            navigateToLogin()
        }
        binding.text2.setDebouncedClick {
            navigateToLogin()
        }
        // After recreation, the child manager restores the existing list fragment, so adding only
        // when the container is empty prevents a second copy.
        if (childFragmentManager.findFragmentById(binding.relativeLayout.id) == null) {
            childFragmentManager.beginTransaction().add(
                binding.relativeLayout.id,
                SplashMain1RecommendStFragment.newInstance()
            ).commitAllowingStateLoss()
        }
    }

    fun navigateToLogin() {
        // If the activity view model is null, the safe calls skip this and no navigation event is
        // sent.
        mSplashViewModel?.error?.value =
            MultipleHandleEvent("splash_to_login")
    }

    /**
     * There is nothing to fetch here, because the child list fragment loads its own pages.
     */
    override fun loadData() {
    }
}
