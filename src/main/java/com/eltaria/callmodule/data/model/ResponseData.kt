/*
 * Open base type carrying status, code and message for response subclasses to inherit.
 */
package com.eltaria.callmodule.data.model

open class ResponseData (
    var status: Int = 0,
    var code: Int = 0,
    var message: String = ""
)
