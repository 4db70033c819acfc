package app.android.ext

/**
 * The styles that you can apply to your text using [String.applyStyle]
 */
sealed class TextStyle2 {
    /**
     * A packed ARGB color int, passed straight to ForegroundColorSpan.
     */
    data class ColoredText(val color: Int) : TextStyle2()
    object BoldStyle : TextStyle2()
}
