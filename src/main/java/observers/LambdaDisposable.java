package observers;

/** The one method every disposable has; a lambda can be one. */
@FunctionalInterface
public interface LambdaDisposable {
    void dispose();
}
