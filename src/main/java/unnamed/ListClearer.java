/*
 * Resets a list by clearing it in place; unmodifiable lists throw UnsupportedOperationException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearer implements ObjectPools.Resetter<List<?>> {
    @Override
    public void accept(@NonNull List<?> list) {
        list.clear();
    }
}
