/*
 * Base fragment that inflates a view binding, runs initView and then loadData, and shows or hides
 * a loading dialog on events from a BaseViewModel. loadData runs either as soon as the view exists
 * or on the first resume. onCreateView builds the binding through createBinding, and onViewCreated
 * wires the loading observer and initView. The loaded flag is cleared along with the binding in
 * onDestroyView, so loadData runs once per view.
 */
package com.renvarel.collect.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.renvarel.collect.dialog.LoadingDialog
import com.renvarel.collect.viewmodel.BaseViewModel

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    val binding: V get() = _binding!!
    val mContentBinding: V get() = binding

    var loaded = false
        private set

    val baseViewModel by lazy {
        createBaseViewModel()
    }

    val loadingDialog by lazy {
        // Null when the fragment has no activity at first access, and lazy keeps that null for the
        // fragment's life.
        activity?.let {
            LoadingDialog(it)
        }
    }

    open fun isLazyLoad(): Boolean = false

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): V

    abstract fun initView()

    abstract fun loadData()

    open fun createBaseViewModel(): BaseViewModel {
        return getFragmentViewModel(BaseViewModel::class.java)
    }

    fun <T : ViewModel> getActivityViewModel(clazz: Class<T>): T? {
        // Returns null instead of throwing when the fragment is not attached to an activity.
        return obtainViewModel(activity ?: return null, clazz)
    }

    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
        ViewModelProvider(owner).get(clazz)

    fun <T : ViewModel> getFragmentViewModel(clazz: Class<T>): T =
        ViewModelProvider(this).get(clazz)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = createBinding(inflater, container)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        // In lazy mode loadData runs on the first resume after each new view, because
        // onDestroyView clears loaded.
        if (isLazyLoad() && !loaded) {
            loaded = true
            loadData()
            this::class.simpleName

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoadingEvent()
        initView()
        if (!isLazyLoad()) {
            loaded = true
            loadData()
        }
    }


    open fun observeLoadingEvent() {
        // Skips registering when the LiveData already has an active observer, so a second call
        // adds none.
        if (!baseViewModel.loading.hasActiveObservers()) {
            baseViewModel.loading
                .observe(viewLifecycleOwner) {
                    when (it.code) {
                        "show_loading" -> {
                            if (loadingDialog?.isShowing != true) {
                                loadingDialog?.show()
                            }
                        }
                        "hide_loading" -> {
                            loadingDialog?.dismiss()
                        }
                    }
                }
        }
    }
}
