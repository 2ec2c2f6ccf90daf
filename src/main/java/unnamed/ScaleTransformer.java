/*
 * Page transformer that shrinks each page according to its distance from the centre position,
 * scaling about the view's centre.
 */
package unnamed;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.Pivot;

public class ScaleTransformer implements PageTransformer {

    public Pivot pivotX;
    public Pivot pivotY;
    public float minScale;
    public float scaleRange;

    public ScaleTransformer() {
        this.pivotX = Pivot.X.CENTER.create();
        this.pivotY = Pivot.Y.CENTER.create();
        this.minScale = 0.8f;
        this.scaleRange = 0.2f;
    }

    @Override
    public void transformPage(View view, float pos) {
        pivotX.setOn(view);
        pivotY.setOn(view);

        // pos 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8. There is no clamp, so pos 2 gives 0.6.
        float scale = (scaleRange * (1 - Math.abs(pos)) + minScale);

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
