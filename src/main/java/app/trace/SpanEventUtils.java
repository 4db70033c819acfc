/*
 * Static entry points for building SpanEvent values and deriving their dropped-attribute count.
 * The create methods forward to SpanEventValue. SpanEventValue's getDroppedAttributesCount calls
 * back into droppedAttributeCount, so the subtraction lives in one place.
 */
package app.trace;

import tu.j_2;

/**
 * Utilities to materialize a {@link SpanEvent}.
 */
public final class SpanEventUtils {

  /**
   * Computes the number of dropped attributes.
   *
   * @param spanEvent the span event to compute
   * @return number of dropped attributes.
   */
  public static int droppedAttributeCount(SpanEvent spanEvent) {
    // Subtracts the retained attribute count from the recorded total. For example, 10 recorded and
    // 7 kept gives 3, and equal counts give 0.
    return spanEvent.getTotalAttributeCount() - spanEvent.getAttributes().size();
  }

  /**
   * Creates an Event.
   *
   * @param epochNanos  the time of the event in epoch nanoseconds.
   * @param name        the name of the event.
   * @param attributes  the attributes associated with the event, each attribute is a key-value pair.
   * @return the Event.
   */
  public static SpanEvent createEvent(long epochNanos, String name, j_2 attributes) {
    // The total is taken from attributes.size(), so events made here report no dropped attributes.
    return SpanEventValue.of(epochNanos, name, attributes);
  }

  /**
   * Creates an Event with dropped attributes count.
   *
   * @param epochNanos             the time of the event in epoch nanoseconds.
   * @param name                   the name of the event.
   * @param attributes             the attributes associated with the event, each attribute is a
   *                               key-value pair.
   * @param totalAttributeCount    the total number of attributes recorded for this event,
   *                               including the dropped ones.
   * @return the Event.
   */
  public static SpanEvent createEventWithCount(long epochNanos, String name, j_2 attributes,
      int totalAttributeCount) {
    return SpanEventValue.ofWithCount(epochNanos, name, attributes, totalAttributeCount);
  }
}
