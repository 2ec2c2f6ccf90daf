/*
 * Adapts a QMUI sticky-section adapter and its layout to the item decoration's callback interface.
 * The decoration can then find, create and bind the header view pinned at the top. Position,
 * view-type, view-holder and observer calls forward to the adapter, while header visibility and
 * redraw requests go to the layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionItemDecoration;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public class StickySectionAdapterHolder implements QMUIStickySectionItemDecoration.Callback<QMUIStickySectionAdapter.ViewHolder> {
    public final QMUIStickySectionAdapter adapter;
    public final QMUIStickySectionLayout layout;

    public StickySectionAdapterHolder(QMUIStickySectionLayout layout, QMUIStickySectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
        this.layout = layout;
    }

    @Override
    public int getRelativeStickyItemPosition(int position) {
        return adapter.getRelativeStickyPosition(position);
    }

    @Override
    public boolean isHeaderItem(int position) {
        // A position counts as a header only when its view type equals the section-header type, so
        // no other item type is treated as a header.
        return adapter.getItemViewType(position) == QMUIStickySectionAdapter.ITEM_TYPE_SECTION_HEADER;
    }

    @Override
    public QMUIStickySectionAdapter.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on the adapter creating QMUI ViewHolder instances.
        return (QMUIStickySectionAdapter.ViewHolder) adapter.createViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewHolder(QMUIStickySectionAdapter.ViewHolder holder, int position) {
        // The adapter's bind method is generic, so this call is unchecked; the annotation covers
        // that warning.
        adapter.bindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Registering on the adapter itself means the decoration hears the same data changes the
        // RecyclerView does.
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void onHeaderVisibilityChanged(boolean visible) {
        // GONE rather than INVISIBLE, so the wrap view takes no layout space while no header is
        // shown.
        layout.getStickySectionWrapView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidate() {
        // Invalidates the whole layout so the sticky header is redrawn on the next frame.
        layout.invalidate();
    }
}
