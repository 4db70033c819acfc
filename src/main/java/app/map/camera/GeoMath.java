/*
 * Shifts a coordinate by a whole number of meters using a fixed degrees-per-meter factor.
 */
package app.map.camera;

public final class GeoMath {
    // Approximate degrees of latitude per meter
    private static final double DEGREES_PER_METER = 8.9E-6d;

    public static final double offsetLongitude(double longitude, double lat, int meters) {
        // At lat 0 the cosine is 1, so 1000 meters adds 0.0089; as the cosine nears zero the shift
        // grows without bound.
        return longitude + ((meters * DEGREES_PER_METER) / Math.cos(lat * 0.018d));
    }

    public static final double offsetLatitude(double latitude, int meters) {
        return latitude + (meters * DEGREES_PER_METER);
    }
}
