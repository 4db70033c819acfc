/*
 * Enumerates fourteen permission kinds, from call and camera through location, notifications and
 * audio to Bluetooth. It exposes them as a Kotlin EnumEntries list built once from values().
 */
package permission2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionType {
    Call,
    Camera,
    Gallery,
    ReadStorage,
    WriteStorage,
    FineLocation,
    CoarseLocation,
    Notification,
    RemoteNotification,
    RecordAudio,
    BluetoothLe,
    BluetoothScan,
    BluetoothConnect,
    BluetoothAdvertise;

    private static final EnumEntries<PermissionType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PermissionType> getEntries() {
        return entries;
    }
}
