/*
 * Parses a string map into fields. Three keys fill primary, rawParams and secondary, and then
 * rawParams is split into segments whose prefixes select paramOne, paramTwo or paramThree. Keys,
 * separators and prefixes are strings resolved through StringDecoder. toString joins paramThree,
 * primary, secondary and rawParams, each with a decoded suffix.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

//从参数表中解析出的各项参数
public class QueryParams {

    public String primary, rawParams, secondary, paramOne, paramTwo, paramThree;


    public final String parseValue(String value, boolean refine) {//refine为true时去掉值的首尾标记
        // With refine off, or with an empty or null value, the value is returned unchanged.
        if (refine && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(""))) {
                value = value.replaceFirst(StringDecoder.decode(""), "");
            }
            if (value.endsWith(StringDecoder.decode(""))) {
                value = StringUtils2.substringWithOffset(value, -1, 0);
            }
        }
        return value;
    }



    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder,paramThree,"");

        StringUtils2.appendDecodedSuffix(builder,primary,"");

        StringUtils2.appendDecodedSuffix(builder,secondary,"");

        return StringUtils2.appendDecodedSuffixTwo(builder,rawParams,"");

    }

    public QueryParams(Map<String, String> entries, boolean refine) {
        // A null map leaves every field null.
        if (entries == null) {
            return;
        }
        for (String str : entries.keySet()) {
            if (TextUtils.equals(str, StringDecoder.decode(""))) {
                primary = entries.get(str);

            } else if (TextUtils.equals(str, StringDecoder.decode(""))) {
                rawParams = entries.get(str);

            } else if (TextUtils.equals(str, StringDecoder.decode(""))) {
                secondary = entries.get(str);
            }
        }
        // Splitting waits until the whole map is read, because key order is not fixed and
        // rawParams may come after the other keys.
        String[] segments = rawParams == null ? new String[0] : rawParams.split(StringDecoder.decode(""));
        for (int i = 0; i < segments.length; i++) {
            String arg = segments[i];
            if (arg.startsWith(StringDecoder.decode(""))) {
                // The value is whatever follows the matched prefix, and the first prefix that
                // matches in this order wins.
                paramOne = parseValue(arg.substring(StringDecoder.decode("").length(), arg.length()), refine);


            } else if (arg.startsWith(StringDecoder.decode(""))) {
                paramTwo = parseValue(arg.substring(StringDecoder.decode("").length(), arg.length()), refine);

            } else if (arg.startsWith(StringDecoder.decode(""))) {
                paramThree = parseValue(arg.substring(StringDecoder.decode("").length(), arg.length()), refine);

            } else if (arg.startsWith(StringDecoder.decode(""))) {
                parseValue(arg.substring(StringDecoder.decode("").length(), arg.length()), refine);

            }
        }

    }


}
