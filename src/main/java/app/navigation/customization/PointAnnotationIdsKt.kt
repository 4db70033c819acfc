package app.navigation.customization

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

/**
 * checks if the annotation's "id" data field contains [id]
 */
fun PointAnnotation.containsId(id: String): Boolean {
    // Substring match, so id "1" also matches "12"; null data or a missing "id" yields false.
    return (this.data?.asJsonObject?.get("id")?.asString?.contains(id) == true)
}

/**
 * checks if the annotation's "id" data field equals [id]
 */
fun PointAnnotation.hasEqualId(id: String): Boolean {
    return (this.data?.asJsonObject?.get("id")?.asString == id)
}
