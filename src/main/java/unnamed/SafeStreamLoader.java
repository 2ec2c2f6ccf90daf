package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SafeStreamLoader extends ImageLoader {

    public SafeStreamLoader(Context context) {
        super(context);
    }

    @Override
    public InputStream openStream(String url, Object model) throws IOException {
        try {
            return super.openStream(url, model);
        } catch (IOException e) {
            return null;
        }
    }
}
