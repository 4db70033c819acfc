/*
 * Returns a StateFlow that holds a StreamResult wrapped in a Resource.
 */
package app.stream;

import app.resource.Resource;

import kotlinx.coroutines.flow.StateFlow;

public interface ResultStreamProvider {
    public StateFlow<Resource<StreamResult>> execute();
}
