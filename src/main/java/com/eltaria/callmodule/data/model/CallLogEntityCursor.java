/*
 * ObjectBox gets cursors through Factory, with each createCursor call returning a new instance.
 * collect flattens an entity into a seven-value array, read casts those slots back into the
 * constructor in the same positions, and setId writes the id the box assigned into the entity.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Cursor of {@link CallLogEntity}: its stored values in the order of {@link CallLogEntity_}'s property ordinals, and back. */
public final class CallLogEntityCursor extends Cursor<CallLogEntity> {

    public static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor() {
            return new CallLogEntityCursor();
        }
    }

    @Override
    public Object[] collect(CallLogEntity e) {
        return new Object[]{
                e.getId(), e.getCallId(), e.getName(), e.getNumber(), e.getDate(), e.getTime(), e.getType()
        };
    }

    @Override
    public CallLogEntity read(Object[] v) {
        // Slot i must hold the field that collect wrote at slot i.
        return new CallLogEntity(
                (Long) v[0], (Long) v[1], (String) v[2], (String) v[3], (Long) v[4], (Long) v[5], (Integer) v[6]);
    }

    @Override
    public void setId(CallLogEntity e, long id) {
        e.setId(id);
    }
}
