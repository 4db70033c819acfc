/*
 * Records a named event with string key–value attributes through one callback.
 */
package account3;

import java.util.Map;

public interface EventLogger {
    void log(String str, Map<String, String> map);
}
