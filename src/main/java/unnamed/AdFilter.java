package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Decides whether an ad position's source is filtered out (true: don't load it). */
public interface AdFilter {
    boolean filter(PositionConfigBean.PositionConfigItem item);
}
