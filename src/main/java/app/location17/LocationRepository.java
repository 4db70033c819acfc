/*
 * Reads and updates a cached location; both methods return an untyped Object.
 */
package app.location17;

import location.LocationCacheDto;

public interface LocationRepository {
    Object getLocation_d1pmJ48();
    Object updateLocation_IoAF18A(LocationCacheDto locationCacheDto);
}
