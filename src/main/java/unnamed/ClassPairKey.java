/*
 * Value key built from two required classes and an optional third, for use in hash-based lookups.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClassPairKey {
    /**
     * The fields are public and mutable; changing one after the key is stored in a map changes its
     * hash and makes that entry unreachable.
     */
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    /**
     * Leaves firstClass and secondClass null, so equals and hashCode throw until both are
     * assigned.
     */
    public ClassPairKey() {
    }

    public ClassPairKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so instances of a subclass never equal a ClassPairKey.
        if (obj == null || ClassPairKey.class != obj.getClass()) {
            return false;
        }
        ClassPairKey classPairKey = (ClassPairKey) obj;
        if (!this.firstClass.equals(classPairKey.firstClass) || !this.secondClass.equals(classPairKey.secondClass)) {
            return false;
        }
        // Only the third class may be null; it is compared through CollectionUtil.equal.
        return CollectionUtil.equal(this.thirdClass, classPairKey.thirdClass);
    }

    @Override
    public int hashCode() {
        // Example: with hashes 2, 3 and 5, the result is (2*31+3)*31+5 = 2020; a null third
        // contributes 0.
        int hash = ((this.firstClass.hashCode() * 31) + this.secondClass.hashCode()) * 31;
        Class<?> third = this.thirdClass;
        return hash + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text shows only the first and second classes and is labelled MultiClassKey.
        StringBuilder builder = StringUtils2.newBuilderWith("MultiClassKey{first=");
        builder.append(this.firstClass);
        builder.append(", second=");
        StringBuilder appended = builder.append(this.secondClass);
        appended.append('}');
        return appended.toString();
    }
}
