/*
 * Registers eight strings from R.string as moko-resources StringResource constants on a singleton
 * container. The static initializer creates every constant once. A getter exposes each constant,
 * and values() also lists all of them in declaration order. get__platformDetails returns one
 * shared ResourcePlatformDetails object.
 */
package resources;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bellaza.core.R;

import dev.icerock.moko.resources.ResourceContainer;
import dev.icerock.moko.resources.ResourcePlatformDetails;
import dev.icerock.moko.resources.StringResource;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class BellazaUnitStrings implements ResourceContainer<StringResource> {
    public static final int $stable;
    /**
     * Construction runs before the static block, so the string fields are still null while the
     * constructor runs; it must not read them.
     */
    public static final BellazaUnitStrings INSTANCE = new BellazaUnitStrings();
    /**
     * A single instance, built in the static block and returned by get__platformDetails on every
     * call.
     */
    public static final ResourcePlatformDetails platformDetails;
    public static final StringResource bellaza_meter;
    public static final StringResource bellaza_km;
    public static final StringResource bellaza_eda_km;
    public static final StringResource bellaza_eda_m;
    public static final StringResource bellaza_open_street_map_label;
    public static final StringResource bellaza_with_value_hours_and_with_value_minutes;
    public static final StringResource bellaza_with_value_hours;
    public static final StringResource bellaza_with_value_minutes;

    static {
        $stable = 8;
        platformDetails = new ResourcePlatformDetails();
        // Each constant only wraps an R.string id, which the compiler checks, so a missing string
        // breaks the build.
        bellaza_meter = new StringResource(R.string.bellaza_meter);
        bellaza_km = new StringResource(R.string.bellaza_km);
        bellaza_eda_km = new StringResource(R.string.bellaza_eda_km);
        bellaza_eda_m = new StringResource(R.string.bellaza_eda_m);
        bellaza_open_street_map_label = new StringResource(R.string.bellaza_open_street_map_label);
        bellaza_with_value_hours_and_with_value_minutes = new StringResource(R.string.bellaza_with_value_hours_and_with_value_minutes);
        bellaza_with_value_hours = new StringResource(R.string.bellaza_with_value_hours);
        bellaza_with_value_minutes = new StringResource(R.string.bellaza_with_value_minutes);
    }

    /**
     * The getters return the static fields unchanged; repeated calls yield the identical object.
     */
    public final StringResource getBellaza_meter() {
        return bellaza_meter;
    }

    public final StringResource getBellaza_km() {
        return bellaza_km;
    }

    public final StringResource getBellaza_eda_km() {
        return bellaza_eda_km;
    }

    public final StringResource getBellaza_eda_m() {
        return bellaza_eda_m;
    }

    public final StringResource getBellaza_open_street_map_label() {
        return bellaza_open_street_map_label;
    }

    public final StringResource getBellaza_with_value_hours_and_with_value_minutes() {
        return bellaza_with_value_hours_and_with_value_minutes;
    }

    public final StringResource getBellaza_with_value_hours() {
        return bellaza_with_value_hours;
    }

    public final StringResource getBellaza_with_value_minutes() {
        return bellaza_with_value_minutes;
    }

    @Override
    public ResourcePlatformDetails get__platformDetails() {
        return platformDetails;
    }

    @Override
    public List<StringResource> values() {
        // Each call creates a new list. The order here sets iteration order, and a string added
        // above but not listed here is left out of values().
        return CollectionsKt.listOf(new StringResource[]{bellaza_meter, bellaza_km, bellaza_eda_km, bellaza_eda_m, bellaza_open_street_map_label, bellaza_with_value_hours_and_with_value_minutes, bellaza_with_value_hours, bellaza_with_value_minutes});
    }
}
