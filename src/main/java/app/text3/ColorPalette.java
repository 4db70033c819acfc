/*
 * Holds the app's color palette as Compose colors packed into longs, with one static getter per
 * field. The numbered families (gray, orange, blue, green, yellow, red) come first in scale order,
 * followed by named one-off colors. ColorKt.Color computes every field during class
 * initialization, in declaration order. A method call initializes them, so they are not
 * compile-time constants: javac does not copy their values into callers, and editing a value needs
 * no caller recompilation. A field and its getter yield the same long, so either access path
 * works.
 */
package app.text3;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    /**
     * ColorKt.Color reads the low 32 bits of its argument as alpha, red, green and blue bytes,
     * from high to low, and returns Compose's packed sRGB value. Treat these fields as Color
     * values, not as raw ARGB numbers. Example: white's 4294967295 is 0xFFFFFFFF, so every byte is
     * 0xFF and the color is fully opaque.
     */
    public static final long white = ColorKt.Color(4294967295L);
    /**
     * The gray scale runs from 50 through 800 with no 900. The colored families below run from 50
     * through 700 and then 900, skipping 800, so code that picks a shade by number must stay
     * within each family's steps.
     */
    public static final long gray50 = ColorKt.Color(4294309879L);
    public static final long gray100 = ColorKt.Color(4293586413L);
    public static final long gray200 = ColorKt.Color(4292994019L);
    public static final long gray300 = ColorKt.Color(4291480780L);
    public static final long gray400 = ColorKt.Color(4289835698L);
    public static final long gray500 = ColorKt.Color(4285822325L);
    public static final long gray600 = ColorKt.Color(4283651156L);
    public static final long gray700 = ColorKt.Color(4281479987L);
    public static final long gray800 = ColorKt.Color(4280229663L);
    /**
     * 4278190080 is 0xFF000000: full alpha with zero red, green and blue. Any literal below it has
     * an alpha byte under 0xFF, so it draws partly transparent.
     */
    public static final long black = ColorKt.Color(4278190080L);
    /**
     * Orange family, using the same layout of 50 to 700 plus 900 as blue, green, yellow and red.
     */
    public static final long orange50 = ColorKt.Color(4294963433L);
    public static final long orange100 = ColorKt.Color(4294956482L);
    public static final long orange200 = ColorKt.Color(4294945930L);
    public static final long orange300 = ColorKt.Color(4294937697L);
    public static final long orange400 = ColorKt.Color(4294930752L);
    public static final long orange500 = ColorKt.Color(4293221422L);
    public static final long orange600 = ColorKt.Color(4289085985L);
    public static final long orange700 = ColorKt.Color(4284885524L);
    public static final long orange900 = ColorKt.Color(4282527272L);
    /**
     * Blue family of nine shades; blue900 is the only step past 700.
     */
    public static final long blue50 = ColorKt.Color(4293915646L);
    public static final long blue100 = ColorKt.Color(4292141820L);
    public static final long blue200 = ColorKt.Color(4288724984L);
    public static final long blue300 = ColorKt.Color(4284191221L);
    public static final long blue400 = ColorKt.Color(4280774385L);
    public static final long blue500 = ColorKt.Color(4280177847L);
    public static final long blue600 = ColorKt.Color(4279714449L);
    public static final long blue700 = ColorKt.Color(4279513446L);
    public static final long blue900 = ColorKt.Color(4280692544L);
    /**
     * Green family, with the same nine steps as blue.
     */
    public static final long green50 = ColorKt.Color(4293325549L);
    public static final long green100 = ColorKt.Color(4289584841L);
    public static final long green200 = ColorKt.Color(4284928414L);
    public static final long green300 = ColorKt.Color(4278632807L);
    public static final long green400 = ColorKt.Color(4278487112L);
    public static final long green500 = ColorKt.Color(4278415420L);
    public static final long green600 = ColorKt.Color(4278409263L);
    public static final long green700 = ColorKt.Color(4279256621L);
    public static final long green900 = ColorKt.Color(4280562476L);
    /**
     * Yellow family, with the same nine steps.
     */
    public static final long yellow50 = ColorKt.Color(4294966000L);
    public static final long yellow100 = ColorKt.Color(4294963929L);
    public static final long yellow200 = ColorKt.Color(4294960044L);
    public static final long yellow300 = ColorKt.Color(4294954864L);
    public static final long yellow400 = ColorKt.Color(4294950979L);
    public static final long yellow500 = ColorKt.Color(4293172757L);
    public static final long yellow600 = ColorKt.Color(4288245504L);
    public static final long yellow700 = ColorKt.Color(4284960027L);
    public static final long yellow900 = ColorKt.Color(4281544228L);
    /**
     * Red family, with the same nine steps.
     */
    public static final long red50 = ColorKt.Color(4294963181L);
    public static final long red100 = ColorKt.Color(4294891474L);
    public static final long red200 = ColorKt.Color(4294023566L);
    public static final long red300 = ColorKt.Color(4293418058L);
    public static final long red400 = ColorKt.Color(4292942080L);
    public static final long red500 = ColorKt.Color(4289401600L);
    public static final long red600 = ColorKt.Color(4287041280L);
    public static final long red700 = ColorKt.Color(4284090880L);
    public static final long red900 = ColorKt.Color(4282394918L);
    /**
     * Named colors outside the numbered scales start here and go through the same Color conversion
     * as the families above.
     */
    public static final long lightGray = ColorKt.Color(4293848814L);
    public static final long reddishBanana = ColorKt.Color(4294688392L);
    public static final long pomtini = ColorKt.Color(4291399106L);
    public static final long exoticLilac = ColorKt.Color(4291925171L);
    public static final long coldBlue = ColorKt.Color(4286963936L);
    public static final long purpleSprings = ColorKt.Color(4289369787L);
    public static final long pomeloRed = ColorKt.Color(4293102505L);
    public static final long platinum = ColorKt.Color(4293059298L);
    public static final long chineseWhite = ColorKt.Color(4292927712L);
    /**
     * This and overlayLight are the only literals without an L suffix. Each is an int below 2^31,
     * and Java widens it to long before the call, which gives the same result as writing it with
     * L. The value is below black's 0xFF000000, so its alpha byte is under full and the color is
     * translucent.
     */
    public static final long shadowColor = ColorKt.Color(436207616);
    /**
     * Same int-literal form as shadowColor, also below 0xFF000000, so this color is also
     * translucent.
     */
    public static final long overlayLight = ColorKt.Color(520093696);
    /**
     * This literal and persimmonRed's are at or above 0xFF000000 and below 2^32, so both are fully
     * opaque.
     */
    public static final long seafoamGreen = ColorKt.Color(4283216000L);
    public static final long persimmonRed = ColorKt.Color(4292173134L);

    /**
     * Getters follow, sorted by name rather than by field order. Each returns its field's already
     * computed long, so calling one never recomputes a color.
     */
    public static final long getBlack() {
        return black;
    }

    public static final long getBlue100() {
        return blue100;
    }

    public static final long getBlue200() {
        return blue200;
    }

    public static final long getBlue300() {
        return blue300;
    }

    public static final long getBlue400() {
        return blue400;
    }

    /**
     * Names sort as text, so blue50 comes after blue400 and before blue500; every other family
     * repeats this pattern.
     */
    public static final long getBlue50() {
        return blue50;
    }

    public static final long getBlue500() {
        return blue500;
    }

    public static final long getBlue600() {
        return blue600;
    }

    public static final long getBlue700() {
        return blue700;
    }

    public static final long getBlue900() {
        return blue900;
    }

    public static final long getChineseWhite() {
        return chineseWhite;
    }

    public static final long getColdBlue() {
        return coldBlue;
    }

    public static final long getExoticLilac() {
        return exoticLilac;
    }

    public static final long getGray100() {
        return gray100;
    }

    public static final long getGray200() {
        return gray200;
    }

    public static final long getGray300() {
        return gray300;
    }

    public static final long getGray400() {
        return gray400;
    }

    public static final long getGray50() {
        return gray50;
    }

    public static final long getGray500() {
        return gray500;
    }

    public static final long getGray600() {
        return gray600;
    }

    public static final long getGray700() {
        return gray700;
    }

    public static final long getGray800() {
        return gray800;
    }

    public static final long getGreen100() {
        return green100;
    }

    public static final long getGreen200() {
        return green200;
    }

    public static final long getGreen300() {
        return green300;
    }

    public static final long getGreen400() {
        return green400;
    }

    public static final long getGreen50() {
        return green50;
    }

    public static final long getGreen500() {
        return green500;
    }

    public static final long getGreen600() {
        return green600;
    }

    public static final long getGreen700() {
        return green700;
    }

    public static final long getGreen900() {
        return green900;
    }

    public static final long getLightGray() {
        return lightGray;
    }

    public static final long getOrange100() {
        return orange100;
    }

    public static final long getOrange200() {
        return orange200;
    }

    public static final long getOrange300() {
        return orange300;
    }

    public static final long getOrange400() {
        return orange400;
    }

    public static final long getOrange50() {
        return orange50;
    }

    public static final long getOrange500() {
        return orange500;
    }

    public static final long getOrange600() {
        return orange600;
    }

    public static final long getOrange700() {
        return orange700;
    }

    public static final long getOrange900() {
        return orange900;
    }

    /**
     * Named colors are mixed into the same alphabetical run as the families rather than kept in a
     * separate block.
     */
    public static final long getOverlayLight() {
        return overlayLight;
    }

    public static final long getPersimmonRed() {
        return persimmonRed;
    }

    public static final long getPlatinum() {
        return platinum;
    }

    public static final long getPomeloRed() {
        return pomeloRed;
    }

    public static final long getPomtini() {
        return pomtini;
    }

    public static final long getPurpleSprings() {
        return purpleSprings;
    }

    public static final long getRed100() {
        return red100;
    }

    public static final long getRed200() {
        return red200;
    }

    public static final long getRed300() {
        return red300;
    }

    public static final long getRed400() {
        return red400;
    }

    public static final long getRed50() {
        return red50;
    }

    public static final long getRed500() {
        return red500;
    }

    public static final long getRed600() {
        return red600;
    }

    public static final long getRed700() {
        return red700;
    }

    public static final long getRed900() {
        return red900;
    }

    public static final long getReddishBanana() {
        return reddishBanana;
    }

    public static final long getSeafoamGreen() {
        return seafoamGreen;
    }

    /**
     * Returns the packed long made from the widened int literal, not the int itself, so the result
     * cannot be compared with 436207616 directly.
     */
    public static final long getShadowColor() {
        return shadowColor;
    }

    /**
     * getWhite sits near the end because w sorts after every other initial except y.
     */
    public static final long getWhite() {
        return white;
    }

    public static final long getYellow100() {
        return yellow100;
    }

    public static final long getYellow200() {
        return yellow200;
    }

    public static final long getYellow300() {
        return yellow300;
    }

    public static final long getYellow400() {
        return yellow400;
    }

    public static final long getYellow50() {
        return yellow50;
    }

    public static final long getYellow500() {
        return yellow500;
    }

    public static final long getYellow600() {
        return yellow600;
    }

    public static final long getYellow700() {
        return yellow700;
    }

    public static final long getYellow900() {
        // Last getter. A new palette field gets no getter unless one is added here by hand, in
        // name order.
        return yellow900;
    }
}
