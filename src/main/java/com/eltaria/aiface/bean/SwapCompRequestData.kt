package com.eltaria.aiface.bean

/** Asks for the state of the swap job [requestId] made through [apiType]. */
data class SwapCompRequestData(var requestId: String?, var apiType: String)
