/*
 * Public entry point for SpanStatus values that delegates to SpanStatusValue and returns its
 * shared constants for the cases without a description.
 */
package app.trace;

import xu.t;

/**
 * Factory methods utility to materialise a SpanStatus.
 */
public final class SpanStatusFactory {
  /**
   * Returns an {@code SpanStatus} with the given {@link t} and
   * description.
   *
   * @param statusCode the status canonical code.
   * @param description the description.
   * @return an {@code SpanStatus} with the given status code and
   *     description.
   */
  public static SpanStatus of(t statusCode, String description) {
    // Maps a null description to empty before delegating, so of(ERROR, null) and of(ERROR, "")
    // both return the cached errorStatus. Any non-empty text produces a new instance.
    return SpanStatusValue.of(statusCode, description == null ? "" : description);
  }

  /**
   * Returns an {@code SpanStatus} with status code {@code ERROR} and empty description.
   *
   * @return an {@code SpanStatus} with status code {@code ERROR} and empty description.
   */
  public static SpanStatus error() {
    // SpanStatusValue.of calls these three getters, so they must read the constants directly,
    // because routing them through of would recurse. Each call returns one shared instance rather
    // than a new object.
    return SpanStatusValue.errorStatus;
  }

  /**
   * Returns an {@code SpanStatus} with status code {@code OK} and empty description.
   *
   * @return an {@code SpanStatus} with status code {@code OK} and empty description.
   */
  public static SpanStatus ok() {
    return SpanStatusValue.okStatus;
  }

  /**
   * Returns an {@code SpanStatus} with status code {@code UNSET} and empty description.
   *
   * @return an {@code SpanStatus} with status code {@code UNSET} and empty description.
   */
  public static SpanStatus unset() {
    return SpanStatusValue.unsetStatus;
  }
}
