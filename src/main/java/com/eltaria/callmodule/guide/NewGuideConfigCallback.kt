/*
 * Stores the functionType of a moduleType 23 entry from the guide config response into MMKV. A
 * null or empty list, or a failure, writes nothing.
 */
package com.eltaria.callmodule.guide

import callshow.common.bean.TablePlaqueConfigBean
import com.telravik.tool.network.response.IResponse
import unnamed.MmkvStore2
import unnamed.StringDecoder

class NewGuideConfigCallback : IResponse<List<TablePlaqueConfigBean>> {

    override fun onSuccess(result: List<TablePlaqueConfigBean>?) {
        val beans=result
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (!beans.isNullOrEmpty()){
            for (i in 0 until beans.size){
                val bean=beans[i]

                    val type=bean.functionType
                    val moduleType=bean.moduleType
                  StringDecoder.decode("")
                StringDecoder.decode("")
                   StringDecoder.decode("")
                    // Every matching entry writes to the same key, so with two moduleType 23
                    // entries the later entry's functionType is the one kept.
                    if (moduleType==23){
                        MmkvStore2.putInt(StringDecoder.decode(""),type)
                    }

            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
       StringDecoder.decode("")
       StringDecoder.decode("")
    }



}
