/*
 * Sends the guide config request with NewGuideConfigCallback, which stores the functionType of a
 * moduleType 23 entry.
 */
package com.eltaria.callmodule.guide

import unnamed.CommonUtils
import unnamed.RequestBuilder
import unnamed.StringDecoder

fun getConfig() {
    (CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(StringDecoder.decode(""))) as RequestBuilder)
        .execute(NewGuideConfigCallback())
}
