package app.favorite;

import h30.l0_2;

import java.util.List;

import coroutines.f;

import taxi.tap30.SmartLocation;
import taxi.tap30.UpdatedSmartLocation;

public interface FavoriteLocationRepository {
    Object addFavoriteLocation(SmartLocation smartLocation, f<? super SmartLocation> continuation);

    /**
     * Unlike the other members, this takes no continuation and returns nothing, so callers get no
     * result back.
     */
    void favoriteSelected(int favoriteId);

    Object getFavoriteLocations(f<? super List<SmartLocation>> continuation);

    Object removeFavoriteLocation(int favoriteId, f<? super l0_2> continuation);

    Object updateFavorite(UpdatedSmartLocation smartLocation, f<? super l0_2> continuation);
}
