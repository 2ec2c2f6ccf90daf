/*
 * Mutable holder for a phone number's lookup details (province, city, zip code, area code, type);
 * each field is nullable and stays null until assigned.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class PhoneNumberInfo {
    /**
     * 手机号码
     */
    var phoneNumber: String? = null

    /**
     * 手机号码 省
     */
    var province: String? = null

    /**
     * 手机号码 市
     */
    var city: String? = null

    /**
     * 手机号码 邮编
     */
    var zipCode: String? = null

    /**
     * 手机号码 区号
     */
    var areaCode: String? = null

    var phoneType: String? = null

    /**
     * Joins all six fields in declared order, with StringDecoder output before, between and after
     * them; a null field prints as "null".
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$phoneNumber${StringDecoder.decode("")}$province${StringDecoder.decode("")}$city${StringDecoder.decode("")}$zipCode${StringDecoder.decode("")}$areaCode${StringDecoder.decode("")}$phoneType${StringDecoder.decode("")}"
    }
}
