package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.List;

/** Applies several ad filters: an item is filtered out when one of them says so. */
public class AdFilterManager implements AdFilter {
    public final List<AdFilter> filters = new ArrayList<>();

    public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
        for (AdFilter f : filters) {
            if (f.filter(item)) return true;
        }
        return false;
    }

    @Override
    public boolean filter(PositionConfigBean.PositionConfigItem item) {
        return isFiltered(item);
    }
}
