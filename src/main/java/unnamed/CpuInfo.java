/*
 * Caches the processor count the runtime reports when the class first loads.
 */
package unnamed;

public final class CpuInfo {
  public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
