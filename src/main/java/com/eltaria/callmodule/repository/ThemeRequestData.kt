/*
 * Holds the paging and filter fields of a theme request, which ThemeDataRepository turns into
 * request parameters via CommonUtils.dataClassToMap. @Keep keeps the class and its property names
 * through code shrinking.
 */
package com.eltaria.callmodule.repository

import androidx.annotation.Keep
import unnamed.StringDecoder
import unnamed.StringUtils2

@Keep
data class ThemeRequestData(
    val categoryId: Int, val newUser: Boolean, val pageNum: Int, val pageSize: Int, val type: Int, val pageType: Int
) {

    /**
     * Builds a data-class-style text of all six fields, closing with ')' after pageType.
     */
    override fun toString(): String {
        return with(StringBuilder()) {
            append(StringDecoder.decode(""))
            StringUtils2.appendIntAndDecoded(this, categoryId, "")
            StringUtils2.appendBooleanAndDecoded(this, newUser, "")
            StringUtils2.appendIntAndDecoded(this, pageNum, "")
            StringUtils2.appendIntAndDecoded(this, pageSize, "")
            StringUtils2.appendIntAndDecoded(this, type, "")
            StringUtils2.appendIntChar(this, pageType, ')')
        }
    }

}
