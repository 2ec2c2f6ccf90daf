/*
 * Plain data model for a layout tree: a LayoutConfig holds primary and secondary lists of Section,
 * each Section holds Group2 entries, and each Group2 holds Slot entries plus string tags. Each of
 * the four types defines equality, hash codes and text forms field by field, so comparing two
 * configs walks the whole tree through the lists' element-wise equals and hashCode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutConfig {

    /**
     * Both lists are compared in order, so the same sections in a different order make two configs
     * unequal, and a null list never equals an empty one.
     */
    public ArrayList<Section> primarySections;
    public ArrayList<Section> secondarySections;

    /**
     * Position, groups, title and subtitle all take part in equality and hashing; because they are
     * public and mutable, changing one after insertion into a hash-based collection changes the
     * hash.
     */
    public static final class Section {
        public int position;
        public String title;
        public String subtitle;
        public ArrayList<Group2> groups;
        
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Section)) return false;
            final Section other = (Section) o;
            if (position != other.position) return false;
            final Object this$groups = this.groups;
            final Object other$groups = other.groups;
            if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) return false;
            final Object this$title = this.title;
            final Object other$title = other.title;
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            final Object this$subtitle = this.subtitle;
            final Object other$subtitle = other.subtitle;
            if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            int result = 1;
            result = result * 59 + position;
            final Object $groups = groups;
            result = result * 59 + ($groups == null ? 43 : $groups.hashCode());
            final Object $title = title;
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            final Object $subtitle = subtitle;
            result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
            return result;
        }
        
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(groups)
                    .append(StringDecoder.decode(""));
            StringBuilderUtils.appendString(sb, title, "");
            StringBuilderUtils.appendInt(sb, position, "");
            return StringBuilderUtils.appendAndBuild(sb, subtitle, "");
        }
    }

    /**
     * All five fields take part in equality; tags follow the List contract, so the same strings in
     * another order are unequal.
     */
    public static final class Group2 {
        public int level;
        public int order;
        public int depth;
        public ArrayList<Slot> slots;
        public List<String> tags;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Group2)) return false;
            final Group2 other = (Group2) o;
            if (level != other.level) return false;
            if (order != other.order) return false;
            if (depth != other.depth) return false;
            final Object this$slots = this.slots;
            final Object other$slots = other.slots;
            if (this$slots == null ? other$slots != null : !this$slots.equals(other$slots)) return false;
            final Object this$tags = this.tags;
            final Object other$tags = other.tags;
            if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = result * 59 + level;
            result = result * 59 + order;
            result = result * 59 + depth;
            final Object $slots = slots;
            result = result * 59 + ($slots == null ? 43 : $slots.hashCode());
            final Object $tags = tags;
            result = result * 59 + ($tags == null ? 43 : $tags.hashCode());
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            StringBuilderUtils.appendInt(sb, level, "");
            StringBuilderUtils.appendInt(sb, order, "");
            StringBuilderUtils.appendInt(sb, depth, "");
            sb.append(slots)
                    .append(StringDecoder.decode(""))
                    .append(tags)
                    .append(StringDecoder.decode(""));
            return sb.toString();
        }
    }
    
    public static class Slot {
        
        public int index;
        
        public int count;
        
        public double weight;
        
        public int priority;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Slot)) return false;
            final Slot other = (Slot) o;
            if (index != other.index) return false;
            if (count != other.count) return false;
            if (Double.compare(weight, other.weight) != 0) return false;
            return priority == other.priority;
        }

        @Override
        public int hashCode(){
            int result = 1;
            result = result * 59 + index;
            result = result * 59 + count;
            final long $weight = Double.doubleToLongBits(weight);
            result = result * 59 + (int) ($weight ^ ($weight >>> 32));
            result = result * 59 + priority;
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            StringBuilderUtils.appendInt(sb, index, "");
            StringBuilderUtils.appendInt(sb, count, "");
            sb.append(weight)
                    .append(StringDecoder.decode(""))
                    .append(priority)
                    .append(StringDecoder.decode(""));
            return sb.toString();
        }
    }



    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LayoutConfig)) return false;
        final LayoutConfig other = (LayoutConfig) o;
        final Object this$primarySections = this.primarySections;
        final Object other$primarySections = other.primarySections;
        if (this$primarySections == null ? other$primarySections != null : !this$primarySections.equals(other$primarySections)) return false;
        final Object this$secondarySections = this.secondarySections;
        final Object other$secondarySections = other.secondarySections;
        if (this$secondarySections == null ? other$secondarySections != null : !this$secondarySections.equals(other$secondarySections)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $primarySections = this.primarySections;
        result = result * PRIME + ($primarySections == null ? 43 : $primarySections.hashCode());
        final Object $secondarySections = this.secondarySections;
        result = result * PRIME + ($secondarySections == null ? 43 : $secondarySections.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(primarySections)
                .append(StringDecoder.decode(""))
                .append(secondarySections)
                .append(StringDecoder.decode(""));
        return sb.toString();
    }
}
