/*
 * Pairs a result with a cancellation handler, with equality, hashing and text all built from both
 * fields.
 */
package unnamed

class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: (cause: Throwable?) -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedWithCancellation) return false
        if (result != other.result) return false
        // Handlers compare with their own equals, which for an ordinary lambda is identity, so two
        // separately created handlers are unequal.
        return onCancellation == other.onCancellation
    }

    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + onCancellation.hashCode()
        return result1
    }

    override fun toString(): String {
        return StringUtils2.newBuilderWith("CompletedWithCancellation(result=").append(result).append(", onCancellation=").append(onCancellation).append(")").toString()
    }
}
