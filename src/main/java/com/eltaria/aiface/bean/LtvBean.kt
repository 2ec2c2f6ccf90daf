package com.eltaria.aiface.bean

/** The user's ad revenue figures. */
data class LtvBean(var dailyRevenue: Double = 0.0)
