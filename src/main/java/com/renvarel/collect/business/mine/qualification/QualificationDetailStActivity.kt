/*
 * Hosts PlatformQualificationStFragment in a frame to show one qualification application opened
 * from the record list. start puts the record id in the "id" extra. initView reads it back,
 * defaulting to 0, and creates the fragment with the "from_apply_record" source.
 */
package com.renvarel.collect.business.mine.qualification

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.ContainerFrameBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.BaseViewModel

/**
 * 资质申请详情
 */
class QualificationDetailStActivity:BaseActivity<ContainerFrameBinding,BaseViewModel>(){
    companion object{
        fun start(context: Context,id:Int){
            context.startActivity(Intent(context,QualificationDetailStActivity::class.java).putExtra("id",id))
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_qualification_detail
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun createContentBinding(content: View): ContainerFrameBinding {
        return ContainerFrameBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = this.getString(R.string.title_qualification)
        )
    }

    override fun initView() {
        // Checking the container first stops a recreated activity, whose fragment manager restores
        // the earlier fragment, from adding a second copy.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameContainer.id) == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved; the
            // cost is that the transaction may be lost if the activity is later restored.
            supportFragmentManager.beginTransaction().add(mContentBinding.frameContainer.id, PlatformQualificationStFragment.newInstance("from_apply_record",intent?.getIntExtra("id",0).intOrZero())).commitAllowingStateLoss()
        }
    }
}
