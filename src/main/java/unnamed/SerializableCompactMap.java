/*
 * Stores a sorted int-to-String map as parallel key and value arrays, plus the inherited indices
 * list of per-key digit counts. populate fills these from a SortedMap. writeTo writes the size,
 * each key and value pair, then the index count and the indices. readFrom reads them back in the
 * same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.SortedMap;

public class SerializableCompactMap extends IndexedValues {

 public int[] keys;
 public String[] values;

 @Override
 public int keyAt(int index) {
  return keys[index];
 }

 @Override
 public String valueAt(int index) {
  return values[index];
 }

 @Override
 public void populate(SortedMap<Integer, String> values) {
  size = values.size();
  keys = new int[size];
  this.values = new String[size];

  int i = 0;
  for (int key : values.keySet()) {
   keys[i] = key;
   // 记录每个 key 的十进制位数
   indices.add((int) Math.log10(key) + 1);
   i++;
  }
  // The values come out in ascending key order, which matches the order of keys.
  values.values().toArray(this.values);
 }

 @Override
 public void readFrom(ObjectInput objectInput) throws IOException {
  size = objectInput.readInt();
  // Arrays that are already large enough are reused, so only the first size slots hold valid data.
  if (keys == null || keys.length < size) {
   keys = new int[size];
  }
  if (values == null || values.length < size) {
   values = new String[size];
  }
  for (int i = 0; i < size; i++) {
   keys[i] = objectInput.readInt();
   values[i] = objectInput.readUTF();
  }

  int indexSize = objectInput.readInt();
  // The indices are cleared before reading, so a reused object does not keep old digit counts.
  indices.clear();
  for (int i = 0; i < indexSize; i++) {
   indices.add(objectInput.readInt());
  }
 }

 @Override
 public void writeTo(ObjectOutput objectOutput) throws IOException {
  objectOutput.writeInt(size);
  for (int i = 0; i < size; i++) {
   objectOutput.writeInt(keys[i]);
   objectOutput.writeUTF(values[i]);
  }

  objectOutput.writeInt(indices.size());
  for (int index : indices) {
   objectOutput.writeInt(index);
  }
 }
}
