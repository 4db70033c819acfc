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

    private static final u30.a_2<RideType> $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<RideType> getEntries() {
        return $ENTRIES;
    }
}
