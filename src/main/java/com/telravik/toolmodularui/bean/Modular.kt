package com.telravik.toolmodularui.bean

/** The server's module list: [moduleInfo] is the JSON array of the page's modules. */
class Modular {
    var moduleInfo: String? = null
}
