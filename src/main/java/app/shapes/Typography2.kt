/*
 * Bundles headline, label, body and display groups into one data class value, whose toString
 * prints the name Typography.
 */
package app.shapes

data class Typography2(
    val headline: Headline,
    val label: Label,
    val body: Body,
    val display: Display2
) {
    override fun toString(): String =
        "Typography(headline=$headline, label=$label, body=$body, display=$display)"
}
