/*
 * Runnable that deletes the holder's OpenGL ES texture and then sets its id to -1. It must run on
 * a thread where that texture's GL context is current.
 */
package unnamed;

import android.opengl.GLES20;

public class TextureDeleter implements Runnable {
	public final TextureHolder textureHolder;

	public TextureDeleter(TextureHolder textureHolder) {
		this.textureHolder = textureHolder;
	}

	@Override
	public void run() {
		GLES20.glDeleteTextures(1, new int[]{this.textureHolder.textureId}, 0);
		this.textureHolder.textureId = -1;
	}
}
