/*
 * Stores every argument of one price composable call and replays them on invoke. The Composer and
 * an int are supplied later at call time. Each replay passes the stored values unchanged to
 * PriceStatusKt.priceStatusDelegate, so every replay draws from identical inputs.
 */
package components.price;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.badge.BadgeContent;

import functions.BinaryFunction;

import kotlin.jvm.functions.Function0;

// Re-invokes the price composable with the captured arguments.
public final class PriceContent implements BinaryFunction {
    public final boolean enabled;
    public final String text;
    public final String currency;
    public final String labelRes;
    public final Modifier modifier;
    public final PriceSize size;
    public final BadgeContent colors;
    public final String prefix;
    public final String suffix;

    /**
     * The parameter order here differs from the order used in the delegate call: prefix and suffix
     * come before colors. Any change to the parameters must keep this mapping and the order in
     * invoke in step.
     */
    public PriceContent(String str, String str2, String str3, boolean z, Modifier modifier, PriceSize priceSize, String str4, String str5, BadgeContent colors, Function0 function0, int i, int i2) {
        this.text = str;
        this.currency = str2;
        this.labelRes = str3;
        this.enabled = z;
        this.modifier = modifier;
        this.size = priceSize;
        this.prefix = str4;
        this.suffix = str5;
        this.colors = colors;
        this.onClick = function0;
        this.minWidth = i;
        this.maxWidth = i2;
    }

    public final Function0 onClick;
    public final int minWidth;
    public final int maxWidth;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a boxed Integer. Any other type throws
        // ClassCastException, and a null obj2 throws NullPointerException when it is unboxed.
        return PriceStatusKt.priceStatusDelegate(this.text, this.currency, this.labelRes, this.enabled, this.modifier, this.size, this.prefix, this.suffix, this.colors, this.onClick, this.minWidth, this.maxWidth, (Composer)obj, ((Integer)obj2).intValue());
    }

}
