/*
 * Status source exposing the current value and a Flow of status values.
 */
package app.status;

import kotlinx.coroutines.flow.Flow;

public interface StatusProvider<STATUS> {
    STATUS getCurrentStatus();

    Flow<STATUS> getStatusFlow();
}
