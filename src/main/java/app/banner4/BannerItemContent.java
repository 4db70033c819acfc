/*
 * Declares a composable contract for drawing one banner: an implementer receives the banner, three
 * event callbacks for click, seen and link click, a modifier, the placement it appears in, and a
 * content slot that takes a box scope and a string.
 */
package app.banner4;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import taxi.tap30.passenger.data.Banner;

@Immutable
public interface BannerItemContent {
    @Composable
    public void Content(
            Banner banner,
            Function1<? super BannerEvent, Unit> onClicked,
            Function1<? super BannerEvent, Unit> onSeen,
            Function1<? super BannerEvent, Unit> onLinkClicked,
            Modifier modifier,
            BannerPlacement placement,
            Function4<? super BoxScope, ? super String, ? super Composer, ? super Integer, Unit> content,
            Composer composer,
            int changed
    );
}
