/*
 * Declares a tracer that records tags, data, a status and a throwable, finishes with a status, and
 * opens spans by name and operation.
 */
package app.tracing;

import app.analytics5.TraceStatus;

public interface Tracer {

   public void setTag(String key, String value);

   public void setData(String key, Object value);

   public void setStatus(TraceStatus status);

   public void setThrowable(Throwable throwable);

   public void finish(TraceStatus status);

   public TraceSpan startSpan(String name, String op);
}
