/*
 * Declares a composable contract for what to show in place of a banner, given a banner model, a
 * modifier and change flags.
 */
package app.banner4;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;

import app.banner2.BannerModel;

@Immutable
public interface BannerPlaceholder {
    @Composable
    public void Content(
        BannerModel placement,
        Modifier modifier,
        Composer composer,
        int changed
    );
}
