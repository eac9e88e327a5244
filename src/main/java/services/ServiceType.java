/*
 * Keys for ServiceLocator; only one service type exists.
 */
package services;

public enum ServiceType {
    SERVICE_SETTING
}
