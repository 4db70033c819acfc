/*
 * A node for a path, linked to its parent, with a key and a settable node iterator.
 */
package app.filetree

import java.nio.file.Path

class FileTreeNode(
    val path: Path,
    val key: Any?,
    val parent: FileTreeNode?,
) {
    var contentIterator: Iterator<FileTreeNode>? = null
}
