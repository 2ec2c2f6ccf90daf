package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public class SafeStreamLoader extends BaseImageDownloader {

    public SafeStreamLoader(Context context) {
        super(context);
    }

    @Override
    public InputStream getStream(String url, Object model) throws IOException {
        try {
            return super.getStream(url, model);
        } catch (IOException e) {
            return null;
        }
    }
}
