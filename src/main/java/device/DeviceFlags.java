/*
 * Holds two process-wide boolean flags in static fields; setActive writes active.
 */
package device;

public final class DeviceFlags {
    public static boolean isEasyLock;
    public static boolean active;

    private DeviceFlags() {
    }

    public static void setActive(boolean on) {
        active = on;
    }
}
