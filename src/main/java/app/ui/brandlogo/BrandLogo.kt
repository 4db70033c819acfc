/*
 * Finds the group named "zoom" in a vector image, then its child groups "wordmark" and "sign", and
 * exposes their paths, the zoom pivot and the viewport width.
 */
package app.ui.brandlogo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup

class BrandLogo(vector: ImageVector) {

    private val zoomGroup: VectorGroup = vector.root.findGroupByName("zoom")

    val viewportSize = vector.viewportWidth

    val zoomPivot = Offset(zoomGroup.pivotX, zoomGroup.pivotY)

    val wordmark = GroupPaths(zoomGroup.findGroupByName("wordmark"))

    val sign = GroupPaths(zoomGroup.findGroupByName("sign"))

    /**
     * Only direct child groups are searched; first throws if none has the name, so construction
     * fails when any group is missing.
     */
    private fun VectorGroup.findGroupByName(name: String) =
        this.filterIsInstance<VectorGroup>()
            .first { it.name == name }
}
