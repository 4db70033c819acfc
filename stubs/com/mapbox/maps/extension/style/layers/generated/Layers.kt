/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Every setter here only records the value in the layer's property map, even after the layer has
 * been added to a style; in the SDK, a setter called on a layer already added to a style also sets
 * that property on the style.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType(): String = "line"

    fun lineColor(color: String): LineLayer = apply { properties["line-color"] = color }

    /**
     * Keeps the color int as given; the SDK turns a color int into an rgba expression before
     * storing it.
     */
    fun lineColor(color: Int): LineLayer = apply { properties["line-color"] = color }

    fun lineColor(expression: Expression): LineLayer = apply { properties["line-color"] = expression }

    fun lineWidth(width: Double): LineLayer = apply { properties["line-width"] = width }

    fun lineWidth(expression: Expression): LineLayer = apply { properties["line-width"] = expression }

    fun lineOpacity(opacity: Double): LineLayer = apply { properties["line-opacity"] = opacity }

    fun lineOpacity(expression: Expression): LineLayer = apply { properties["line-opacity"] = expression }

    fun lineOffset(offset: Double): LineLayer = apply { properties["line-offset"] = offset }

    fun lineBlur(blur: Double): LineLayer = apply { properties["line-blur"] = blur }

    fun lineCap(cap: LineCap): LineLayer = apply { properties["line-cap"] = cap }

    fun lineJoin(join: LineJoin): LineLayer = apply { properties["line-join"] = join }

    fun lineGradient(expression: Expression): LineLayer = apply { properties["line-gradient"] = expression }

    fun lineDasharray(dashes: List<Double>): LineLayer = apply { properties["line-dasharray"] = dashes }
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType(): String = "symbol"

    fun iconImage(image: String): SymbolLayer = apply { properties["icon-image"] = image }

    fun iconImage(expression: Expression): SymbolLayer = apply { properties["icon-image"] = expression }

    fun iconSize(size: Double): SymbolLayer = apply { properties["icon-size"] = size }

    fun iconSize(expression: Expression): SymbolLayer = apply { properties["icon-size"] = expression }

    fun iconAllowOverlap(allow: Boolean): SymbolLayer = apply { properties["icon-allow-overlap"] = allow }

    fun iconIgnorePlacement(ignore: Boolean): SymbolLayer = apply { properties["icon-ignore-placement"] = ignore }

    fun iconRotate(rotate: Double): SymbolLayer = apply { properties["icon-rotate"] = rotate }

    fun iconRotate(expression: Expression): SymbolLayer = apply { properties["icon-rotate"] = expression }

    fun iconAnchor(anchor: IconAnchor): SymbolLayer = apply { properties["icon-anchor"] = anchor }

    fun iconOpacity(opacity: Double): SymbolLayer = apply { properties["icon-opacity"] = opacity }
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType(): String = "fill"

    fun fillColor(color: String): FillLayer = apply { properties["fill-color"] = color }

    /**
     * Like lineColor(Int), this keeps the raw int, where the SDK would store an rgba expression;
     * fillOutlineColor(Int) does the same.
     */
    fun fillColor(color: Int): FillLayer = apply { properties["fill-color"] = color }

    fun fillColor(expression: Expression): FillLayer = apply { properties["fill-color"] = expression }

    fun fillOpacity(opacity: Double): FillLayer = apply { properties["fill-opacity"] = opacity }

    fun fillOutlineColor(color: String): FillLayer = apply { properties["fill-outline-color"] = color }

    fun fillOutlineColor(color: Int): FillLayer = apply { properties["fill-outline-color"] = color }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)

/** The layer the location puck is drawn in; it has no source. */
class LocationIndicatorLayer(layerId: String) : Layer(layerId, "") {
    override fun getType(): String = "location-indicator"
}
