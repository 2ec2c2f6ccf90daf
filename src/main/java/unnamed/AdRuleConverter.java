package unnamed;

import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Turns the server's ad rules into the position config the loaders use. */
public final class AdRuleConverter {

    /** The package part of an ad source's loader class name. */
    public static String convert(String sourceType) {
        return CoroutineLauncher.buildPrefix(sourceType);
    }

    /** The position config item of a rule (the rule carries nothing readable here). */
    public static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        return new PositionConfigBean.PositionConfigItem();
    }
}
