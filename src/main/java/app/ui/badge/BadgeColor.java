/*
 * Maps five badge colour choices to theme colours inside a Compose composition. One getter gives
 * the badge fill and the other gives the content drawn on it. Both read the current palette from
 * GalrotixTheme, so they must be called from composable code that passes its Composer. The boolean
 * picks between two palette variants for the same constant. Each getter wraps its work in nested
 * replace groups that open and close in matching pairs, so any path that returns leaves the
 * composer's group stack as it found it.
 */
package app.ui.badge;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme2.GalrotixTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BadgeColor {
    Red,
    Green,
    Blue,
    Neutral,
    Yellow;
    /**
     * $ENTRIES is built once from values() and returned by getEntries, so every caller shares one
     * list in declaration order instead of getting a fresh array per call.
     */
    private static final EnumEntries<BadgeColor> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BadgeColor> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the fill colour as a long colour value from the theme's surface palette; z true
     * picks the light variants and z false the base ones. Red gives negative light with z true and
     * negative with z false; Neutral gives secondary either way. i is passed only to the trace
     * call.
     */
    @Composable
    public final long getColor_XeAY9LY(boolean z, Composer composer, int i) {
        long positiveLight_0d7_KjU;
        // Outer group for the whole call; it is closed just before the return, after the trace
        // end, so every returning path leaves it balanced.
        composer.startReplaceGroup(-1660574314);
        // Tracing runs only while a composition trace is in progress; the end call below is
        // guarded by the same check, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1660574314, i, -1, "taxi.tap30.passenger.compose.designsystem.components.badge.BadgeColor.getColor (BadgeColor.kt:11)");
        }
        // Each branch opens its own group with a different key, so a change in z replaces the
        // group's contents instead of reusing the other branch's slots.
        if (z) {
            composer.startReplaceGroup(1104758950);
            // The cases rely on declaration order, 0 Red, 1 Green, 2 Blue, 3 Neutral, 4 Yellow;
            // reordering the constants remaps every case, so the cases must be edited along with
            // them.
            switch (this.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-1488377576);
                    // Each case reads the palette inside its own group and closes it before break,
                    // leaving only the branch group and the outer group open.
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getNegativeLight_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-1488379464);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getPositiveLight_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-1488381354);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getAccentLight_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-1488375564);
                    // Neutral uses surface secondary in both branches, so z makes no difference
                    // for it.
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getSecondary_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-1488373705);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getWarningLight_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                // Reached only if the ordinal fell outside 0 to 4, which the five constants never
                // produce; the case group is closed before the throw.
                default:
                    composer.startReplaceGroup(-1488382964);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the z-true branch group once the switch has assigned the colour.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1105098586);
            switch (this.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-1488366925);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getNegative_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-1488368653);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getPositive_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-1488370383);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getAccent_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-1488365068);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getSecondary_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-1488363214);
                    positiveLight_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getSurface().getWarning_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1488372008);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            composer.endReplaceGroup();
        }
        // The trace ends before the outer group closes, the reverse of the order in which they
        // were opened.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return positiveLight_0d7_KjU;
    }

    /**
     * Returns the colour for text or icons drawn on the badge, from the theme's content palette.
     * With z true each constant gets the plain content colour, so Green gives positive. With z
     * false it gets the matching on-colour, so Green gives on-positive. Neutral is the exception
     * and gives content primary in both cases. Group and trace handling follow getColor_XeAY9LY
     * step for step.
     */
    @Composable
    public final long getContentColor_XeAY9LY(boolean z, Composer composer, int i) {
        long onPositive_0d7_KjU;
        composer.startReplaceGroup(1672113183);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1672113183, i, -1, "taxi.tap30.passenger.compose.designsystem.components.badge.BadgeColor.getContentColor (BadgeColor.kt:32)");
        }
        // Here z true selects the plain content colours, while in getColor_XeAY9LY it selects the
        // light surface variants. Passing the same z to both getters for Red gives a negative
        // light fill with negative content.
        if (z) {
            composer.startReplaceGroup(-571889147);
            switch (this.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-2096652630);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getNegative_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-2096654358);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getPositive_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-2096656088);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getAccent_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-2096650775);
                    // Neutral gives content primary, the same value as in the z-false branch.
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-2096648983);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getWarning_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                // Unreachable for the five constants; the case group is closed before the
                // exception so the nesting stays intact.
                default:
                    composer.startReplaceGroup(-2096657715);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-571570467);
            switch (this.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-2096642228);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getOnNegative_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-2096644020);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getOnPositive_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-2096645814);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getOnAccent_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-2096640311);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getPrimary_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-2096638517);
                    onPositive_0d7_KjU = GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getOnWarning_0d7_KjU();
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-2096647435);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            composer.endReplaceGroup();
        }
        // Paired with the guarded trace start above; the outer group closes only after it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return onPositive_0d7_KjU;
    }
}
