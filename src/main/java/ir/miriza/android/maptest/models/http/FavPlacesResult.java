/*
 * Extends GeneralModel with a list of FavPlace entries, read as data.favoritePlaces through an
 * inner, non-static holder class.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.FavPlace;
import ir.miriza.android.maptest.models.entities.GeneralModel;

import java.util.ArrayList;

public class FavPlacesResult extends GeneralModel {
    public FavPlacesDelegate data;

    public class FavPlacesDelegate {
        public ArrayList<FavPlace> favoritePlaces;

    }
}
