/*
 * Takes JSON analytics events and either sends them through a StatsSender on a background executor
 * or, when the scene-ad service reports Android ID disabled, keeps them in an in-memory list.
 * trackAdEvent returns at once unless that service reports its SDK initialized, then maps the
 * network string to an enum constant and picks a union type from the operation and price. Both
 * tracking methods look the scene-ad service up in ServiceRegistry by its interface's canonical
 * name, so it must be registered before either is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class AdStatsManager {
    public static volatile String cachedVersion;
    public static AdStatsManager instance;
    public Context appContext;
    /**
     * Stays null until the first deferred event; events are appended in arrival order.
     */
    public List<PendingEvent> pendingEvents;
    public StatsSender statsSender;

    public class PendingEvent {
        public JSONObject eventData;
        public String eventName;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    public AdStatsManager(Context context) {
        // The application context is kept so this long-lived singleton does not hold on to a
        // shorter-lived Activity.
        this.appContext = context.getApplicationContext();
        this.statsSender = new StatsSender(this.appContext);
    }

    /**
     * Only the context from the first call is used; later callers get the same instance whatever
     * context they pass.
     */
    public static AdStatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsManager.class) {
                if (instance == null) {
                    instance = new AdStatsManager(context);
                }
            }
        }
        return instance;
    }

    public void trackEvent(String eventName, JSONObject eventData) {
        IModuleSceneAdService sceneAdService = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
        if (sceneAdService.isDisableAndroidId()) {
            if (this.pendingEvents == null) {
                this.pendingEvents = new ArrayList<>();
            }
            this.pendingEvents.add(new PendingEvent(eventName, eventData));
            return;
        }
        // The sender is read into a local so the lambda captures it, and a null sender fails here
        // on the caller's thread rather than later on the executor.
        StatsSender sender = this.statsSender;
        Objects.requireNonNull(sender);
        TaskExecutor.Holder.INSTANCE.execute(() -> sender.delieverJsonEvent(eventName, eventData));
    }

    public void trackAdEvent(String adPositionId, @NonNull String adId, @NonNull UROIAdEnum$Operate operate, @NonNull String adn, @Nullable Double cpm, @Nullable String extraJson) {
        IModuleSceneAdService sceneAdService = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
        if (!sceneAdService.hasCsjUroiSdkInit()) {
            return;
        }
        new HashMap<>();
        UROIAdEnum$ADN adNetwork;
        // Any value that matches none of the three strings, null included, maps to other.
        if (StringDecoder.decode("bmF6").equals(adn)) {
            adNetwork = UROIAdEnum$ADN.bytedance_pangle;
        } else if (StringDecoder.decode("anZk").equals(adn)) {
            adNetwork = UROIAdEnum$ADN.gdt;
        } else if (StringDecoder.decode("T1NZV0U=").equals(adn)) {
            adNetwork = UROIAdEnum$ADN.baidu;
        } else {
            adNetwork = UROIAdEnum$ADN.other;
        }
        UROIAdEnum$Operate adShow = UROIAdEnum$Operate.ad_show;
        String.valueOf(sceneAdService.getSDKVersionCode());
        if (!TextUtils.isEmpty(extraJson)) {
            HashHelper.toJsonObject(extraJson);
        }
        // For a click or show, a non-null nonzero cpm selects waterfall_target, while null or 0.0
        // selects unknown_price; other operations select neither.
        if (operate == UROIAdEnum$Operate.ad_click || operate == adShow) {
            if (cpm != null && cpm.doubleValue() != 0.0d) {
                UROIAdEnum$UnionType unionType = UROIAdEnum$UnionType.waterfall_target;
                String.valueOf(cpm);
            } else {
                UROIAdEnum$UnionType unionType = UROIAdEnum$UnionType.unknown_price;
            }
        }
        synchronized (PhotoPicker.class) {
        }
    }
}
