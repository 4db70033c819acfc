/*
 * Public static facade over SpanLinkValue. Each method forwards its arguments unchanged to the
 * matching SpanLinkValue factory, so the rules for building links live only there.
 */
package app.trace;

import tu.j_2;

import xu.p_2;

/**
 * Factory methods utility to materialise a SpanLink.
 */
public final class SpanLinkFactory {
  
  /**
   * Returns a new Link.
   *
   * @param spanContext the context of the linked Span.
   * @return a new {@code Link} with the given parameter.
   */
  public static SpanLink of(p_2 spanContext) {
    // Yields a link with SpanLinkValue's shared attributes and a total of 0.
    return SpanLinkValue.of(spanContext);
  }

  /**
   * Returns a new Link.
   *
   * @param spanContext the context of the linked Span.
   * @param attributes the attributes associated with the link, each attribute is a key-value pair.
   * @return a new {@code Link} with the given parameter.
   */
  public static SpanLink ofAttributes(p_2 spanContext, j_2 attributes) {
    // The total becomes attributes.size(). For example, three attributes give a total of 3 with
    // none dropped.
    return SpanLinkValue.ofAttributes(spanContext, attributes);
  }

  /**
   * Returns a new Link.
   *
   * @param spanContext the context of the linked Span.
   * @param attributes     the attributes associated with the link, each attribute is a key-value
   *                       pair.
   * @param totalAttributeCount the total number of attributes recorded for this link, including
   *                            the dropped ones.
   * @return a new {@code Link} with the given parameter.
   */
  public static SpanLink ofAttributesCount(
      p_2 spanContext, j_2 attributes, int totalAttributeCount) {
    // The total should also count dropped attributes. For example, 8 recorded with 5 kept means
    // passing 8.
    return SpanLinkValue.ofAttributesCount(spanContext, attributes, totalAttributeCount);
  }
}
