/*
 * AutoValue-based SpanStatus pairing a status code with a description. The three constants are
 * built once when the class loads. The of factory returns them for a null or empty description, so
 * only statuses that carry text get fresh instances.
 */
package app.trace;

import com.google.auto.value.AutoValue;

import xu.t;

/**
 * A {@link SpanStatus} implementation that is used to materialize a SpanStatus.
 */
@AutoValue
public abstract class SpanStatusValue implements SpanStatus {

  public static final SpanStatus okStatus = create(t.OK, "");
  public static final SpanStatus unsetStatus = create(t.UNSET, "");
  public static final SpanStatus errorStatus = create(t.ERROR, "");

  /**
   * Returns a {@code SpanStatus} with the given canonical code and description.
   *
   * <p>Note: the description can be null.
   *
   * @param statusCode the canonical code. See {@link t} for details.
   * @param description the description.
   * @return a {@code SpanStatus} with the given canonical code and description.
   */
  public static SpanStatus of(t statusCode, String description) {
    // Null and empty descriptions share the cached constants, so of(OK, null) returns okStatus. A
    // code matching none of the three cases falls through to create.
    if (description == null || description.isEmpty()) {
      switch (statusCode) {
        case UNSET:
          return SpanStatusFactory.unset();
        case OK:
          return SpanStatusFactory.ok();
        case ERROR:
          return SpanStatusFactory.error();
      }
    }
    return create(statusCode, description);
  }

  /**
   * Always builds a new instance, bypassing the reuse of constants that of applies.
   */
  public static SpanStatus create(t statusCode, String description) {
    return new AutoValue_SpanStatusValue(statusCode, description);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract String getDescription();

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract t getStatusCode();

}
