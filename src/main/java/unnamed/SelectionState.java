package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class SelectionState {

    public Callback callback;

    public SparseBooleanArray selected = new SparseBooleanArray();
    public SparseArray<Float> floats = new SparseArray<>();
    public int position;
    public boolean multiSelect;

    public void resetTo(int position) {
        this.position = position;
        selected.clear();
        floats.clear();
    }

    public interface Callback {
    }
}
