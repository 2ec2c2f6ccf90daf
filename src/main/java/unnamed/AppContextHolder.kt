/*
 * Base type that keeps a replaceable Application reference for its subclasses.
 */
package unnamed

import android.app.Application

abstract class AppContextHolder(@JvmField var application: Application)
