/*
 * Holds a fixed palette of Compose colours as object properties. Each colour is built once from an
 * ARGB long literal when ColorPalette is first accessed, and later reads do no further work. Every
 * entry pairs @JvmStatic with an explicit getter name, so Kotlin code reads ColorPalette.gray100
 * as a Color while Java code calls a static getGray100() on the class itself. Entries are grouped
 * by hue and step. SmartCommuteShimmer imports gray100 and gray200 under aliases, so renaming
 * either property breaks those imports.
 */
package app.shapes

import androidx.compose.ui.graphics.Color

/**
 * Colour palette, one 0xAARRGGBB colour per name. Kotlin form of ColorPalette.java, whose
 * long fields Kotlin callers cannot read as Color; the static getters keep its Java callers working.
 */
object ColorPalette {
    /**
     * Color wraps a Long, so without the explicit JvmName the Java getter would carry a mangled
     * suffix. The fixed name is what Java callers link against, so it may change only together
     * with them. Color(Long) takes the low 32 bits of the literal as alpha, red, green and blue.
     */
    @JvmStatic
    @get:JvmName("getWhite")
    val white: Color = Color(4294967295L)

    @JvmStatic
    @get:JvmName("getGray50")
    val gray50: Color = Color(4294309879L)

    @JvmStatic
    @get:JvmName("getGray100")
    val gray100: Color = Color(4293586413L)

    /**
     * gray200 and gray100 are the two colours SmartCommuteShimmer passes positionally to each
     * Shimmer call, through its Gray200 and Gray100 import aliases. Changing either literal
     * therefore changes every shimmer block on that screen.
     */
    @JvmStatic
    @get:JvmName("getGray200")
    val gray200: Color = Color(4292994019L)

    @JvmStatic
    @get:JvmName("getGray300")
    val gray300: Color = Color(4291480780L)

    @JvmStatic
    @get:JvmName("getGray400")
    val gray400: Color = Color(4289835698L)

    @JvmStatic
    @get:JvmName("getGray500")
    val gray500: Color = Color(4285822325L)

    @JvmStatic
    @get:JvmName("getGray600")
    val gray600: Color = Color(4283651156L)

    @JvmStatic
    @get:JvmName("getGray700")
    val gray700: Color = Color(4281479987L)

    @JvmStatic
    @get:JvmName("getGray800")
    val gray800: Color = Color(4280229663L)

    @JvmStatic
    @get:JvmName("getGray900")
    val gray900: Color = Color(4279505940L)

    /**
     * Black and white stand outside the numbered families but follow the same static-getter
     * pattern, so Java reads them as getBlack() and getWhite().
     */
    @JvmStatic
    @get:JvmName("getBlack")
    val black: Color = Color(4278190080L)

    /**
     * Properties are initialised in declaration order when ColorPalette is first accessed. No
     * entry depends on another, so entries can be reordered freely.
     */
    @JvmStatic
    @get:JvmName("getBrown50")
    val brown50: Color = Color(4294439921L)

    @JvmStatic
    @get:JvmName("getBrown100")
    val brown100: Color = Color(4293648603L)

    @JvmStatic
    @get:JvmName("getBrown200")
    val brown200: Color = Color(4292000688L)

    @JvmStatic
    @get:JvmName("getBrown300")
    val brown300: Color = Color(4289825143L)

    @JvmStatic
    @get:JvmName("getBrown400")
    val brown400: Color = Color(4288242764L)

    @JvmStatic
    @get:JvmName("getBrown500")
    val brown500: Color = Color(4285811770L)

    @JvmStatic
    @get:JvmName("getBrown600")
    val brown600: Color = Color(4284234798L)

    @JvmStatic
    @get:JvmName("getBrown700")
    val brown700: Color = Color(4282198046L)

    /**
     * Yellow, blue, green, orange, red and indigo jump from 700 straight to 900, while brown and
     * purple end at 700. Code that chooses a step by number must stay within the steps declared
     * here.
     */
    @JvmStatic
    @get:JvmName("getYellow50")
    val yellow50: Color = Color(4294966000L)

    @JvmStatic
    @get:JvmName("getYellow100")
    val yellow100: Color = Color(4294963929L)

    @JvmStatic
    @get:JvmName("getYellow200")
    val yellow200: Color = Color(4294960044L)

    @JvmStatic
    @get:JvmName("getYellow300")
    val yellow300: Color = Color(4294954864L)

    @JvmStatic
    @get:JvmName("getYellow400")
    val yellow400: Color = Color(4294950979L)

    @JvmStatic
    @get:JvmName("getYellow500")
    val yellow500: Color = Color(4293172757L)

    @JvmStatic
    @get:JvmName("getYellow600")
    val yellow600: Color = Color(4288245504L)

    @JvmStatic
    @get:JvmName("getYellow700")
    val yellow700: Color = Color(4284960027L)

    @JvmStatic
    @get:JvmName("getYellow900")
    val yellow900: Color = Color(4281544228L)

    @JvmStatic
    @get:JvmName("getPurple50")
    val purple50: Color = Color(4294242810L)

    @JvmStatic
    @get:JvmName("getPurple100")
    val purple100: Color = Color(4293123570L)

    @JvmStatic
    @get:JvmName("getPurple200")
    val purple200: Color = Color(4290885091L)

    @JvmStatic
    @get:JvmName("getPurple300")
    val purple300: Color = Color(4287987662L)

    @JvmStatic
    @get:JvmName("getPurple400")
    val purple400: Color = Color(4285748927L)

    @JvmStatic
    @get:JvmName("getPurple500")
    val purple500: Color = Color(4283908497L)

    @JvmStatic
    @get:JvmName("getPurple600")
    val purple600: Color = Color(4282725491L)

    @JvmStatic
    @get:JvmName("getPurple700")
    val purple700: Color = Color(4281213516L)

    @JvmStatic
    @get:JvmName("getBlue50")
    val blue50: Color = Color(4293915646L)

    @JvmStatic
    @get:JvmName("getBlue100")
    val blue100: Color = Color(4292141820L)

    @JvmStatic
    @get:JvmName("getBlue200")
    val blue200: Color = Color(4288724984L)

    @JvmStatic
    @get:JvmName("getBlue300")
    val blue300: Color = Color(4284191221L)

    @JvmStatic
    @get:JvmName("getBlue400")
    val blue400: Color = Color(4280774385L)

    @JvmStatic
    @get:JvmName("getBlue500")
    val blue500: Color = Color(4280177847L)

    /**
     * blue500Old is its own constant with its own literal and Java getter, separate from blue500,
     * so editing one leaves the other unchanged.
     */
    @JvmStatic
    @get:JvmName("getBlue500Old")
    val blue500Old: Color = Color(4282470510L)

    @JvmStatic
    @get:JvmName("getBlue600")
    val blue600: Color = Color(4279714449L)

    @JvmStatic
    @get:JvmName("getBlue700")
    val blue700: Color = Color(4279513446L)

    @JvmStatic
    @get:JvmName("getBlue900")
    val blue900: Color = Color(4280692544L)

    @JvmStatic
    @get:JvmName("getGreen50")
    val green50: Color = Color(4293325549L)

    @JvmStatic
    @get:JvmName("getGreen100")
    val green100: Color = Color(4289584841L)

    @JvmStatic
    @get:JvmName("getGreen200")
    val green200: Color = Color(4284928414L)

    @JvmStatic
    @get:JvmName("getGreen300")
    val green300: Color = Color(4278632807L)

    @JvmStatic
    @get:JvmName("getGreen400")
    val green400: Color = Color(4278487112L)

    @JvmStatic
    @get:JvmName("getGreen500")
    val green500: Color = Color(4278415420L)

    @JvmStatic
    @get:JvmName("getGreen600")
    val green600: Color = Color(4278409263L)

    @JvmStatic
    @get:JvmName("getGreen700")
    val green700: Color = Color(4279256621L)

    @JvmStatic
    @get:JvmName("getGreen900")
    val green900: Color = Color(4280562476L)

    @JvmStatic
    @get:JvmName("getOrange50")
    val orange50: Color = Color(4294963433L)

    @JvmStatic
    @get:JvmName("getOrange100")
    val orange100: Color = Color(4294956482L)

    @JvmStatic
    @get:JvmName("getOrange200")
    val orange200: Color = Color(4294945930L)

    @JvmStatic
    @get:JvmName("getOrange300")
    val orange300: Color = Color(4294937697L)

    @JvmStatic
    @get:JvmName("getOrange400")
    val orange400: Color = Color(4294930752L)

    @JvmStatic
    @get:JvmName("getOrange500")
    val orange500: Color = Color(4293221422L)

    @JvmStatic
    @get:JvmName("getOrange600")
    val orange600: Color = Color(4289085985L)

    @JvmStatic
    @get:JvmName("getOrange700")
    val orange700: Color = Color(4284885524L)

    @JvmStatic
    @get:JvmName("getOrange900")
    val orange900: Color = Color(4282527272L)

    /**
     * Each entry is an immutable val, so every read returns the Color fixed at initialisation. A
     * variant colour needs a new entry rather than a reassignment.
     */
    @JvmStatic
    @get:JvmName("getRed50")
    val red50: Color = Color(4294963181L)

    @JvmStatic
    @get:JvmName("getRed100")
    val red100: Color = Color(4294891474L)

    @JvmStatic
    @get:JvmName("getRed200")
    val red200: Color = Color(4294023566L)

    @JvmStatic
    @get:JvmName("getRed300")
    val red300: Color = Color(4293418058L)

    @JvmStatic
    @get:JvmName("getRed400")
    val red400: Color = Color(4292942080L)

    @JvmStatic
    @get:JvmName("getRed500")
    val red500: Color = Color(4289401600L)

    @JvmStatic
    @get:JvmName("getRed600")
    val red600: Color = Color(4287041280L)

    @JvmStatic
    @get:JvmName("getRed700")
    val red700: Color = Color(4284090880L)

    @JvmStatic
    @get:JvmName("getRed900")
    val red900: Color = Color(4282394918L)

    @JvmStatic
    @get:JvmName("getIndigo50")
    val indigo50: Color = Color(4294177534L)

    @JvmStatic
    @get:JvmName("getIndigo100")
    val indigo100: Color = Color(4291215609L)

    @JvmStatic
    @get:JvmName("getIndigo200")
    val indigo200: Color = Color(4288385266L)

    @JvmStatic
    @get:JvmName("getIndigo300")
    val indigo300: Color = Color(4285621224L)

    @JvmStatic
    @get:JvmName("getIndigo400")
    val indigo400: Color = Color(4283054299L)

    @JvmStatic
    @get:JvmName("getIndigo500")
    val indigo500: Color = Color(4282923704L)

    @JvmStatic
    @get:JvmName("getIndigo600")
    val indigo600: Color = Color(4282661271L)

    @JvmStatic
    @get:JvmName("getIndigo700")
    val indigo700: Color = Color(4282201720L)

    /**
     * From Java, getIndigo900() and the other getters return the underlying long of the Color
     * value class rather than a Color object, because Java has no form of the wrapper.
     */
    @JvmStatic
    @get:JvmName("getIndigo900")
    val indigo900: Color = Color(4281084226L)
}
