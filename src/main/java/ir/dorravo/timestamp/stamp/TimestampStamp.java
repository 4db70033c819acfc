/*
 * Supplies a stamp whose data is a single-entry map. It holds the current time in milliseconds
 * under the key "timestamp" and is read anew on every call.
 */
package ir.dorravo.timestamp.stamp;

import ir.dorravo.internal.messaging.stamp.MapStamp;
import ir.dorravo.utils.common.TimeKt;

import java.util.Map;

import tuples.PairFactory;

import collections.SingletonMapFactory;

public final class TimestampStamp extends MapStamp.Dynamic {
    public static final TimestampStamp INSTANCE = new TimestampStamp();
    /**
     * getName returns "config". This is not the "timestamp" key used in collectStampData.
     */
    public static final String name = "config";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, Long> collectStampData() {
        return SingletonMapFactory.mapOf(PairFactory.to("timestamp", Long.valueOf(TimeKt.nowMillis())));
    }
}
