/*
 * Immutable summary of one route leg: its index, time, distance and estimated time to arrival.
 */
package app.directions.model;

public final class RouteLegSummary {
    public final long estimatedTimeToArrival;
    public final double legDistance;
    public final int legIndex;
    public final double legTime;

    /**
     * The parameter order differs from the field order, and legTime and legDistance are both
     * doubles, so a call site that swaps them still compiles.
     */
    public RouteLegSummary(int legIndex, double legTime, double legDistance, long estimatedTimeToArrival) {
        this.legIndex = legIndex;
        this.legTime = legTime;
        this.legDistance = legDistance;
        this.estimatedTimeToArrival = estimatedTimeToArrival;
    }

    public final long getEstimatedTimeToArrival() {
        return this.estimatedTimeToArrival;
    }

    public final double getLegDistance() {
        return this.legDistance;
    }

    public final int getLegIndex() {
        return this.legIndex;
    }

    public final double getLegTime() {
        return this.legTime;
    }
}
