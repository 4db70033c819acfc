/*
 * Declares a composable contract for rendering a banner section from a banner model, with a
 * modifier, the composer and change flags.
 */
package app.banner4;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;

import app.banner2.BannerModel;

@Immutable
public interface BannerSection {
    @Composable
    public void Content(
        BannerModel placement,
        Modifier modifier,
        Composer composer,
        int changed
    );
}
