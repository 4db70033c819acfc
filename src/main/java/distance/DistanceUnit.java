/*
 * Distance unit systems, each paired with a lowercase string value.
 */
package distance;

public enum DistanceUnit {
    IMPERIAL("imperial"),
    METRIC("metric");
    
    private final String value;

    DistanceUnit(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
