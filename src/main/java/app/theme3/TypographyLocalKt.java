/*
 * Provides a static composition local for the app's typography. The typography is made of
 * headline, label, body and display groups, with a default set used when no ancestor provides one.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

import app.shapes.Body;
import app.shapes.Display2;
import app.shapes.Headline;
import app.shapes.Label;
import app.shapes.Typography2;

import kotlin.jvm.functions.Function0;

public final class TypographyLocalKt {
    public static final ProvidableCompositionLocal<Typography2> localTypography = CompositionLocalKt.staticCompositionLocalOf(new Function0() {
        @Override
        public final Object invoke() {
            return TypographyLocalKt.createDefaultTypography();
        }
    });

    /**
     * All 16 style slots receive TextStyle.Default: 4 headline, 4 label, 5 body and 3 display. A
     * tree without a provider therefore gets text styles with unspecified size, weight and family.
     * Group sizes must match each group's constructor.
     */
    public static final Typography2 createDefaultTypography() {
        TextStyle.Companion companion = TextStyle.Companion;
        Headline headline = new Headline(companion.getDefault(), companion.getDefault(), companion.getDefault(), companion.getDefault());
        TextStyle.Companion companion2 = TextStyle.Companion;
        Label label = new Label(companion2.getDefault(), companion2.getDefault(), companion2.getDefault(), companion2.getDefault());
        TextStyle.Companion companion3 = TextStyle.Companion;
        Body body = new Body(companion3.getDefault(), companion3.getDefault(), companion3.getDefault(), companion3.getDefault(), companion3.getDefault());
        TextStyle.Companion companion4 = TextStyle.Companion;
        // Groups are passed in the order headline, label, body, display, which is the order the
        // Typography2 constructor takes them.
        return new Typography2(headline, label, body, new Display2(companion4.getDefault(), companion4.getDefault(), companion4.getDefault()));
    }

    public static final ProvidableCompositionLocal<Typography2> getLocalTypography() {
        return localTypography;
    }
}
