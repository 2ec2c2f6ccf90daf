/*
 * Holds the process-wide Application, which must be assigned before app is read.
 */
package unnamed

import android.app.Application

object ApplicationHolder {

    @JvmStatic
    lateinit var application: Application

    val app: Application get() = application


}
