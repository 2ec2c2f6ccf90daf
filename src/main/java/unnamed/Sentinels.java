/*
 * Holds a shared JobHandle used as a sentinel.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * 哨兵值
 */
public final class Sentinels {
    @JvmField
    @NotNull
    public static final JobHandle noValue = new JobHandle("NO_VALUE");
}
