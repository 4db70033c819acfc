package app.trace;

import tu.j_2;

/**
 * An event that can be added to a span.
 */
public interface SpanEvent {
  /**
   * Returns the name of the event.
   *
   * @return the name of the event.
   */
  String getName();

  /**
   * Returns the time of the event in epoch nanoseconds.
   *
   * @return the time of the event in epoch nanoseconds.
   */
  long getEpochNanos();

  /**
   * Returns the attributes associated with the event, each attribute is a key-value pair.
   *
   * @return the attributes associated with the event.
   */
  j_2 getAttributes();

  /**
   * Returns the total number of attributes recorded for this event, including the dropped ones.
   *
   * @return the total number of attributes recorded for this event, including the dropped ones.
   */
  int getTotalAttributeCount();

  /**
   * Returns the total number of attributes dropped.
   *
   * @return the total number of attributes dropped.
   */
  int getDroppedAttributesCount();
}
