/*
 * Immutable pair with value equality. Two pairs are equal only when the other object's class is
 * exactly Pair2 and both elements are equal, with null matching only null.
 */
package unnamed;

public final class Pair2<A, B> {
	public final A first;
	public final B second;

	public Pair2(A a, B b) {
		first = a;
		second = b;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		Class cls = object.getClass();
		Class cls2 = Pair2.class;
		if (cls2 != cls) {
			return false;
		}
		Pair2 pair = (Pair2) object;
		Object obj = first;
		if (obj == null) {
			if (pair.first != null) {
				return false;
			}
		} else if (!obj.equals(pair.first)) {
			return false;
		}
		Object obj2 = second;
		if (obj2 == null) {
			if (pair.second != null) {
				return false;
			}
			return true;
		} else if (!obj2.equals(pair.second)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		Object obj = first;
		int i = 0;
		// The hash is 31 * (31 + hash(first)) + hash(second), with null hashing to 0. For example,
		// hashes 1 and 2 give 31 * 32 + 2 = 994, and equal pairs always agree.
		int hashCode2 = (obj == null ? 0 : obj.hashCode()) + 31;
		Object obj2 = this.second;
		if (obj2 != null) {
			i = obj2.hashCode();
		}
		return (hashCode2 * 31) + i;
	}
}
