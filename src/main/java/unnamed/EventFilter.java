/*
 * Decides whether an event is filtered out of upload. It combines the event type, a filter list
 * from the scene ad service registered in ServiceRegistry, and two integer fields of the response
 * JSON.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

import org.json.JSONObject;

public class EventFilter {
    public EventFilter(EventFilter eventFilter) {
    }

    public boolean isFilteredEvent(String eventType, JSONObject responseJson) {
        List<String> filterUploadEvents = ((IModuleSceneAdService) ServiceRegistry.serviceHandlers.get(IModuleSceneAdService.class.getCanonicalName())).getFilterUploadEventList();
        // optInt gives 0 for a missing field, so an absent field counts as zero here.
        boolean isZeroValue = responseJson.optInt(StringDecoder.decode("")) == 0;
        // A null or empty filter list makes every event count as unlisted.
        boolean isListed = filterUploadEvents != null && filterUploadEvents.size() > 0 && filterUploadEvents.contains(eventType);
        // A missing field also passes this test, because its 0 differs from 200.
        boolean isListedNot200 = isListed && responseJson.optInt(StringDecoder.decode("")) != 200;
        boolean isFirstType = StringDecoder.decode("").equals(eventType);
        boolean isSecondType = StringDecoder.decode("").equals(eventType);
        boolean isThirdType = StringDecoder.decode("").equals(eventType);
        // Each of the three named types has its own rule. The second needs the zero field, the
        // third needs to be listed with a code other than 200, and the first only needs to be
        // listed. Any other type is filtered exactly when it is listed.
        if (isFirstType || isSecondType || isThirdType) {
            if (isSecondType && isZeroValue || isThirdType && isListedNot200 || isFirstType && isListed) {
                return true;
            }
            return false;
        } else if (isListed) {
            return true;
        } else {
            return false;
        }
    }


}
