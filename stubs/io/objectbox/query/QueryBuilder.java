// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): collects the conditions of a query; conditions are joined with AND.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<Object[]>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(v -> {
            Object stored = v[property.ordinal];
            if (stored == null || value == null) return false;
            return order == StringOrder.CASE_INSENSITIVE ? ((String) stored).equalsIgnoreCase(value) : stored.equals(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(v -> {
            Object stored = v[property.ordinal];
            return stored instanceof Number && ((Number) stored).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(v -> Boolean.valueOf(value).equals(v[property.ordinal]));
        return this;
    }

    /** Conditions are joined with AND anyway. */
    public QueryBuilder<T> and() {
        return this;
    }

    public Query<T> build() {
        List<Predicate<Object[]>> all = new ArrayList<>(conditions);
        return new Query<>(box, all.isEmpty() ? null : v -> all.stream().allMatch(c -> c.test(v)));
    }
}
