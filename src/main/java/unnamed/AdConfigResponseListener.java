/*
 * Converts an ad-configuration protobuf response into a PositionConfigBean and passes it to the
 * wrapped Volley listener. Each field is copied across, but optional text fields, lists, the map
 * and the module id are set only when they hold something. Unset protobuf fields therefore leave
 * the bean's own defaults in place rather than overwriting them with empty values. A null response
 * is forwarded as a null bean, and nothing is converted when no listener is wrapped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdConfigResponseListener implements Response.Listener {
    /**
     * Receives the converted bean; may be null, in which case each response is dropped after the
     * cast.
     */
    public final Response.Listener listener;

    public AdConfigResponseListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        Response.Listener listener = this.listener;
        // The cast runs before the null-listener check, so any non-null response that is not an
        // AdConfigResp throws ClassCastException even when no listener is wrapped.
        AdConfigProto.AdConfigResp entity = (AdConfigProto.AdConfigResp) response;
        if (listener != null) {
            PositionConfigBean positionConfigBean;
            if (entity == null) {
                positionConfigBean = null;
            } else {
                positionConfigBean = new PositionConfigBean();
                // Regular and bid rule lists are converted element by element through
                // AdRuleConverter; an empty list leaves the bean's list unset rather than setting
                // it to an empty list.
                if (entity.getConfigsList() != null && entity.getConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig config : entity.getConfigsList()) {
                        arrayList.add(AdRuleConverter.toPositionConfigItem(config));
                    }
                    positionConfigBean.setAdConfig(arrayList);
                }
                // Scalar fields such as position type, cache flags, mute, strategy ids and types
                // are copied unconditionally, so zero or false values do overwrite the bean.
                positionConfigBean.setAdPositionType(entity.getAdPositionType());
                if (!TextUtils.isEmpty(entity.getAdPositionTypeName())) {
                    positionConfigBean.setAdPositionTypeName(entity.getAdPositionTypeName());
                }
                if (!TextUtils.isEmpty(entity.getAdPosName())) {
                    positionConfigBean.setAdPosName(entity.getAdPosName());
                }
                // The crowd id feeds both audienceId here and crowdId further down, so the two
                // bean fields always carry the same value.
                if (!TextUtils.isEmpty(entity.getCrowdId())) {
                    positionConfigBean.setAudienceId(entity.getCrowdId());
                }
                if (entity.getBidConfigsList() != null && entity.getBidConfigsList().size() > 0) {
                    ArrayList<PositionConfigBean.PositionConfigItem> arrayList2 = new ArrayList<>();
                    for (AdConfigProto.AdConfigResp.AdRuleConfig bidConfig : entity.getBidConfigsList()) {
                        arrayList2.add(AdRuleConverter.toPositionConfigItem(bidConfig));
                    }
                    positionConfigBean.setBidConfigs(arrayList2);
                }
                positionConfigBean.setCacheEmptyAutoPush(entity.getCacheAfterShow());
                positionConfigBean.setCacheNotEmptyAutoBidding(entity.getPriceRatioStatus());
                if (!TextUtils.isEmpty(entity.getCpAdPosId())) {
                    positionConfigBean.setCpAdPosId(entity.getCpAdPosId());
                }
                if (!TextUtils.isEmpty(entity.getCrowdId())) {
                    positionConfigBean.setCrowdId(entity.getCrowdId());
                }
                positionConfigBean.setEnableCache(entity.getSupportCacheStatus());
                positionConfigBean.setEnableCacheHighEcpmAdPool(entity.getHighStatus());
                // The interval is narrowed to int before storing.
                positionConfigBean.setIntervalTime((int) entity.getIntervalTime());
                if (entity.getLimitAdIdList() != null && entity.getLimitAdIdList().size() > 0) {
                    // The id and platform lists are copied into new ArrayLists, so the bean does
                    // not hold the protobuf's own list instances.
                    positionConfigBean.setLimitAdId(new ArrayList<>(entity.getLimitAdIdList()));
                }
                if (entity.getLimitPlatformList() != null && entity.getLimitPlatformList().size() > 0) {
                    positionConfigBean.setLimitPlatform(new ArrayList<>(entity.getLimitPlatformList()));
                }
                if (!TextUtils.isEmpty(entity.getLimitStg())) {
                    positionConfigBean.setLimitStg(entity.getLimitStg());
                }
                // A module id of 0 means unset; any other value is stored as its decimal string,
                // for example 1205 becomes "1205".
                if (entity.getModuleId() != 0) {
                    positionConfigBean.setModuleId(String.valueOf(entity.getModuleId()));
                }
                if (!TextUtils.isEmpty(entity.getModuleName())) {
                    positionConfigBean.setModuleName(entity.getModuleName());
                }
                positionConfigBean.setMuted(entity.getMuted());
                if (!TextUtils.isEmpty(entity.getStgId())) {
                    positionConfigBean.setStgId(entity.getStgId());
                }
                if (!TextUtils.isEmpty(entity.getStgName())) {
                    positionConfigBean.setStgName(entity.getStgName());
                }
                positionConfigBean.setUsePreStg(entity.getUsePreStg());
                if (!TextUtils.isEmpty(entity.getVrAdPosId())) {
                    positionConfigBean.setVAdPosId(entity.getVrAdPosId());
                }
                if (!TextUtils.isEmpty(entity.getVrAdPosName())) {
                    positionConfigBean.setVadPosName(entity.getVrAdPosName());
                }
                positionConfigBean.setAlgStrategy(entity.getAlgStrategy());
                // The predicted-eCPM map is copied into a HashMap only when it has at least one
                // entry.
                if (entity.getPredictEcpmMapMap() != null && entity.getPredictEcpmMapCount() > 0) {
                    positionConfigBean.setPredictEcpmMap(new HashMap<>(entity.getPredictEcpmMapMap()));
                }
                positionConfigBean.setPredictId(entity.getPredictId());
                positionConfigBean.setIp(entity.getIp());
                positionConfigBean.setAutoStrategyType(entity.getStrategyAudienceType());
                positionConfigBean.setAutoStrategyId(entity.getAutoStrategyId());
                positionConfigBean.setBidStrategyType(entity.getRealTimeBidType());
            }
            // Called once per response, with the bean or with null when the response was null.
            listener.onResponse(positionConfigBean);
        }
    }
}
