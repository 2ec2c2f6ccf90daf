package com.eltaria.push.bean

/** The server's minimum time between two pushes, in milliseconds. */
data class PushInterval(var timestamp: Long = 0L)
