/*
 * Single-method interface for releasing something, usable as a lambda.
 */
package observers;

@FunctionalInterface
public interface LambdaDisposable {
    void dispose();
}
