/*
 * Stable, Serializable value type that exposes a single String.
 */
package app.profile2;

import androidx.compose.runtime.Stable;

import java.io.Serializable;

@Stable
public interface KeyValue extends Serializable {
    String getValue();
}
