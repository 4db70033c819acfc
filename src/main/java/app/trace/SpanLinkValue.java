/*
 * AutoValue-based SpanLink pairing a linked span context with attributes and a recorded attribute
 * total. All three factories build a DeliveryPackageDetailOptions instance and differ only in how
 * the attributes and the total are filled in.
 */
package app.trace;

import com.google.auto.value.AutoValue;

import tu.i;
import tu.j_2;

import xu.p_2;

/**
 * A {@link SpanLink} implementation that is used to materialize a SpanLink.
 */
@AutoValue
public abstract class SpanLinkValue implements SpanLink {

  /**
   * A single attributes value created once by i.b() and reused by every link built through of.
   */
  public static final j_2 emptyAttributes = i.b();

  /**
   * Returns a new {@code Link}.
   *
   * @param spanContext the context of the linked Span.
   * @return a new {@code Link} with the given parameter.
   */
  public static SpanLink of(p_2 spanContext) {
    // The total is fixed at 0 here instead of being read from the shared attributes, so these
    // links report no recorded attributes.
    return new DeliveryPackageDetailOptions(spanContext, emptyAttributes, 0);
  }

  /**
   * Returns a new {@code Link}.
   *
   * @param spanContext the context of the linked Span.
   * @param attributes the attributes associated with the link, each attribute is a key-value pair.
   * @return a new {@code Link} with the given parameter.
   */
  public static SpanLink ofAttributes(p_2 spanContext, j_2 attributes) {
    // Uses attributes.size() as the total, so no attribute counts as dropped.
    return new DeliveryPackageDetailOptions(spanContext, attributes, attributes.size());
  }

  /**
   * Returns a new {@code Link}.
   *
   * @param spanContext the context of the linked Span.
   * @param attributes the attributes associated with the link, each attribute is a key-value
   *     pair.
   * @param totalAttributeCount the total number of attributes recorded for this link, including
   *     the dropped ones.
   * @return a new {@code Link} with the given parameters.
   */
  public static SpanLink ofAttributesCount(p_2 spanContext, j_2 attributes, int totalAttributeCount) {
    // The total is passed through unchecked, so a value below attributes.size() is kept exactly as
    // given.
    return new DeliveryPackageDetailOptions(spanContext, attributes, totalAttributeCount);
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
  public abstract p_2 getSpanContext();

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract int getTotalAttributeCount();
}
