/*
 * Stand-in for the Mapbox Maps SDK v10 style DSL, which no reachable registry serves. It holds only
 * the members this app calls; the built style keeps its URI only.
 */
package com.mapbox.maps.extension.style

/** A style built with [style]; this stand-in keeps only its style URI. */
class StyleExtensionImpl private constructor(override val styleUri: String) : StyleContract.StyleExtension {
    /** Collects the style's parts; the stand-in records nothing beyond the URI. */
    class Builder(val styleUri: String) {
        fun build(): StyleExtensionImpl = StyleExtensionImpl(styleUri)
    }
}

/** Builds a style from [styleUri] and the parts added in [block]. */
fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
