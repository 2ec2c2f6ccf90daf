/*
 * Factory gives ObjectBox a new cursor on each createCursor call. collect flattens a TopTab into
 * thirteen values, and read casts them back into the constructor in that same order.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Cursor of {@link TopTab}: its stored values in the order of {@link TopTab_}'s property ordinals, and back. */
public final class TopTabCursor extends Cursor<TopTab> {

    public static final class Factory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor() {
            return new TopTabCursor();
        }
    }

    @Override
    public Object[] collect(TopTab e) {
        // This slot order is the contract read relies on.
        return new Object[]{
                e.getId(), e.getCategoryId(), e.getEntityId(), e.getTabName(), e.getTabType(), e.getIntroduce(),
                e.getBackgroundUrl(), e.isSelect(), e.getSelecteIcon(), e.getUnselecteIcon(), e.getAfterFontColor(),
                e.getBeforeFontColor(), e.getClassify()
        };
    }

    @Override
    public TopTab read(Object[] v) {
        return new TopTab(
                (Integer) v[0], (String) v[1], (Long) v[2], (String) v[3], (Integer) v[4], (String) v[5],
                (String) v[6], (Boolean) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11],
                (String) v[12]);
    }

    @Override
    public void setId(TopTab e, long id) {
        // The box id goes into entityId, held at slot 2 as a Long, while the id at slot 0 is an
        // Integer stored as ordinary data.
        e.setEntityId(id);
    }
}
