package app.ride2;

/**
 * Type of device
 */
public enum DeviceType {
    /**
     * Appending new constants keeps the existing ordinals unchanged.
     */
    HANDHELD,
    AUTOMOBILE
}
