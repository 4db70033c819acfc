/*
 * Captures every argument of BnplPromotionScreenKt.BnplPromotionScreenEntry so that call can be
 * made later from invoke. invoke adds the Composer and the integer flag value it receives, and
 * returns whatever the entry returns. All fields are final and set once in the constructor, so
 * each invoke repeats the call with the same values.
 */
package bnpl.promotion3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ItemCardContent implements z30.n {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onInfoClick;
    public final long points;
    public final String title;
    public final String subtitle;
    public final String code;
    public final Modifier modifier;
    /**
     * changed and defaults are passed to the entry unchanged; this class never reads them itself.
     */
    public final int changed;
    public final int defaults;

    public ItemCardContent(long points, String title, String subtitle, String code,
                    Function0 onClick,
                    Function0 onInfoClick,
                    boolean enabled,
                    Modifier modifier,
                    int changed,
                    int defaults) {
        this.points = points;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.onClick = onClick;
        this.onInfoClick = onInfoClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return BnplPromotionScreenKt.BnplPromotionScreenEntry(
                this.points, this.title, this.subtitle, this.code, this.onClick, this.onInfoClick,
                this.enabled, this.modifier, this.changed, this.defaults, (Composer) composer,
                (Integer) flags);
    }
}
