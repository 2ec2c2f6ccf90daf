/*
 * Identifies a resource by its URL text plus headers, for use as a cache key. It is built from a
 * URL or a non-empty string, with headers fixed to Headers.DEFAULT. getCacheKey prefers the string
 * form, and equals, hashCode, toString and the disk digest all rest on it. toURL separately
 * percent-encodes the text once and caches the resulting URL.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.model.Headers;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public class UrlCacheKey implements CacheKey {
    @Nullable
    public volatile byte[] cacheKeyBytes;
    @Nullable
    public URL cachedUrl;
    public final Headers headers;
    public int hash;
    @Nullable
    public final String stringUrl;
    @Nullable
    public String safeUrl;
    @Nullable
    public final URL url;

    public UrlCacheKey(URL url) {
        Headers headers = Headers.DEFAULT;
        Objects.requireNonNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        Objects.requireNonNull(headers, "Argument must not be null");
        this.headers = headers;
    }

    public UrlCacheKey(String url) {
        Headers headers = Headers.DEFAULT;
        this.url = null;
        // Both null and "" are rejected with IllegalArgumentException.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        Objects.requireNonNull(headers, "Argument must not be null");
        this.headers = headers;
    }

    public String getCacheKey() {
        String cacheKey = this.stringUrl;
        if (cacheKey == null) {
            Objects.requireNonNull(this.url, "Argument must not be null");
            cacheKey = this.url.toString();
        }
        return cacheKey;
    }

    @Override
    public boolean equals(Object o) {
        // Only the key text and headers are compared, so a key built from a URL equals one built
        // from the same string.
        return (o instanceof UrlCacheKey) && getCacheKey().equals(((UrlCacheKey) o).getCacheKey()) && this.headers.equals(((UrlCacheKey) o).headers);
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a combined hash that happens to be 0 is recomputed on
        // every call.
        if (this.hash == 0) {
            this.hash = getCacheKey().hashCode();
            this.hash = (this.hash * 31) + this.headers.hashCode();
        }
        return this.hash;
    }

    public URL toURL() throws MalformedURLException {
        if (this.cachedUrl == null) {
            if (TextUtils.isEmpty(this.safeUrl)) {
                String filenameSafeUrl = this.stringUrl;
                if (TextUtils.isEmpty(filenameSafeUrl)) {
                    Objects.requireNonNull(this.url, "Argument must not be null");
                    filenameSafeUrl = this.url.toString();
                }
                this.safeUrl = Uri.encode(filenameSafeUrl, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.cachedUrl = new URL(this.safeUrl);
        }
        return this.cachedUrl;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The bytes are computed once and reused for every later digest update.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getCacheKey().getBytes(CacheKey.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }
}
