/*
 * Pairs a span object with the text it styles, as a SpanPart.
 */
package span

class SpannedText(
    override val span: Any,
    val spanText: String
) : SpanPart
