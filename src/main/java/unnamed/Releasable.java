package unnamed;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Makes the app-wide default load-more footer. */
public interface Releasable extends SmartRefreshLayout.FooterCreator {
}
