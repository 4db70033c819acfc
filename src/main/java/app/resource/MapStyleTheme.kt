/*
 * Pairs light and dark style strings with optional InvisibleLayers; mock uses empty strings and
 * null.
 */
package app.resource

data class MapStyleTheme(val light: String, val dark: String, val invisibleLayers: InvisibleLayers?) {
    companion object {
        val mock = MapStyleTheme("", "", null)
    }
}
