package app.trace;

import xu.t;

/**
 * The status of a span.
 *
 * <p>{@code SpanStatus} is composed of two elements:
 *
 * <ol>
 *   <li>{@code t}: represents the canonical result code of a span.
 *   <li>{@code description}: a diagnostic message describing the status.
 * </ol>
 *
 * @see t
 */
public interface SpanStatus {
  /**
   * Returns the status canonical code of a span.
   *
   * @return the status canonical code.
   */
  t getStatusCode();

  /**
   * Returns the description of the status, which is meant for any arbitrary diagnostic message
   * describing the status.
   *
   * @return the description.
   */
  String getDescription();
}
