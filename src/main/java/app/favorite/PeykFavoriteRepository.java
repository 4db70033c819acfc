package app.favorite;

import h30.l0_2;

import java.util.List;

import coroutines.f;

import taxi.tap30.PeykSmartLocation;

public interface PeykFavoriteRepository {
    /**
     * Add and edit take the whole PeykSmartLocation, while removal takes only the int id.
     */
    Object addPeykFavorite(PeykSmartLocation peykSmartLocation, f<? super PeykSmartLocation> continuation);

    Object editPeykFavorite(PeykSmartLocation peykSmartLocation, f<? super l0_2> continuation);

    Object getPeykFavorites(f<? super List<PeykSmartLocation>> continuation);

    Object removePeykFavorite(int favoriteId, f<? super l0_2> continuation);
}
