/*
 * Holds a fixed palette of Compose colours as read-only properties of one object, each built once
 * from a packed colour literal and exposed to Kotlin as a Color and to Java through a static
 * getter. The grey, orange, blue, green, yellow and red entries form numbered scales within each
 * family, while the entries after red900 are standalone named colours. No property reads another,
 * so entries can be added or reordered freely, but Java callers bind to each getter name, so
 * renaming one breaks them.
 */
package app.text3

import androidx.compose.ui.graphics.Color

/**
 * Colour palette, one 0xAARRGGBB colour per name. Kotlin form of ColorPalette.java, whose
 * long fields Kotlin callers cannot read as Color; the static getters keep its Java callers working.
 */
object ColorPalette {
    @JvmStatic
    @get:JvmName("getWhite")
    val white: Color = Color(4294967295L)

    @JvmStatic
    @get:JvmName("getGray50")
    val gray50: Color = Color(4294309879L)

    @JvmStatic
    @get:JvmName("getGray100")
    val gray100: Color = Color(4293586413L)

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

    /**
     * The grey scale runs from 50 to 800 and has no 900, unlike the colour scales that follow.
     */
    @JvmStatic
    @get:JvmName("getGray800")
    val gray800: Color = Color(4280229663L)

    @JvmStatic
    @get:JvmName("getBlack")
    val black: Color = Color(4278190080L)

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

    /**
     * Each colour scale jumps from 700 to 900; there is no 800 member for orange, blue, green,
     * yellow or red.
     */
    @JvmStatic
    @get:JvmName("getOrange900")
    val orange900: Color = Color(4282527272L)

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

    /**
     * From here on the entries stand alone rather than belonging to a numbered scale.
     */
    @JvmStatic
    @get:JvmName("getLightGray")
    val lightGray: Color = Color(4293848814L)

    @JvmStatic
    @get:JvmName("getReddishBanana")
    val reddishBanana: Color = Color(4294688392L)

    @JvmStatic
    @get:JvmName("getPomtini")
    val pomtini: Color = Color(4291399106L)

    @JvmStatic
    @get:JvmName("getExoticLilac")
    val exoticLilac: Color = Color(4291925171L)

    @JvmStatic
    @get:JvmName("getColdBlue")
    val coldBlue: Color = Color(4286963936L)

    @JvmStatic
    @get:JvmName("getPurpleSprings")
    val purpleSprings: Color = Color(4289369787L)

    @JvmStatic
    @get:JvmName("getPomeloRed")
    val pomeloRed: Color = Color(4293102505L)

    @JvmStatic
    @get:JvmName("getPlatinum")
    val platinum: Color = Color(4293059298L)

    @JvmStatic
    @get:JvmName("getChineseWhite")
    val chineseWhite: Color = Color(4292927712L)

    /**
     * This entry and overlayLight pass an Int literal, so they use Color's Int overload, which
     * reads the value as 32-bit ARGB; the other entries use the Long overload, which likewise
     * keeps only the low 32 bits.
     */
    @JvmStatic
    @get:JvmName("getShadowColor")
    val shadowColor: Color = Color(436207616)

    /**
     * This value is separate from the overlayLight slot of SurfaceColors; changing one does not
     * change the other.
     */
    @JvmStatic
    @get:JvmName("getOverlayLight")
    val overlayLight: Color = Color(520093696)

    @JvmStatic
    @get:JvmName("getSeafoamGreen")
    val seafoamGreen: Color = Color(4283216000L)

    /**
     * Like every entry, this value is built once when the object is first initialized, so each
     * read returns the same Color.
     */
    @JvmStatic
    @get:JvmName("getPersimmonRed")
    val persimmonRed: Color = Color(4292173134L)
}
