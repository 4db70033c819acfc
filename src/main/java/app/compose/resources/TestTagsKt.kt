/*
 * Adds a Modifier extension that turns on testTagsAsResourceId in the node's semantics, so test
 * tags in that subtree are exposed as resource ids for UI automation.
 */
package app.compose.resources

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

fun SemanticsPropertyReceiver.applyTestTagsAsResourceId() {
    this.testTagsAsResourceId = true
}

/**
 * mergeDescendants = false adds only this flag and leaves the children's semantics separate.
 */
public fun Modifier.testTagsAsResourceId(): Modifier {
    return this.semantics(
        properties = SemanticsPropertyReceiver::applyTestTagsAsResourceId,
        mergeDescendants = false
    )
}
