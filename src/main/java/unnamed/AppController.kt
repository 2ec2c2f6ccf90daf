package unnamed

import android.app.Application

/** Runs the app's deferred start-up steps once the application is up (ApplicationInitTask posts it during the launch). */
object AppController {
    @JvmStatic
    fun onApplicationCreated(application: Application) {
        AppBootstrap.initComponents()
    }
}
