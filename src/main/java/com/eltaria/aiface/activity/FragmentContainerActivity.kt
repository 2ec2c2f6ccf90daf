/*
 * Picks one of five fragments from the routed activityName and puts it into the fragment
 * container, handing the same name on as the fragment's "activityName" argument. The close image
 * gets a listener built around this activity.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.ActivityFragmentContainerBinding
import com.eltaria.aiface.fragment.BeautyFragment
import com.eltaria.aiface.fragment.ChangeAgeFragment
import com.eltaria.aiface.fragment.ChangeHairFragment
import com.eltaria.aiface.fragment.FixPictureFragment
import com.eltaria.aiface.fragment.TemplateCategoryFragment
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.FragmentContainerCloseListener

/** Hosts the AI-face function named by [activityName] (the home grid's entries). */
@Route(path = "/aiface/FragmentContainerActivity")
class FragmentContainerActivity : AbstractActivity<ActivityFragmentContainerBinding>() {

    @Autowired
    @JvmField
    var activityName = ""

    override fun getBinding(inflater: LayoutInflater) = ActivityFragmentContainerBinding.inflate(inflater)

    override fun initView() {
        binding.imageView.setOnClickListener(FragmentContainerCloseListener(this))
    }

    override fun initData() {
        // Any name other than the four listed ones, the empty default included, opens
        // TemplateCategoryFragment, so a new function needs its own case here.
        val fragment: Fragment = when (activityName) {
            "变换年龄" -> ChangeAgeFragment()
            "换发型" -> ChangeHairFragment()
            "图片美颜" -> BeautyFragment()
            "照片修复" -> FixPictureFragment()
            else -> TemplateCategoryFragment()
        }
        fragment.arguments = bundleOf("activityName" to activityName)
        // replace keeps a single fragment in the container. commitAllowingStateLoss still commits
        // after state is saved, and that change is lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }
}
