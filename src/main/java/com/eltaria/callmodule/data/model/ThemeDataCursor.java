/*
 * Factory gives ObjectBox a new cursor on each createCursor call. collect flattens a ThemeData
 * into forty-five values. read rebuilds one by passing those values to the constructor, adding
 * three fields that are not stored. setId copies the box-assigned id back into the entity after a
 * put.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Cursor of {@link ThemeData}: its stored values in the order of {@link ThemeData_}'s property ordinals, and back. */
public final class ThemeDataCursor extends Cursor<ThemeData> {

    public static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor() {
            return new ThemeDataCursor();
        }
    }

    @Override
    public Object[] collect(ThemeData e) {
        // The positions 0 to 44 in this array are the contract read depends on, so inserting or
        // moving a value here shifts every index after it in read.
        return new Object[]{
                e.getEntityId(), e.getId(), e.getCoverUrl(), e.getDetailCoverUrl(), e.getShareUrl(), e.getTitle(),
                e.getShowTitle(), e.getRingUrl(), e.getVideoUrl(), e.getLikeCount(), e.getShowLikeCount(),
                e.getType(), e.getCategoryId(), e.getStatus(), e.getAddType(), e.getImageUrl(), e.getAuthor(),
                e.getTemplateType(), e.isNew(), e.getAdLabel(), e.getPath(), e.isLike(), e.isDown(),
                e.isCurrentTheme(), e.isTheme(), e.isLocal(), e.getCoverColor(), e.getVideoDownloadID(),
                e.isVideoDownloadSuccess(), e.isImageDownloadSuccess(), e.isShowSetShowBtn(), e.getPhoneNumber(),
                e.getRingtone(), e.isSelect(), e.getClassifyId(), e.getCurrentPage(), e.isRecordAudio(),
                e.getAdId(), e.getTag(), e.isCurrentWechatTheme(), e.getTime(), e.getSongName(),
                e.isPlayingRingtone(), e.getRingtoneHot(), e.getNumber()
        };
    }

    @Override
    public ThemeData read(Object[] v) {
        // The constructor takes three parameters that have no slot. After v[18] come a fresh
        // nine-entry picture array and a null, and after v[30] another null. Each later argument
        // therefore sits at its slot index plus two or three; for example, v[19] is the 22nd
        // argument and v[31] the 35th.
        return new ThemeData(
                (Long) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4], (String) v[5],
                (String) v[6], (String) v[7], (String) v[8], (Integer) v[9], (Integer) v[10], (Integer) v[11],
                (Integer) v[12], (Integer) v[13], (Integer) v[14], (String) v[15], (String) v[16], (Integer) v[17],
                (Boolean) v[18], emptyPicUrls(), null, (Integer) v[19], (String) v[20], (Boolean) v[21],
                (Boolean) v[22], (Boolean) v[23], (Boolean) v[24], (Boolean) v[25], (Integer) v[26], (Long) v[27],
                (Boolean) v[28], (Boolean) v[29], (Boolean) v[30], null, (String) v[31], (String) v[32],
                (Boolean) v[33], (String) v[34], (Long) v[35], (Boolean) v[36], (String) v[37], (String) v[38],
                (Boolean) v[39], (Integer) v[40], (String) v[41], (Boolean) v[42], (Integer) v[43], (Integer) v[44]);
    }

    @Override
    public void setId(ThemeData e, long id) {
        // The store's id goes into entityId at slot 0, not into the id field at slot 1, which is
        // read back as an ordinary String value.
        e.setEntityId(id);
    }

    /** The default of the field that is not stored: nine empty picture URLs. */
    private static String[] emptyPicUrls() {
        String[] urls = new String[9];
        // Each call builds a new array, so entities read from the store never share one picture
        // list, and filling it with empty strings leaves no entry null.
        java.util.Arrays.fill(urls, "");
        return urls;
    }
}
