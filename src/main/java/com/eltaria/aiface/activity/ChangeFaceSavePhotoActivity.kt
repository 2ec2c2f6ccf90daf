package com.eltaria.aiface.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.databinding.ActivityChangeFaceSavePhotoBinding
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.ChangeFaceSavePhotoCloseListener

/** Tells that the made photo was saved to the gallery. */
@Route(path = "/aiface/ChangeFaceSavePhotoActivity")
class ChangeFaceSavePhotoActivity : AbstractActivity<ActivityChangeFaceSavePhotoBinding>() {

    override fun getBinding(inflater: LayoutInflater) = ActivityChangeFaceSavePhotoBinding.inflate(inflater)

    override fun initView() {
        binding.ivBack.setOnClickListener(ChangeFaceSavePhotoCloseListener(this))
    }

    override fun initData() {}
}
