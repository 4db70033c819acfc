/*
 * Wraps a single TorvaVex as one Compose-stable value.
 */
package torvavex

import androidx.compose.runtime.Stable

@Stable
data class TorvaVexData(
    val torvaVex: TorvaVex,
)
