/*
 * AutoValue-based SpanEvent holding a name, a time, attributes and a recorded attribute total.
 * Both factories end in ofWithCount, which builds the concrete Location2 instance. The of factory
 * treats nothing as dropped by using the attribute set's size as the total.
 */
package app.trace;

import com.google.auto.value.AutoValue;

import tu.j_2;

/**
 * A {@link SpanEvent} implementation that is used to materialize a SpanEvent.
 */
@AutoValue
public abstract class SpanEventValue implements SpanEvent {

  /**
   * Returns a new {@code Event}.
   *
   * @param epochNanos the time of the event in epoch nanoseconds.
   * @param name the name of the event.
   * @param attributes the attributes associated with the event, each attribute is a key-value
   *     pair.
   * @return a new {@code Event} with the given parameters.
   */
  public static SpanEvent of(long epochNanos, String name, j_2 attributes) {
    return ofWithCount(epochNanos, name, attributes, attributes.size());
  }

  /**
   * Returns a new {@code Event} with dropped attributes count.
   *
   * @param epochNanos the time of the event in epoch nanoseconds.
   * @param name the name of the event.
   * @param attributes the attributes associated with the event, each attribute is a key-value
   *     pair.
   * @param totalAttributeCount the total number of attributes recorded for this event, including
   *     the dropped ones.
   * @return a new {@code Event} with the given parameters.
   */
  public static SpanEvent ofWithCount(long epochNanos, String name, j_2 attributes,
      int totalAttributeCount) {
    // Arguments reach Location2 in the order name, attributes, epochNanos, total, which differs
    // from this method's parameter order, so keep both sides aligned when editing. The total is
    // not checked against attributes.size().
    return new Location2(name, attributes, epochNanos, totalAttributeCount);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract j_2 getAttributes();

  /**
   * {@inheritDoc}
   */
  @Override
  public int getDroppedAttributesCount() {
    // Computed on each call from the two stored counts rather than stored itself. For example, a
    // total of 5 with 5 attributes yields 0.
    return SpanEventUtils.droppedAttributeCount(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract long getEpochNanos();

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract String getName();

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract int getTotalAttributeCount();
}
