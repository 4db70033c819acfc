package dorrevan;

public interface DorreVanStore {

    /**
     * Pairs with dorreVanInfo(), the getter for the same record.
     */
    void updateDorreVan(DorreVanInfo dorreVanInfo);

    DorreVanInfo dorreVanInfo();
}
