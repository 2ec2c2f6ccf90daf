/*
 * Holds a single bottom ad pool config item in a final field set at construction.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem) {
        this.item = bottomAdPoolConfigItem;
    }
}
