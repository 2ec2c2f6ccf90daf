/*
 * Holds the mine screen's observable values, which MineFragment.initData fills and initView binds
 * to views.
 */
package com.eltaria.callshow.mine

import callshow.common.mine.BaseMineViewModel

import com.telravik.tool.base.live.Live

class MineViewModel : BaseMineViewModel() {

    val appNameLive = Live<String>()
    val versionLive = Live<String>()
    val collectLabelLive = Live<String>()
    val collectIconLive = Live<Int>()
    val settingLabelLive = Live<String>()
    val settingIconLive = Live<Int>()

}
