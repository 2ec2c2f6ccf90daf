/*
 * A lazily created singleton asks the Main SDK for a query id and sends the resulting cdid to the
 * user service found in ServiceRegistry. A context must be assigned before start, or start does
 * nothing. The query result goes to a DeviceIdHandler that holds this manager.
 */
package unnamed;

import android.content.Context;

import cn.shuzilm.core.Main;

import com.xiang.yun.common.base.services.IUserService;

public class DeviceIdManager {

    public Context context;
    public String cdid;
    public static volatile DeviceIdManager instance = null;
    public int queryCount = 0;
    /** An id that came while no user was signed in, not sent yet. */
    public String pendingId;

    /**
     * Uses double-checked locking; instance is volatile, so other threads see the fully built
     * object.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public final void start() {
        if (context != null) requestQueryId();
    }

    public final void saveDeviceId(String id) {
        // pendingId is cleared first, which marks the id as handled before the update is sent.
        pendingId = null;
        updateCdid(id);
    }

    /** Asks once more, a while after a query that gave no id. */
    public final void scheduleRetry() {
        TaskRunner.postDelayed(this::requestQueryId, 5000L);
    }

    public final void requestQueryId() {
        Context context = this.context;
        AppInitConfig appConfig = AppBootstrap2.appConfig;
        // When no app config is loaded, the app id falls back to an empty string.
        Main.getQueryID(context, appConfig != null ? appConfig.appId : "", null, 1, new DeviceIdHandler(this));
    }

    public final void updateCdid(String str) {
        ((IUserService) ServiceRegistry.serviceHandlers.get(IUserService.class.getCanonicalName()))
                .updateUserCdid(str, new CdidUpdateCallback(this, str), ErrorLogListener4.INSTANCE);
    }

}
