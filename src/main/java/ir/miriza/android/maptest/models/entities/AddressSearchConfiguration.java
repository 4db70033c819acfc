/*
 * Holds the address search settings: an engine code, a biasing distance, a filtering flag and the
 * search boundaries. It stores and restores them through preferences. The three scalar values go
 * under their own tag constants. The boundaries are handed to AddressSearchBoundaries, so loading
 * or saving a configuration touches the keys of both classes.
 */
package ir.miriza.android.maptest.models.entities;

import ir.miriza.android.maptest.util.PreferenceHelper;

public class AddressSearchConfiguration {

    private static final String ADDRESS_SEARCH_ENGINE_TAG = "ADDRESS_SEARCH_ENGINE_TAG";
    private static final String ADDRESS_BIASING_DISTANCE_TAG = "ADDRESS_BIASING_DISTANCE_TAG";
    private static final String IS_ADDRESS_FILTERING_ENABLED_TAG = "IS_ADDRESS_FILTERING_ENABLED_TAG";
    private int addressSearchEngine;
    private int addressBiasingDistance;
    private boolean isAddressFilteringEnabled;
    private AddressSearchBoundaries addressSearchBoundaries;

    public AddressSearchConfiguration(int addressSearchEngine, AddressSearchBoundaries addressSearchBoundaries, int addressBiasingDistance, boolean isAddressFilteringEnabled) {
        this.addressSearchEngine = addressSearchEngine;
        this.addressSearchBoundaries = addressSearchBoundaries;
        this.addressBiasingDistance = addressBiasingDistance;
        this.isAddressFilteringEnabled = isAddressFilteringEnabled;
    }

    public int getAddressSearchEngine() {
        return addressSearchEngine;
    }

    public AddressSearchBoundaries getAddressSearchBoundaries() {
        return addressSearchBoundaries;
    }

    public int getAddressBiasingDistance() {
        return addressBiasingDistance;
    }

    public boolean isAddressFilteringEnabled() {
        return isAddressFilteringEnabled;
    }

    /**
     * loads latest address search configuration from preferences
     *
     * @return the loaded address search configuration
     */
    public static AddressSearchConfiguration loadLatestAddressSearchConfiguration() {

        // When nothing is stored, the defaults are engine 0, biasing distance 50000 and filtering
        // off.
        int addressSearchEngine = PreferenceHelper.get(ADDRESS_SEARCH_ENGINE_TAG, 0);
        int addressBiasingDistance = PreferenceHelper.get(ADDRESS_BIASING_DISTANCE_TAG, 50000);
        boolean isAddressFilteringEnabled = PreferenceHelper.get(IS_ADDRESS_FILTERING_ENABLED_TAG, false);
        // Boundaries are loaded every time, so the returned configuration always holds a
        // boundaries object, even on a fresh install.
        AddressSearchBoundaries addressSearchBoundaries = AddressSearchBoundaries.loadLatestAddressSearchBoundaries();
        return new AddressSearchConfiguration(addressSearchEngine, addressSearchBoundaries, addressBiasingDistance, isAddressFilteringEnabled);

    }

    /**
     * saves latest address search configuration in preferences
     *
     * @param addressSearchConfiguration the configuration that needs to be saved
     */
    public static void saveLatestAddressSearchConfiguration(AddressSearchConfiguration addressSearchConfiguration) {
        // A null configuration is ignored and leaves every stored value as it was.
        if (addressSearchConfiguration != null) {
            PreferenceHelper.put(ADDRESS_SEARCH_ENGINE_TAG, addressSearchConfiguration.getAddressSearchEngine());
            PreferenceHelper.put(ADDRESS_BIASING_DISTANCE_TAG, addressSearchConfiguration.getAddressBiasingDistance());
            PreferenceHelper.put(IS_ADDRESS_FILTERING_ENABLED_TAG, addressSearchConfiguration.isAddressFilteringEnabled());

            // The boundaries must be non-null. The three scalars are already written when this
            // line runs, so a failure here leaves them saved while the stored corners stay
            // unchanged.
            AddressSearchBoundaries.saveLatestAddressSearchBoundaries(addressSearchConfiguration.getAddressSearchBoundaries());
        }
    }
}
