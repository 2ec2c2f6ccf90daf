/*
 * Copies songPosition from the launching intent's extras into DailySpecialSongActivity, keeping
 * the field's current value when the extra is absent.
 */
package com.eltaria.callmodule.ringtone.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class DailySpecialSongActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target fails at the !!, and a target of any other type fails at the cast.
        val substitute = target as DailySpecialSongActivity?
        substitute!!.songPosition =
            substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.songPosition)
    }
}
