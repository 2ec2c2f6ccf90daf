package unnamed;

import com.alibaba.fastjson.JSON;

/** Writes the bid records of a store to its MMKV. */
public final class BidRecordSaveTask implements Runnable {
    public final BidRecordStore store;

    public BidRecordSaveTask(BidRecordStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.kvStore.encode(BidRecordStore.STORAGE_KEY, JSON.toJSONString(store.records));
    }
}
