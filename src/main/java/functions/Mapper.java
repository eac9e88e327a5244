package functions;

/** Maps a value to another; may throw. */
public interface Mapper<T, R> {
    R apply(T value) throws Exception;
}
