/*
 * A mutable record of a task's scheduling state, with value-based equals, hashCode and toString
 * over its ten fields. equals and hashCode read the same fields, so states that are equal always
 * hash alike and work as HashMap keys or HashSet members. Every field can be changed, though, and
 * changing one after insertion changes the hash.
 */
package unnamed;

import java.util.Objects;

public class TaskState {
    public AdPosition config;
    public int priority;
    public int retryCount;
    public int sequence;
    /**
     * Because the field is volatile, a write to running from one thread is seen by readers on
     * other threads without locking.
     */
    public volatile boolean running;
    public long startTime;
    public long endTime;
    public boolean enabled;
    public boolean visible;
    public String name;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskState)) return false;
        final TaskState other = (TaskState) o;
        Objects.requireNonNull(other);
        if (this.startTime != other.startTime) return false;
        if (this.endTime != other.endTime) return false;
        if (this.sequence != other.sequence) return false;
        if (this.priority != other.priority) return false;
        if (this.running != other.running) return false;
        if (this.enabled != other.enabled) return false;
        if (this.visible != other.visible) return false;
        if (this.retryCount != other.retryCount) return false;
        // This labeled block treats two null names as equal and otherwise uses String.equals;
        // leaving the block without a break means the names differ.
        checkName: {
            if (this.name == null) {
                if (other.name == null) {
                    break checkName;
                }
            } else if (this.name.equals(other.name)) {
                break checkName;
            }
            return false;
        }
        // Config is compared last and decides the result: configs that are both null, or equal,
        // return true.
        final AdPosition config = this.config;
        final AdPosition config2 = other.config;
        if (config == null) {
            if (config2 == null) {
                return true;
            }
        } else if (config.equals(config2)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final long $startTime = this.startTime;
        // Each long is folded into an int by XORing its high half into its low half; for startTime
        // 1L<<32, the high half 1 and the low half 0 give 1.
        result = result * 59 + (int) ($startTime >>> 32 ^ $startTime);
        final long $endTime = this.endTime;
        result = result * 59 + (int) ($endTime >>> 32 ^ $endTime);
        result = result * 59 + this.sequence;
        result = result * 59 + this.priority;
        // A boolean adds 79 when true and 97 when false, so flipping a flag changes the hash.
        result = result * 59 + (this.running ? 79 : 97);
        result = result * 59 + (this.enabled ? 79 : 97);
        result = result * 59 + (this.visible ? 79 : 97);
        result = result * 59 + this.retryCount;
        final String $name = this.name;
        // A null name or config adds 43 in place of its hash code.
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        final AdPosition $config = this.config;
        result = result * 59 + (($config == null) ? 43 : $config.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Field values are appended in a fixed order, from startTime to retryCount, interleaved
        // with decoded text fragments.
        sb.append(StringDecoder.decode(""));
        sb.append(this.startTime);
        sb.append(StringDecoder.decode(""));
        sb.append(this.endTime);
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(sb, this.sequence, "");
        StringUtils2.appendIntAndDecoded(sb, this.priority, "");
        StringUtils2.appendDecodedSuffix(sb, this.name, "");
        sb.append(this.config);
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendBooleanAndDecoded(sb, this.running, "");
        StringUtils2.appendBooleanAndDecoded(sb, this.enabled, "");
        StringUtils2.appendBooleanAndDecoded(sb, this.visible, "");
        sb.append(this.retryCount).append(StringDecoder.decode(""));
        return sb.toString();
    }
}
