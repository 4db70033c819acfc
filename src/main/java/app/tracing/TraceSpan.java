/*
 * Declares a span that accepts keyed data and finishes with a status.
 */
package app.tracing;

import app.analytics5.TraceStatus;

public interface TraceSpan {
   public void setData(String key, Object value);

   public void finish(TraceStatus status);
}
