/*
 * Carries one started flag per instance, held as an AtomicBoolean so a compare-and-set can guard a
 * one-time start.
 */
package com.zx.net;

import java.util.concurrent.atomic.AtomicBoolean;

public class IdManager {

    public final AtomicBoolean started = new AtomicBoolean(false);
}
