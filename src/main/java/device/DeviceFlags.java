package device;

/** Device-wide states the keyboard reads. */
public final class DeviceFlags {
    /** The device is locked with an easy lock screen over the keyboard. */
    public static boolean isEasyLock;
    /** The keyboard try-out screen is on. */
    public static boolean active;

    private DeviceFlags() {
    }

    public static void setActive(boolean on) {
        active = on;
    }
}
