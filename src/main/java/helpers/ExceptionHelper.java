/*
 * Turns any Throwable into something unchecked code can throw. Errors are rethrown at once,
 * RuntimeExceptions are returned as they are, and checked exceptions are wrapped.
 */
package helpers;

public final class ExceptionHelper {

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
