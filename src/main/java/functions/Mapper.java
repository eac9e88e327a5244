/*
 * Single-method function from T to R whose apply may throw any exception, checked ones included.
 */
package functions;

public interface Mapper<T, R> {
    R apply(T value) throws Exception;
}
