package unnamed;

import android.view.View;

/** Transforms an item of a snapping list by its distance from the centre (-1..1, 0 = centred). */
public interface PageTransformer {
    void transformPage(View view, float position);
}
