/*
 * Callback that receives one of four driver statuses through execute. The nested enum's entries
 * list is built once from values() at class load.
 */
package app.notification3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface RideEventListener {
    void execute(DriverStatus driverStatus);

    enum DriverStatus {
        DriverAssigned,
        DriverArrived,
        DriverNotFound,
        DriverCanceled;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<DriverStatus> getEntries() {
            return $ENTRIES;
        }
    }
}
