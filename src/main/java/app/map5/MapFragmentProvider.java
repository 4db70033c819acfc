/*
 * Hands out a MapFragment through a single getter.
 */
package app.map5;

import sollafen.maps.view.MapFragment;

public interface MapFragmentProvider {
    MapFragment getRequireMapFragment();
}
