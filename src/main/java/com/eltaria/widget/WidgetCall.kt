package com.eltaria.widget

import android.appwidget.AppWidgetProvider

/** A home-screen widget of the app; LaunchActivity offers, hides and counts it. */
class WidgetCall : AppWidgetProvider()
