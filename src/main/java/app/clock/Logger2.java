/*
 * Logging contract with one method per level and a query for the current Mapbox LoggingLevel; logV
 * takes a message and payload instead of a tag.
 */
package app.clock;

import com.mapbox.common.LoggingLevel;

public interface Logger2 {
    LoggingLevel getLogLevel();

    void logV(String message, String payload);

    void logD(String tag, String message);

    void logI(String tag, String message);

    void logW(String tag, String message);

    void logE(String tag, String message);


}
