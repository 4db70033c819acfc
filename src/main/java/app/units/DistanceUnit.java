/*
 * Two distance units, imperial and metric, each carrying its lower-case string value.
 */
package app.units;

public enum DistanceUnit {
    IMPERIAL("imperial"),
    METRIC("metric");

    private final String value;

    DistanceUnit(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
