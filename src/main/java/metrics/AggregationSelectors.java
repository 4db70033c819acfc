package metrics;

import j$.util.Objects;

public final class AggregationSelectors {

  /**
   * Returns an {@link AggregationSelector} which returns the provided {@link io.opentelemetry.sdk.metrics.f}
   * as the default aggregation for the instrument. For any other instrument type it falls back to the
   * given {@code selector}.
   */
  public static AggregationSelector withOverride(
      AggregationSelector selector, io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation) {
    // Only the type and aggregation are checked. A null selector is accepted and fails only when a
    // type that does not match is looked up.
    Objects.requireNonNull(instrumentType, "instrumentType");
    Objects.requireNonNull(aggregation, "aggregation");
    return new OverridingAggregationSelector(selector, instrumentType, aggregation);
  }

  public static io.opentelemetry.sdk.metrics.f overrideDefaultAggregation(
      AggregationSelector fallbackSelector,
      io.opentelemetry.sdk.metrics.k_2 instrumentType,
      io.opentelemetry.sdk.metrics.f overrideAggregation,
      io.opentelemetry.sdk.metrics.k_2 requestedInstrumentType) {
    // Identity comparison is enough for enum constants. On a match the fallback is never
    // consulted.
    if (requestedInstrumentType == instrumentType) {
      return overrideAggregation;
    }
    return fallbackSelector.getDefaultAggregation(requestedInstrumentType);
  }

  /**
   * Returns an {@link AggregationSelector} which selects the default {@link io.opentelemetry.sdk.metrics.f}
   * for every {@link io.opentelemetry.sdk.metrics.k_2}.
   */
  public static AggregationSelector defaultSelector() {
    return new DefaultAggregationSelector();
  }

  public static io.opentelemetry.sdk.metrics.f defaultAggregation(io.opentelemetry.sdk.metrics.k_2 instrumentType) {
    // The instrument type is not used, so every type maps to the same aggregation.
    return io.opentelemetry.sdk.metrics.e_2.c();
  }
}
