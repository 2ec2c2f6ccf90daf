package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void o0OOoOOO(Bitmap bitmap);

    void OooOo0o(int level);

    void o00ooOoo();

    @NonNull
    Bitmap oO0Oo00o(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap oOO00o0O(int width, int height, Bitmap.Config config);
}
