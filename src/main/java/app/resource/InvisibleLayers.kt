/*
 * Holds layer-name lists for navigation and home; mock has two empty lists.
 */
package app.resource

data class InvisibleLayers(
    val navigation: List<String>,
    val home: List<String>,
) {
    companion object {
        val mock = InvisibleLayers(emptyList(), emptyList())
    }
}
