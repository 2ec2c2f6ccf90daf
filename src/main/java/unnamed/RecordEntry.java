/*
 * Data record of name, source, score, tag and timestamp, compared by value: equals and hashCode
 * both use all five fields, so equal entries hash alike.
 */
package unnamed;

import java.util.Objects;

public class RecordEntry {

    public String name;
    public String source;
    public double score;
    public String tag;//标签
    public long timestamp;//时间戳

    public RecordEntry() {

    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecordEntry)) {
            return false;
        }
        RecordEntry recordEntry = (RecordEntry) o;
        Objects.requireNonNull(recordEntry);
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, matching the
        // doubleToLongBits hashing.
        if (Double.compare(this.score, recordEntry.score) != 0 || this.timestamp != recordEntry.timestamp) {
            return false;
        }
        String str = this.name;
        String str2 = recordEntry.name;
        // Null-safe comparison: two nulls match, a null and a non-null do not.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        String str3 = this.source;
        String str4 = recordEntry.source;
        if (str3 == null ? str4 != null : !str3.equals(str4)) {
            return false;
        }
        String str5 = this.tag;
        String str6 = recordEntry.tag;
        return str5 == null ? str6 == null : str5.equals(str6);
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.score);
        // Each field is folded into a running value multiplied by 59, longs reduced to int by XOR
        // of their halves, and 43 used for null strings. Example: score 0.0 and timestamp 0 give
        // (59+0)*59+0 = 3481 before the strings.
        int i = ((59 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 59) + ((int) ((this.timestamp >>> 32) ^ this.timestamp));
        String str = this.name;
        int i2 = 43;
        int hashCode = (i * 59) + (str == null ? 43 : str.hashCode());
        String str2 = this.source;
        int hashCode2 = (hashCode * 59) + (str2 == null ? 43 : str2.hashCode());
        String str3 = this.tag;
        int i3 = hashCode2 * 59;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        // Writes name, source, score, tag and timestamp in that order between decoded separators.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendField(sb, this.name, "");
        StringUtils2.appendField(sb, this.source, "");
        sb.append(this.score);
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendField(sb, this.tag, "");
        return sb.append(this.timestamp).append(StringDecoder.decode("")).toString();
    }
}
