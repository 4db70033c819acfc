/*
 * Registers six font files from R.font as FontResource constants on a singleton that implements
 * the moko-resources ResourceContainer. FontResource comes from the app.ui.icons package, not from
 * moko-resources. The static initializer creates each constant once. Each constant has a getter,
 * values() returns all of them in declaration order, and get__platformDetails returns one shared
 * ResourcePlatformDetails.
 */
package resources;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bellaza.core.R;

import app.ui.icons.FontResource;
import dev.icerock.moko.resources.ResourceContainer;
import dev.icerock.moko.resources.ResourcePlatformDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class VazirmatnFonts implements ResourceContainer<FontResource> {
    public static final int $stable;
    /**
     * Created before the static block assigns the fonts, so the constructor would see null in
     * every font field.
     */
    public static final VazirmatnFonts INSTANCE = new VazirmatnFonts();
    public static final ResourcePlatformDetails platformDetails;
    public static final FontResource vazirmatn_farsi_digit_semi_bold;
    public static final FontResource vazirmatn_farsi_digit_medium;
    public static final FontResource vazirmatn_regular;
    public static final FontResource vazirmatn_semi_bold;
    public static final FontResource vazirmatn_medium;
    public static final FontResource vazirmatn_farsi_digit_regular;

    static {
        $stable = 8;
        platformDetails = new ResourcePlatformDetails();
        // The R.font references are checked at compile time, so removing a font file breaks the
        // build here.
        vazirmatn_farsi_digit_semi_bold = new FontResource(R.font.vazirmatn_farsi_digit_semi_bold);
        vazirmatn_farsi_digit_medium = new FontResource(R.font.vazirmatn_farsi_digit_medium);
        vazirmatn_regular = new FontResource(R.font.vazirmatn_regular);
        vazirmatn_semi_bold = new FontResource(R.font.vazirmatn_semi_bold);
        vazirmatn_medium = new FontResource(R.font.vazirmatn_medium);
        vazirmatn_farsi_digit_regular = new FontResource(R.font.vazirmatn_farsi_digit_regular);
    }

    public final FontResource getVazirmatn_farsi_digit_semi_bold() {
        return vazirmatn_farsi_digit_semi_bold;
    }

    public final FontResource getVazirmatn_farsi_digit_medium() {
        return vazirmatn_farsi_digit_medium;
    }

    public final FontResource getVazirmatn_regular() {
        return vazirmatn_regular;
    }

    public final FontResource getVazirmatn_semi_bold() {
        return vazirmatn_semi_bold;
    }

    public final FontResource getVazirmatn_medium() {
        return vazirmatn_medium;
    }

    public final FontResource getVazirmatn_farsi_digit_regular() {
        return vazirmatn_farsi_digit_regular;
    }

    @Override
    public ResourcePlatformDetails get__platformDetails() {
        return platformDetails;
    }

    @Override
    public List<FontResource> values() {
        // Each call builds a fresh list. A new font constant must also be added to this array, or
        // values() will not include it.
        return CollectionsKt.listOf(new FontResource[]{vazirmatn_farsi_digit_semi_bold, vazirmatn_farsi_digit_medium, vazirmatn_regular, vazirmatn_semi_bold, vazirmatn_medium, vazirmatn_farsi_digit_regular});
    }
}
