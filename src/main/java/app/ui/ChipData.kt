/*
 * Bundles one chip's id, label, state marker and selection flag for display.
 */
package app.ui

import app.architecture.StringResource

data class ChipData(
    val id: Int,
    val text: StringResource,
    val state: StabilityMarker,
    val isSelected: Boolean
)
