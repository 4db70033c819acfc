/*
 * Declares one call that returns a state flow of integers.
 */
package ride.presentation;

import kotlinx.coroutines.flow.StateFlow;

public interface IntFlowSource {
  StateFlow<Integer> execute();
}
