/*
 * Four ride kinds, two of them deliveries; getEntries always returns the object built once from
 * values().
 */
package app.ride.type;

public enum RideType {
    Normal,
    Line,
    CarDelivery,
    BikeDelivery;

    private static final kotlin.enums.EnumEntries<RideType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<RideType> getEntries() {
        return $ENTRIES;
    }
}
