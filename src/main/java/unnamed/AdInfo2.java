/*
 * Holds the mutable state of one ad as public fields: its handler, request details, listener,
 * context, view settings and load outcome. equals, hashCode and toString each cover every field,
 * and the nested AdRequestInfo pairs a request with a timestamp under the same rules. Because the
 * fields stay writable, changing any of them changes the hash, so an instance should not be
 * mutated while it sits in a hash-based collection.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public class AdInfo2 {
    public XYAdHandler handler;
    public int priority;
    public String title;
    public String tag;
    /**
     * Null is allowed here, and equals, hashCode and toString each tolerate a missing listener.
     */
    @Nullable
    public AdRewardListener listener;
    public Context context;
    public NativeAdViewHolder settings;

    public String sourceName;
    public int errorCode;
    public String adUnitId;
    public boolean loaded;
    public String message;
    public int adType;
    public boolean closed;
    public AdRequestInfo requestInfo;

    /**
     * Compares the five primitive fields before the ten reference fields, and the first mismatch
     * returns false, so equality needs all fifteen fields to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdInfo2)) {
            return false;
        }
        AdInfo2 other = (AdInfo2) o;
        if (priority != other.priority) {
            return false;
        }
        if (errorCode != other.errorCode) {
            return false;
        }
        if (loaded != other.loaded) {
            return false;
        }
        if (adType != other.adType) {
            return false;
        }
        if (closed != other.closed) {
            return false;
        }
        // Every reference field is compared the same null-safe way: two nulls match, a null
        // against a value does not, and otherwise the field's own equals decides.
        if (handler == null ? other.handler != null : !handler.equals(other.handler)) {
            return false;
        }
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        if (tag == null ? other.tag != null : !tag.equals(other.tag)) {
            return false;
        }
        if (listener == null ? other.listener != null : !listener.equals(other.listener)) {
            return false;
        }
        if (context == null ? other.context != null : !context.equals(other.context)) {
            return false;
        }
        if (settings == null ? other.settings != null : !settings.equals(other.settings)) {
            return false;
        }
        if (sourceName == null ? other.sourceName != null : !sourceName.equals(other.sourceName)) {
            return false;
        }
        if (adUnitId == null ? other.adUnitId != null : !adUnitId.equals(other.adUnitId)) {
            return false;
        }
        if (message == null ? other.message != null : !message.equals(other.message)) {
            return false;
        }
        if (requestInfo == null ? other.requestInfo != null : !requestInfo.equals(other.requestInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 59 and folds in each field by multiplying by 59 and adding its part, with
     * booleans as 79 or 97 and null references as 43; priority 1, for example, gives a first term
     * of 60. Int overflow wraps silently, and the fields are those equals uses, so equal objects
     * share a hash.
     */
    @Override
    public int hashCode() {
        // the trailing "+ 0" is a constant component that is always zero
        int result = (((((priority + 59) * 59 + errorCode) * 59 + (loaded ? 79 : 97)) * 59 + adType) * 59
                + (closed ? 79 : 97)) * 59 + 0;
        // Reference fields are folded in the same order that equals checks them.
        result = result * 59 + (handler == null ? 43 : handler.hashCode());
        result = result * 59 + (title == null ? 43 : title.hashCode());
        result = result * 59 + (tag == null ? 43 : tag.hashCode());
        result = result * 59 + (listener == null ? 43 : listener.hashCode());
        result = result * 59 + (context == null ? 43 : context.hashCode());
        result = result * 59 + (settings == null ? 43 : settings.hashCode());
        result = result * 59 + (sourceName == null ? 43 : sourceName.hashCode());
        result = result * 59 + (adUnitId == null ? 43 : adUnitId.hashCode());
        result = result * 59 + (message == null ? 43 : message.hashCode());
        return result * 59 + (requestInfo == null ? 43 : requestInfo.hashCode());
    }

    /**
     * Writes StringDecoder labels between field values in declaration order, ending with closed, a
     * constant 0 and requestInfo. Handler, listener, context, settings and requestInfo go straight
     * to StringBuilder.append, so a null one prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(handler);
        builder.append(StringDecoder.decode(""));
        // Primitive fields are turned into strings with String.valueOf before they are passed to
        // the StringUtils2 helper.
        StringUtils2.appendDecodedSuffix(builder, String.valueOf(priority), "");
        StringUtils2.appendDecodedSuffix(builder, title, "");
        StringUtils2.appendDecodedSuffix(builder, tag, "");
        builder.append(listener);
        builder.append(StringDecoder.decode(""));
        builder.append(context);
        builder.append(StringDecoder.decode(""));
        builder.append(settings);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, sourceName, "");
        StringUtils2.appendDecodedSuffix(builder, String.valueOf(errorCode), "");
        StringUtils2.appendDecodedSuffix(builder, adUnitId, "");
        StringUtils2.appendDecodedSuffix(builder, String.valueOf(loaded), "");
        StringUtils2.appendDecodedSuffix(builder, message, "");
        StringUtils2.appendDecodedSuffix(builder, String.valueOf(adType), "");
        // the appended 0 is a constant component that is always zero
        return builder.append(closed).append(StringDecoder.decode("")).append(0)
                .append(StringDecoder.decode("")).append(requestInfo).append(StringDecoder.decode("")).toString();
    }

    /**
     * Pairs a request with a long timestamp, and two instances are equal only when both match,
     * with null requests matching each other.
     */
    public static class AdRequestInfo {
        public long timestamp;
        public XYAdRequest request;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AdRequestInfo)) {
                return false;
            }
            AdRequestInfo other = (AdRequestInfo) o;
            if (timestamp != other.timestamp) {
                return false;
            }
            if (request == null ? other.request != null : !request.equals(other.request)) {
                return false;
            }
            return true;
        }

        /**
         * The long timestamp is folded to an int by XOR-ing its high and low 32-bit halves, so
         * 0x100000005 gives 1 ^ 5 = 4, and a null request adds 43.
         */
        @Override
        public int hashCode() {
            // 205379 is 59^3, which already folds in two constant zero components
            return (205379 + (int) (timestamp ^ timestamp >>> 32)) * 59 + (request == null ? 43 : request.hashCode());
        }

        /**
         * Emits two constant 0 values before the request and the timestamp, each separated by a
         * decoded label.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("") + "0"
                    + StringDecoder.decode("") + "0"
                    + StringDecoder.decode("") + request + StringDecoder.decode("")
                    + timestamp + StringDecoder.decode("");
        }
    }
}
