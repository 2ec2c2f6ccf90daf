/*
 * Copies a list into a read-only snapshot, so later changes to the source list are not seen
 * through it.
 */
package com.zx.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Util {

    public static <T> List<T> immutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
