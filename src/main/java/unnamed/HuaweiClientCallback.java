/*
 * A callback receiving an integer result together with the HuaweiApiClient it concerns.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public interface HuaweiClientCallback {
    void onClientResult(int clientResult, HuaweiApiClient client);
}
