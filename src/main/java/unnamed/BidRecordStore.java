/*
 * Keeps one bid record per integer position in a sorted concurrent map, and loads the map from a
 * JSON snapshot in MMKV at construction. recordBid decides whether a new bid supersedes the stored
 * one. If it does, the store replaces the entry and calls scheduleSave, which hands persistence to
 * a BidRecordSaveTask run through TaskDispatcher. The shared instance lives in Holder and is built
 * when Holder is first initialised.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore
{
    public static final String KEY_PREFIX;
    public static final String STORAGE_KEY;
    /**
     * ConcurrentSkipListMap keeps positions in key order, allows concurrent reads and writes, and
     * rejects null keys and values.
     */
    public final Map<Integer, BidRecordBean> records;
    public final MMKV kvStore;
    
    public BidRecordStore(final BidRecordTypeReference reference) {
        super();
        this.records = new ConcurrentSkipListMap<Integer, BidRecordBean>();
        this.kvStore = MmkvStore.getMmkv(StringDecoder.decode(""));
        final String decodeString = this.kvStore.decodeString(BidRecordStore.STORAGE_KEY, "");
        // The store starts empty when nothing is stored, or when parsing yields null or an empty
        // map.
        if (!TextUtils.isEmpty(decodeString)) {
            StringDecoder.decode("");
            final Map map = JSON.parseObject(decodeString, new BidRecordTypeReference(this));
            if (map != null && !map.isEmpty()) {
                this.records.putAll(map);
            }
        }
    }
    
    // records older than one day are replaced
    public final boolean isExpired(final BidRecordBean bidRecordBean) {
        // 86400000 ms is 24 × 60 × 60 × 1000, one day; a record requested 25 hours ago gives
        // 90000000, which is greater than 86400000, so it counts as expired.
        return System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
    }
    
    public final void scheduleSave() {
        TaskDispatcher.execute(new BidRecordSaveTask(this));
    }
    
    public void recordBid(final boolean b, final String s, final String s2, final String s3, final String s4, final int i, final double d, final String s5, final boolean b2, final long n) {
        StringUtils2.checkDecodedTen("", "", "", "", "", "", "", "", "", "");
        // A bid with a null s2 or s4 is dropped without touching the map or scheduling a save.
        if (s2 == null || s4 == null) {
            return;
        }
        final BidRecordBean value = this.records.get(i);
        if (value != null && Constants.debugEnabled) {
            StringDecoder.decode("");
            JSON.toJSONString(value);
        }
        // The stored record is replaced when it is missing, over a day old, from a different
        // sessionId, or lower in ecpm than d; with the same session, a stored ecpm of 3.0 and a
        // new d of 2.5, the old record stays.
        if (value == null || this.isExpired(value) || !s.equals(value.sessionId) || value.ecpm < d) {
            this.records.put(i, new BidRecordBean(s, s2, s3, s4, i, d, s5, b2, n));
            this.scheduleSave();
        }
    }
    
    public static final class Holder
    {
        public static final BidRecordStore INSTANCE;
        
        static {
            // JVM class initialisation of Holder runs once under its own locking, so every caller
            // sees this same instance.
            INSTANCE = new BidRecordStore(null);
        }
    }
    
    static {
        KEY_PREFIX = StringDecoder.decode("");
        StringDecoder.decode("");
        STORAGE_KEY = StringDecoder.decode("");
    }
}
