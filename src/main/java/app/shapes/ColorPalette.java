/*
 * Fixed design palette of named shades. Each value is built once, while the class is loaded, by
 * passing a long literal to Compose's ColorKt.Color and storing the packed result as a plain long.
 * Shades are grouped by hue: gray, brown, yellow, purple, blue, green, orange, red and indigo run
 * in numbered steps beside white and black. Each field has a static getter that returns the stored
 * value unchanged, so the field and the getter always agree, and nothing here can be reassigned
 * after loading.
 */
package app.shapes;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Only static state lives here, and the fields are public as well as exposed through getters, so
 * callers may read either form.
 */
public final class ColorPalette {
    /**
     * ColorKt.Color(long) takes alpha, red, green and blue bytes from the low 32 bits of the
     * literal and drops any higher bits, then returns Compose's packed color, kept here as a raw
     * long rather than a Color object; an edited literal must stay within 32 bits to mean what it
     * appears to.
     */
    public static final long white = ColorKt.Color(4294967295L);
    /**
     * Gray is the only hue with every step from 50 to 900, including 800.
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
    public static final long gray900 = ColorKt.Color(4279505940L);
    public static final long black = ColorKt.Color(4278190080L);
    /**
     * Brown, like purple further down, stops at 700 and has no 900 step, so the darkest brown
     * available is brown700.
     */
    public static final long brown50 = ColorKt.Color(4294439921L);
    public static final long brown100 = ColorKt.Color(4293648603L);
    public static final long brown200 = ColorKt.Color(4292000688L);
    public static final long brown300 = ColorKt.Color(4289825143L);
    public static final long brown400 = ColorKt.Color(4288242764L);
    public static final long brown500 = ColorKt.Color(4285811770L);
    public static final long brown600 = ColorKt.Color(4284234798L);
    public static final long brown700 = ColorKt.Color(4282198046L);
    public static final long yellow50 = ColorKt.Color(4294966000L);
    public static final long yellow100 = ColorKt.Color(4294963929L);
    public static final long yellow200 = ColorKt.Color(4294960044L);
    public static final long yellow300 = ColorKt.Color(4294954864L);
    public static final long yellow400 = ColorKt.Color(4294950979L);
    public static final long yellow500 = ColorKt.Color(4293172757L);
    public static final long yellow600 = ColorKt.Color(4288245504L);
    public static final long yellow700 = ColorKt.Color(4284960027L);
    /**
     * Yellow, green, orange, red and indigo skip 800 and go from 700 straight to 900.
     */
    public static final long yellow900 = ColorKt.Color(4281544228L);
    public static final long purple50 = ColorKt.Color(4294242810L);
    public static final long purple100 = ColorKt.Color(4293123570L);
    public static final long purple200 = ColorKt.Color(4290885091L);
    public static final long purple300 = ColorKt.Color(4287987662L);
    public static final long purple400 = ColorKt.Color(4285748927L);
    public static final long purple500 = ColorKt.Color(4283908497L);
    public static final long purple600 = ColorKt.Color(4282725491L);
    public static final long purple700 = ColorKt.Color(4281213516L);
    public static final long blue50 = ColorKt.Color(4293915646L);
    public static final long blue100 = ColorKt.Color(4292141820L);
    public static final long blue200 = ColorKt.Color(4288724984L);
    public static final long blue300 = ColorKt.Color(4284191221L);
    public static final long blue400 = ColorKt.Color(4280774385L);
    public static final long blue500 = ColorKt.Color(4280177847L);
    /**
     * blue500Old holds a different literal from blue500, so the two draw different colors; moving
     * a caller from one to the other changes its look.
     */
    public static final long blue500Old = ColorKt.Color(4282470510L);
    public static final long blue600 = ColorKt.Color(4279714449L);
    public static final long blue700 = ColorKt.Color(4279513446L);
    public static final long blue900 = ColorKt.Color(4280692544L);
    public static final long green50 = ColorKt.Color(4293325549L);
    public static final long green100 = ColorKt.Color(4289584841L);
    public static final long green200 = ColorKt.Color(4284928414L);
    public static final long green300 = ColorKt.Color(4278632807L);
    public static final long green400 = ColorKt.Color(4278487112L);
    public static final long green500 = ColorKt.Color(4278415420L);
    public static final long green600 = ColorKt.Color(4278409263L);
    public static final long green700 = ColorKt.Color(4279256621L);
    public static final long green900 = ColorKt.Color(4280562476L);
    public static final long orange50 = ColorKt.Color(4294963433L);
    public static final long orange100 = ColorKt.Color(4294956482L);
    public static final long orange200 = ColorKt.Color(4294945930L);
    public static final long orange300 = ColorKt.Color(4294937697L);
    public static final long orange400 = ColorKt.Color(4294930752L);
    public static final long orange500 = ColorKt.Color(4293221422L);
    public static final long orange600 = ColorKt.Color(4289085985L);
    public static final long orange700 = ColorKt.Color(4284885524L);
    public static final long orange900 = ColorKt.Color(4282527272L);
    public static final long red50 = ColorKt.Color(4294963181L);
    public static final long red100 = ColorKt.Color(4294891474L);
    public static final long red200 = ColorKt.Color(4294023566L);
    public static final long red300 = ColorKt.Color(4293418058L);
    public static final long red400 = ColorKt.Color(4292942080L);
    public static final long red500 = ColorKt.Color(4289401600L);
    public static final long red600 = ColorKt.Color(4287041280L);
    public static final long red700 = ColorKt.Color(4284090880L);
    public static final long red900 = ColorKt.Color(4282394918L);
    public static final long indigo50 = ColorKt.Color(4294177534L);
    public static final long indigo100 = ColorKt.Color(4291215609L);
    public static final long indigo200 = ColorKt.Color(4288385266L);
    public static final long indigo300 = ColorKt.Color(4285621224L);
    public static final long indigo400 = ColorKt.Color(4283054299L);
    public static final long indigo500 = ColorKt.Color(4282923704L);
    public static final long indigo600 = ColorKt.Color(4282661271L);
    public static final long indigo700 = ColorKt.Color(4282201720L);
    public static final long indigo900 = ColorKt.Color(4281084226L);

    /**
     * The getters are ordered by the text of their names, not by declaration order or step number,
     * so a new shade's getter belongs where its name sorts.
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
     * getBlue50 sorts after getBlue400 because names are compared character by character, and at
     * the first differing digit 5 is greater than 4.
     */
    public static final long getBlue50() {
        return blue50;
    }

    public static final long getBlue500() {
        return blue500;
    }

    /**
     * getBlue500Old follows getBlue500 since a name that extends another sorts right after it.
     */
    public static final long getBlue500Old() {
        return blue500Old;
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

    public static final long getBrown100() {
        return brown100;
    }

    public static final long getBrown200() {
        return brown200;
    }

    public static final long getBrown300() {
        return brown300;
    }

    public static final long getBrown400() {
        return brown400;
    }

    public static final long getBrown50() {
        return brown50;
    }

    public static final long getBrown500() {
        return brown500;
    }

    public static final long getBrown600() {
        return brown600;
    }

    public static final long getBrown700() {
        return brown700;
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

    public static final long getGray900() {
        return gray900;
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

    public static final long getIndigo100() {
        return indigo100;
    }

    public static final long getIndigo200() {
        return indigo200;
    }

    public static final long getIndigo300() {
        return indigo300;
    }

    public static final long getIndigo400() {
        return indigo400;
    }

    public static final long getIndigo50() {
        return indigo50;
    }

    public static final long getIndigo500() {
        return indigo500;
    }

    public static final long getIndigo600() {
        return indigo600;
    }

    public static final long getIndigo700() {
        return indigo700;
    }

    public static final long getIndigo900() {
        return indigo900;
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

    public static final long getPurple100() {
        return purple100;
    }

    public static final long getPurple200() {
        return purple200;
    }

    public static final long getPurple300() {
        return purple300;
    }

    public static final long getPurple400() {
        return purple400;
    }

    public static final long getPurple50() {
        return purple50;
    }

    public static final long getPurple500() {
        return purple500;
    }

    public static final long getPurple600() {
        return purple600;
    }

    public static final long getPurple700() {
        return purple700;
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

    /**
     * getWhite lands between the red and yellow getters under the same text ordering, not next to
     * getBlack.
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
        return yellow900;
    }
}
