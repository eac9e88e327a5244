package helpers;

/** Lets any error be thrown from code that declares none. */
public final class ExceptionHelper {

    /** Throws an Error as it is; returns a RuntimeException as it is or wrapped in one. */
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
