/*
 * Maps each character of a given list to its position and builds doubledChars, which holds '\0' at
 * index 0 followed by the list twice; indexOf returns positions shifted by one so that they point
 * into doubledChars.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CharIndexTable {

  public final int size;
  public final Map<Character, Integer> indexMap;
  public final char[] doubledChars;

  public CharIndexTable(String characters) {
    if (characters.contains(Character.toString('\0'))) {
      throw new IllegalArgumentException(
          "You cannot include TickerUtils.EMPTY_CHAR in the character list.");
    }

    char[] chars = characters.toCharArray();

    size = chars.length;

    indexMap = new HashMap<>(size);
    for (int i = 0; i < size; i++) {
      // A character that appears twice keeps the index of its last occurrence.
      indexMap.put(chars[i], i);
    }

    // Index 0 holds the empty character, followed by the character list twice.
    doubledChars = new char[size * 2 + 1];
    doubledChars[0] = '\0';

    for (int i = 0; i < size; i++) {
      doubledChars[i + 1] = chars[i];
      doubledChars[i + 1 + size] = chars[i];
    }
  }

  public final int indexOf(char c) {
    if (c == '\0') {
      return 0;
    }

    // For "abc", doubledChars is {'\0', a, b, c, a, b, c}, indexOf('b') is 1 + 1 = 2, and a
    // character not in the list, such as 'z', gives -1.
    return indexMap.containsKey(c) ? indexMap.get(c) + 1 : -1;
  }

  public class IndexPair {
    public final int start;
    public final int end;

    public IndexPair(int start, int end) {
      this.start = start;
      this.end = end;
    }
  }
}
