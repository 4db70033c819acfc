/*
 * Stable type that exposes a KeyValue as its key.
 */
package app.profile2;

import androidx.compose.runtime.Stable;

@Stable
public interface Keyed {

    KeyValue getKey();
}
