/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/** Holds the point annotations of one map, in creation order, and their click listeners. */
class PointAnnotationManager internal constructor() {
    private var nextId = 0L
    private val items = LinkedHashMap<Long, PointAnnotation>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    /** A snapshot of the current annotations. */
    val annotations: List<PointAnnotation> get() = items.values.toList()

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = option.build(nextId++)
        items[annotation.id] = annotation
        return annotation
    }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    /** Keeps the given instance as the annotation with its id (its fields may have changed). */
    fun update(annotation: PointAnnotation) {
        if (items.containsKey(annotation.id)) items[annotation.id] = annotation
    }

    fun delete(annotation: PointAnnotation) {
        items.remove(annotation.id)
    }

    fun delete(annotations: List<PointAnnotation>) {
        annotations.forEach { items.remove(it.id) }
    }

    fun deleteAll() {
        items.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    fun removeClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.remove(listener)

    /** Delivers a click on [annotation] to the listeners until one consumes it. */
    fun dispatchClick(annotation: PointAnnotation): Boolean =
        clickListeners.toList().any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager()
