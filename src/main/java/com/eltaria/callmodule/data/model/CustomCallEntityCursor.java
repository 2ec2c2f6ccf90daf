/*
 * Factory hands ObjectBox a new cursor on each createCursor call. collect flattens a
 * CustomCallEntity into eleven values, read casts them back into the constructor in the same
 * order, and setId writes the box-assigned id into the entity.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Cursor of {@link CustomCallEntity}: its stored values in the order of {@link CustomCallEntity_}'s property ordinals, and back. */
public final class CustomCallEntityCursor extends Cursor<CustomCallEntity> {

    public static final class Factory implements CursorFactory<CustomCallEntity> {
        @Override
        public Cursor<CustomCallEntity> createCursor() {
            return new CustomCallEntityCursor();
        }
    }

    @Override
    public Object[] collect(CustomCallEntity e) {
        return new Object[]{
                e.getId(), e.getAcceptWay(), e.getAcceptRes(), e.getRejectRes(), e.getAcceptPath(),
                e.getRejectPath(), e.getWayId(), e.getBtnId(), e.getCenterRes(), e.getCenterPath(), e.getType()
        };
    }

    @Override
    public CustomCallEntity read(Object[] v) {
        // Slots 1–3, 6–8 and 10 are Integer, and slots 4, 5 and 9 are String; for example, v[9] is
        // centerPath, the tenth value collect writes.
        return new CustomCallEntity(
                (Long) v[0], (Integer) v[1], (Integer) v[2], (Integer) v[3], (String) v[4], (String) v[5],
                (Integer) v[6], (Integer) v[7], (Integer) v[8], (String) v[9], (Integer) v[10]);
    }

    @Override
    public void setId(CustomCallEntity e, long id) {
        e.setId(id);
    }
}
