package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    public Paint paint = new Paint();

    public BasePaintDrawable(){
        paint.setStyle(Paint.Style.FILL);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
