/*
 * Builds a cache file name from a URL: the parent StringHasher's hash of the whole URL, followed
 * by the last path segment when that segment has a real extension.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 从 url 中获取文件名
 *
 */
public class FileNameFromUrl extends StringHasher {

    @Override
    public String hashOf(String url) {
        // Null or empty input returns a decoded constant without parsing.
        if (url == null || TextUtils.isEmpty(url)) return StringDecoder.decode("");
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        if (lastPathSegment != null) {
            String extension;
            int dotIndex;
            // A dot counts only if it is not the last character: for "v.mp4" the dot is at 1 and
            // the extension is "mp4"; for "v." or "v" the extension falls back to the whole
            // segment.
            if (lastPathSegment.length() > 0 && (dotIndex = lastPathSegment.lastIndexOf('.')) > -1
                    && dotIndex < lastPathSegment.length() - 1) {
                extension = lastPathSegment.substring(dotIndex + 1);
            } else {
                extension = lastPathSegment;
            }
            // An extension that differs from the segment means one was found, so the result is the
            // hash, a decoded constant and the full segment, such as "v.mp4".
            if (extension != null && !extension.equals(lastPathSegment)) {
                return super.hashOf(url) + StringDecoder.decode("") + lastPathSegment;
            }
        }
        // URLs with no last segment or no usable extension get the hash passed through
        // CoroutineLauncher.appendAndBuild with an empty suffix.
        return CoroutineLauncher.appendAndBuild(new StringBuilder(), super.hashOf(url), "");
    }
}
