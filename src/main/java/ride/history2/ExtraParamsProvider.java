/*
 * Produces a map of String keys to String values when execute is called.
 */
package ride.history2;

import java.util.Map;

public interface ExtraParamsProvider {
    Map<String, String> execute();
}
