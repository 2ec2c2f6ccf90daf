package unnamed;

/** Writes data of one type to the disk cache; registered per data class in EncoderRegistry. */
public interface Encoder<T> {
}
