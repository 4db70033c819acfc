/*
 * Describes a map view that runs a Kotlin lambda against its MapController2 through doOnMap,
 * exposes its Context, and is passed its hosting Fragment through viewCreated.
 */
package app.map5;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cartography.map.MapController2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface MapView2 {
    void doOnMap(Function1<? super MapController2, Unit> action);

    Context getContext();

    void viewCreated(Fragment fragment);
}
