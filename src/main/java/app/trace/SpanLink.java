package app.trace;

import tu.j_2;

import xu.p_2;

/**
 * A link to an associated context of another span.
 */
public interface SpanLink {
  /**
   * Returns the context of the linked Span.
   *
   * @return the context of the linked Span.
   */
  p_2 getSpanContext();

  /**
   * Returns the attributes associated with the link, each attribute is a key-value pair.
   *
   * @return the attributes associated with the link.
   */
  j_2 getAttributes();

  /**
   * Returns the total number of attributes recorded for this link, including the dropped ones.
   *
   * @return the total number of attributes recorded for this link, including the dropped ones.
   */
  int getTotalAttributeCount();
}
