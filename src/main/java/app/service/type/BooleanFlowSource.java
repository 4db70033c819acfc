/*
 * Declares one argument-free method returning an i parameterized by Boolean.
 */
package app.service.type;

import kotlinx.coroutines.flow.Flow;

public interface BooleanFlowSource {
    Flow<Boolean> execute();
}
