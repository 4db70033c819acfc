/*
 * Empty interface carrying the Compose @Stable annotation; it declares no members.
 */
package app.compose.stable;

import androidx.compose.runtime.Stable;

@Stable
public interface StableMarker {}
