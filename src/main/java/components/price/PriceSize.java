/*
 * Defines five price size variants. Each is a stateless singleton that picks two text styles from
 * the current theme's typography: one for the price digits and one for the currency. Every getter
 * opens a replace group keyed by its own constant and traces only while tracing is active. It then
 * reads the typography and closes the group before it returns, so the group is balanced on its one
 * exit path. Equality checks the type only, hash codes are fixed constants, and toString returns
 * the variant name.
 */
package components.price;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;

import apptheme.AppTheme2;

@Immutable
public interface PriceSize {

    /**
     * Returns the style for the numeric part. i is passed on as the changed argument of
     * traceEventStart.
     */
    @Composable
    public TextStyle getDigitsTextStyle(Composer composer, int i);

    /**
     * Returns the style for the currency part, read from the theme in the same way as the digits.
     */
    @Composable
    public TextStyle getCurrencyTextStyle(Composer composer, int i);

    /**
     * Pairs headline-small digits with label-xSmall currency. It is the only variant that takes
     * its digit style from the headline scale.
     */
    @StabilityInferred(parameters = 1)
    public static final class Medium implements PriceSize {

        public static final int $stable = 0;

        public static final Medium INSTANCE = new Medium();

        @Override
        @Composable
        public TextStyle getDigitsTextStyle(Composer composer, int i) {
            // The group key is unique to this getter, so Compose can match this slot on
            // recomposition. It must stay paired with the endReplaceGroup below, or the group
            // structure of the composition goes out of balance.
            composer.startReplaceGroup(-281747311);
            // The guard means tracing costs almost nothing when no trace is recording. The string
            // only labels the trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-281747311, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Medium.getDigitsTextStyle (PriceSize.kt:69)");
            }
            // The typography is read through the composer, so the style follows whichever theme is
            // provided to this composition.
            TextStyle small = AppTheme2.INSTANCE.getTypography(composer, 6).getHeadline().getSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closing the group before the return keeps the start and end calls balanced.
            composer.endReplaceGroup();
            return small;
        }

        @Override
        @Composable
        public TextStyle getCurrencyTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(1694591740);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1694591740, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Medium.getCurrencyTextStyle (PriceSize.kt:74)");
            }
            TextStyle xSmall = AppTheme2.INSTANCE.getTypography(composer, 6).getLabel().getXSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return xSmall;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This checks the type, not identity, so a separately constructed Medium still equals
            // INSTANCE, which is consistent with the constant hashCode.
            return !(obj instanceof Medium) ? false : true;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equality by type: every Medium hashes alike.
            return -897469117;
        }

        @Override
        public String toString() {
            return "Medium";
        }
    }

    /**
     * Pairs label-large digits with the same label-xSmall currency style that Medium uses.
     */
    @StabilityInferred(parameters = 1)
    public static final class SmallMedium implements PriceSize {

        public static final int $stable = 0;

        public static final SmallMedium INSTANCE = new SmallMedium();

        @Override
        @Composable
        public TextStyle getDigitsTextStyle(Composer composer, int i) {
            // Like every getter here, it uses its own group key, so two getters called in the same
            // composition never share a slot.
            composer.startReplaceGroup(1469583320);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1469583320, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.SmallMedium.getDigitsTextStyle (PriceSize.kt:81)");
            }
            TextStyle large = AppTheme2.INSTANCE.getTypography(composer, 6).getLabel().getLarge();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return large;
        }

        @Override
        @Composable
        public TextStyle getCurrencyTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-727166899);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-727166899, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.SmallMedium.getCurrencyTextStyle (PriceSize.kt:86)");
            }
            // The currency style is the same for Medium, SmallMedium and Small. Among these three
            // only the digit style differs.
            TextStyle xSmall = AppTheme2.INSTANCE.getTypography(composer, 6).getLabel().getXSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return xSmall;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality by type, as in Medium: any SmallMedium equals INSTANCE.
            return !(obj instanceof SmallMedium) ? false : true;
        }

        @Override
        public int hashCode() {
            return 2066037326;
        }

        @Override
        public String toString() {
            return "SmallMedium";
        }
    }

    /**
     * Pairs label-medium digits with label-xSmall currency, one label step below SmallMedium's
     * label-large digits.
     */
    @StabilityInferred(parameters = 1)
    public static final class Small implements PriceSize {

        public static final int $stable = 0;

        public static final Small INSTANCE = new Small();

        @Override
        @Composable
        public TextStyle getDigitsTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(1890117837);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1890117837, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Small.getDigitsTextStyle (PriceSize.kt:93)");
            }
            // Label-medium, where SmallMedium uses label-large and Medium uses headline-small for
            // its digits.
            TextStyle medium = AppTheme2.INSTANCE.getTypography(composer, 6).getLabel().getMedium();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return medium;
        }

        @Override
        @Composable
        public TextStyle getCurrencyTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-1925454590);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1925454590, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Small.getCurrencyTextStyle (PriceSize.kt:98)");
            }
            TextStyle xSmall = AppTheme2.INSTANCE.getTypography(composer, 6).getLabel().getXSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return xSmall;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality by type, so any Small instance is equal to INSTANCE.
            return !(obj instanceof Small) ? false : true;
        }

        @Override
        public int hashCode() {
            return -1962836615;
        }

        @Override
        public String toString() {
            return "Small";
        }
    }

    /**
     * Moves both styles to the body scale: body-small digits and body-xSmall currency.
     */
    @StabilityInferred(parameters = 1)
    public static final class Tiny implements PriceSize {

        public static final int $stable = 0;

        public static final Tiny INSTANCE = new Tiny();

        @Override
        @Composable
        public TextStyle getDigitsTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-1749931866);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1749931866, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Tiny.getDigitsTextStyle (PriceSize.kt:105)");
            }
            // Body-small here is the same digit style that Label uses.
            TextStyle small = AppTheme2.INSTANCE.getTypography(composer, 6).getBody().getSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return small;
        }

        @Override
        @Composable
        public TextStyle getCurrencyTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-1318825519);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1318825519, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Tiny.getCurrencyTextStyle (PriceSize.kt:110)");
            }
            // The only variant whose currency style comes from the body scale's xSmall rather than
            // the label scale.
            TextStyle xSmall = AppTheme2.INSTANCE.getTypography(composer, 6).getBody().getXSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return xSmall;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality by type, so any Tiny instance is equal to INSTANCE.
            return !(obj instanceof Tiny) ? false : true;
        }

        @Override
        public int hashCode() {
            return 629445710;
        }

        @Override
        public String toString() {
            return "Tiny";
        }
    }

    /**
     * Uses body-small for both digits and currency, so the two parts share one style.
     */
    @StabilityInferred(parameters = 1)
    public static final class Label implements PriceSize {

        public static final int $stable = 0;

        public static final Label INSTANCE = new Label();

        @Override
        @Composable
        public TextStyle getDigitsTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-1425827712);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1425827712, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Label.getDigitsTextStyle (PriceSize.kt:118)");
            }
            // This matches Tiny's digit style, so Label and Tiny differ only in their currency
            // style.
            TextStyle small = AppTheme2.INSTANCE.getTypography(composer, 6).getBody().getSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return small;
        }

        @Override
        @Composable
        public TextStyle getCurrencyTextStyle(Composer composer, int i) {
            composer.startReplaceGroup(-946432843);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-946432843, i, -1, "com.example.passenger.compose.designsystem.components.price.PriceSize.Label.getCurrencyTextStyle (PriceSize.kt:123)");
            }
            // The same style as the digits. In each of the other four variants the currency style
            // differs from the digit style.
            TextStyle small = AppTheme2.INSTANCE.getTypography(composer, 6).getBody().getSmall();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return small;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality by type, so any Label instance is equal to INSTANCE.
            return !(obj instanceof Label) ? false : true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with equality by type.
            return -1969658010;
        }

        @Override
        public String toString() {
            return "Label";
        }
    }
}
