/*
 * Rethrows VirtualMachineError and LinkageError and returns normally for anything else, null
 * included.
 */
package errors;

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
