/*
 * Process-wide registry mapping each ServiceType to one object; access is synchronized, a second
 * register for a type replaces the first, and an unregistered type returns null.
 */
package services;

import java.util.EnumMap;
import java.util.Map;

public final class ServiceLocator {
    private static final Map<ServiceType, Object> services = new EnumMap<>(ServiceType.class);

    private ServiceLocator() {
    }

    public static synchronized void register(ServiceType type, Object service) {
        services.put(type, service);
    }

    public static synchronized Object getService(ServiceType type) {
        return services.get(type);
    }

    public static Object get(ServiceType type) {
        return getService(type);
    }
}
