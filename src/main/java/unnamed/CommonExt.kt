@file:JvmName("CommonExt")

package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.Calendar

/** Extras for an Intent from name-value pairs. */
fun Intent.putPairsIntoIntent(vararg pairs: Pair<String, Any?>) = CommonUtils.putPairsIntoIntent(this, *pairs)

/** The ARouter fragment at a route path, or null. */
fun getFragmentByPath(path: String?): Fragment? = CommonUtils.getFragmentByPath(path)

fun Calendar.getHourOfDay(): Int = CommonUtils.getHourOfDay(this)

/** Makes sure the file at this path exists (with its folders) before it is written; false for no path. */
fun String?.checkIfNullOrEmpty(): Boolean = StorageUtil.checkFileCreate(this)

fun navigateWithParams(path: String?, vararg params: Pair<String, Any?>) = CommonUtils.navigateWithParams(path, *params)

fun getStatusBarHeight(resources: android.content.res.Resources): Int = CommonUtils.getStatusBarHeight(resources)

fun setLightStatusBar(activity: android.app.Activity, light: Boolean) = CommonUtils.setLightStatusBar(activity, light)
