/*
 * Bundles several failures into one runtime exception. The message states the count, and each
 * error is attached as a suppressed exception in list order; an empty list gives "0 exceptions
 * occurred." with nothing attached.
 */
package exceptions;

import java.util.List;

public final class CompositeException extends RuntimeException {
    private static final long serialVersionUID = 3026362227162912146L;

    public CompositeException(List<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        for (Throwable error : errors) {
            addSuppressed(error);
        }
    }
}
