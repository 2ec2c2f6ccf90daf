/*
 * Bridges ObjectBox query observation to LiveData: each data notification is posted to the wrapped
 * ObjectBoxLiveData as a list.
 */
package unnamed;

import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.reactive.DataObserver;

import java.util.List;

public final class ObjectBoxLiveDataObserver implements DataObserver {
    public final ObjectBoxLiveData liveData;

    public ObjectBoxLiveDataObserver(ObjectBoxLiveData objectBoxLiveData) {
        this.liveData = objectBoxLiveData;
    }

    @Override // io.objectbox.reactive.DataObserver
    public final void onData(Object obj) {
        int i = ObjectBoxLiveData.OooOo0o;
        // postValue may be called off the main thread; LiveData delivers on the main thread, and
        // rapid posts can collapse to the latest list.
        this.liveData.postValue((List) obj);
    }
}
