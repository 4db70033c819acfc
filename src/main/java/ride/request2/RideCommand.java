package ride.request2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Returns a StateFlow, so callers can always read a current String.
 */
public interface RideCommand {
    /**
     * Executes the command and returns the result as a StateFlow.
     *
     * @return StateFlow containing the result
     */
    StateFlow<String> execute();
}
