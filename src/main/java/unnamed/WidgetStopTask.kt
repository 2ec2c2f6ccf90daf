/*
 * Runnable that stops the given WidgetService when it runs.
 */
package unnamed

import com.eltaria.widget.services.WidgetService

class WidgetStopTask
/**
 * 调用 stopSelf 以结束服务
 */
    (
    val service: WidgetService
) : Runnable {
    override fun run() {
        service.stopSelf()
    }
}
