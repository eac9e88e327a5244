package services;

/** Keys of the services in the ServiceLocator. */
public enum ServiceType {
    SERVICE_SETTING
}
