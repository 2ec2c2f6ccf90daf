package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** The app's store (MmkvStore2) under another name. */
public class CacheStore extends MmkvStore2 {
    public static MMKV kv = mmkv;

    public CacheStore(Context context) {
    }
}
