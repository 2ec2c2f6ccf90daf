package unnamed;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionItemDecoration;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public class StickySectionAdapterHolder implements QMUIStickySectionItemDecoration.o00ooOoo {
    public final QMUIStickySectionAdapter adapter;

    public StickySectionAdapterHolder(QMUIStickySectionLayout layout, QMUIStickySectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
    }
}
