/*
 * Turns each direct path child of a vector group into a drawable Path with the source fill type,
 * and keeps it paired with its VectorPath.
 */
package app.ui.brandlogo

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.toPath

class GroupPaths(val group: VectorGroup) {

    val paths: List<Pair<VectorPath, Path>> = group
        .filterIsInstance<VectorPath>()
        .map { vectorPath ->
            val path = vectorPath.pathData
                .toPath()
                .apply { fillType = vectorPath.pathFillType }

            vectorPath to path
        }
}
