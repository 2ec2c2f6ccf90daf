/*
 * Sends the guide config request and hands the response to GuideConfigCallback, which dispatches
 * the given ConsentManager on success or failure.
 */
package com.eltaria.callmodule.guide

import unnamed.CommonUtils
import unnamed.ConsentManager
import unnamed.RequestBuilder
import unnamed.StringDecoder

fun getConfigByNetAndStartGuide(consentManager: ConsentManager) {
    (CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(StringDecoder.decode(""))) as RequestBuilder)
        .execute(GuideConfigCallback(consentManager))
}
