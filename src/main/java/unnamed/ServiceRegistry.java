/*
 * Static registry filled once when the class loads. It maps the canonical names of seven service
 * interfaces to decoded strings, and it takes its handler map from DefaultServices.create. The two
 * handler fields hold the same map object, so a change made through one is visible through the
 * other.
 */
package unnamed;

import com.xiang.yun.common.base.services.DefaultServices;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IInnerBuyService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.ISupportService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceRegistry {
    /**
     * Keys are interface canonical names; requireNonNull makes class initialization fail if a
     * class has no canonical name, as with anonymous or local classes.
     */
    public static final Map<String, String> serviceNames = new HashMap();
    public static final Map<String, AppInitializer> serviceHandlers;
    public static final Map<String, AppInitializer> services;

    static {
        serviceNames.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
        // The contents and mutability of this map depend on DefaultServices.create, and it is
        // stored without a copy.
        serviceHandlers = DefaultServices.create();
        services = serviceHandlers;
    }
}
