package unnamed;

import android.opengl.GLES10;

public final class MaxTextureSizeHolder {

    public static TextureConfig instance = null;

    // Queries the GPU's maximum texture size, using at least 2048
    static {
        int[] iArr = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, iArr, 0);
        int max = Math.max(iArr[0], 2048);
        instance = new TextureConfig(max, max);
    }
}
