/*
 * Reads the guide config list into ConsentManager's static flags, then dispatches the given
 * ConsentManager on success and on failure alike. A null, empty or failed response still continues
 * the flow, with the flags unchanged.
 */
package com.eltaria.callmodule.guide

import callshow.common.bean.TablePlaqueConfigBean
import com.telravik.tool.network.response.IResponse
import unnamed.ConsentManager
import unnamed.StringDecoder

class GuideConfigCallback(
    private val consentManager: ConsentManager
) : IResponse<List<TablePlaqueConfigBean>> {

    override fun onSuccess(result: List<TablePlaqueConfigBean>?) {
        val beans=result
        if (!beans.isNullOrEmpty()){
            for (bean in beans){
                // Entries apply in list order, so [500, 501] leaves type500Enabled false. 502 and
                // 503 only ever set their flags true here, and other types are ignored.
                when (bean.functionType){
                    //这两种类型不处理
                    600, 601 -> {}
                    500 -> ConsentManager.type500Enabled = true
                    501 -> ConsentManager.type500Enabled = false
                    502 -> ConsentManager.type502Enabled = true
                    503 -> ConsentManager.type503Enabled = true
                }
            }
        }
        ConsentManager.dispatch(consentManager)
    }

    override fun onFailure(code: String?, msg: String?) {
        StringDecoder.decode("") + msg
        ConsentManager.dispatch(consentManager)
    }



}
