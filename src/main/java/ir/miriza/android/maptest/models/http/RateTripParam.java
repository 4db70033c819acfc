/*
 * Immutable pair of an integer driver rating and a comment string, both set by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class RateTripParam {
    public final int driverRating;
    public final String driverComment;

    public RateTripParam(int driverRating, String driverComment) {
        this.driverRating = driverRating;
        this.driverComment = driverComment;
    }
}
