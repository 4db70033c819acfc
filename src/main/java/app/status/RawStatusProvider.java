/*
 * Raw-typed StatusProvider whose status and Flow carry no type argument.
 */
package app.status;

import kotlinx.coroutines.flow.Flow;

public interface RawStatusProvider extends StatusProvider {
    @Override
    Object getCurrentStatus();

    @Override
    Flow getStatusFlow();
}
