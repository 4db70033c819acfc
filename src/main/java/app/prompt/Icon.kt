/*
 * An icon given by URL with an isLeading flag, and no sample instance.
 */
package app.prompt

data class Icon(
    val isLeading: Boolean,
    val url: String
)
