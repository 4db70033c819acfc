/*
 * Registers eight drawables from R.drawable as moko-resources ImageResource constants on a
 * singleton container. The static initializer builds each constant once. A getter exposes each
 * constant, and values() also returns all of them in declaration order. get__platformDetails hands
 * back one ResourcePlatformDetails that is created together with the constants.
 */
package resources;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bellaza.core.R;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.ResourceContainer;
import dev.icerock.moko.resources.ResourcePlatformDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class BellazaIcons implements ResourceContainer<ImageResource> {
    public static final int $stable;
    /**
     * INSTANCE is created before the static block runs, so the constructor must not read any
     * resource field, because each one is still null at that point.
     */
    public static final BellazaIcons INSTANCE = new BellazaIcons();
    /**
     * Created once and shared; every call to get__platformDetails returns this object.
     */
    public static final ResourcePlatformDetails platformDetails;
    public static final ImageResource ic_bellaza_caution_fill;
    public static final ImageResource ic_bellaza_is_selected_tick;
    public static final ImageResource ic_bellaza_checkmark_fill;
    public static final ImageResource ic_bellaza_cross;
    public static final ImageResource ic_bellaza_arrow_right;
    public static final ImageResource ic_bellaza_warn_fill_circle;
    public static final ImageResource ic_bellaza_chevron_left;
    public static final ImageResource ic_bellaza_info_fill;

    static {
        $stable = 8;
        platformDetails = new ResourcePlatformDetails();
        // Each constant is built from a compile-time R.drawable id, so a missing drawable fails
        // the build rather than failing at runtime.
        ic_bellaza_caution_fill = new ImageResource(R.drawable.ic_bellaza_caution_fill);
        ic_bellaza_is_selected_tick = new ImageResource(R.drawable.ic_bellaza_is_selected_tick);
        ic_bellaza_checkmark_fill = new ImageResource(R.drawable.ic_bellaza_checkmark_fill);
        ic_bellaza_cross = new ImageResource(R.drawable.ic_bellaza_cross);
        ic_bellaza_arrow_right = new ImageResource(R.drawable.ic_bellaza_arrow_right);
        ic_bellaza_warn_fill_circle = new ImageResource(R.drawable.ic_bellaza_warn_fill_circle);
        ic_bellaza_chevron_left = new ImageResource(R.drawable.ic_bellaza_chevron_left);
        ic_bellaza_info_fill = new ImageResource(R.drawable.ic_bellaza_info_fill);
    }

    /**
     * Each getter returns the same static object on every call.
     */
    public final ImageResource getIc_bellaza_caution_fill() {
        return ic_bellaza_caution_fill;
    }

    public final ImageResource getIc_bellaza_is_selected_tick() {
        return ic_bellaza_is_selected_tick;
    }

    public final ImageResource getIc_bellaza_checkmark_fill() {
        return ic_bellaza_checkmark_fill;
    }

    public final ImageResource getIc_bellaza_cross() {
        return ic_bellaza_cross;
    }

    public final ImageResource getIc_bellaza_arrow_right() {
        return ic_bellaza_arrow_right;
    }

    public final ImageResource getIc_bellaza_warn_fill_circle() {
        return ic_bellaza_warn_fill_circle;
    }

    public final ImageResource getIc_bellaza_chevron_left() {
        return ic_bellaza_chevron_left;
    }

    public final ImageResource getIc_bellaza_info_fill() {
        return ic_bellaza_info_fill;
    }

    @Override
    public ResourcePlatformDetails get__platformDetails() {
        return platformDetails;
    }

    @Override
    public List<ImageResource> values() {
        // Each call builds a new array and list. Any new icon constant must be added here too, or
        // values() will leave it out.
        return CollectionsKt.listOf(new ImageResource[]{ic_bellaza_caution_fill, ic_bellaza_is_selected_tick, ic_bellaza_checkmark_fill, ic_bellaza_cross, ic_bellaza_arrow_right, ic_bellaza_warn_fill_circle, ic_bellaza_chevron_left, ic_bellaza_info_fill});
    }
}
