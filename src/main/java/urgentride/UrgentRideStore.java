package urgentride;

public interface UrgentRideStore {

    /**
     * Pairs with urgentRideInfo(), the getter for the same record.
     */
    void updateUrgentRide(UrgentRideInfo urgentRideInfo);

    UrgentRideInfo urgentRideInfo();
}
