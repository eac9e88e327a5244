package errors;

/** Errors the program cannot recover from are rethrown rather than delivered. */
public final class ErrorChecks {

    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }
}
