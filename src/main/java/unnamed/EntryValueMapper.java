package unnamed;

import java.util.Map;
import java.util.function.Function;

/** Maps an outer entry to a spliterator over the entries of its inner map. */
public final class EntryValueMapper implements Function {
  public static final EntryValueMapper INSTANCE = new EntryValueMapper();

  @Override
  public final Object apply(Object o) {
    Map.Entry entry = (Map.Entry) o;
    return CollectHelpers.mapSpliterator(((Map) entry.getValue()).entrySet().spliterator(), new KeyedEntryMapper(entry));
  }
}
