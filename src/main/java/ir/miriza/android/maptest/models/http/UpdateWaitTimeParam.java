/*
 * Request body for RestDataSource.updateWaitTime; the constructor's waitTime is stored as
 * waitingTime.
 */
package ir.miriza.android.maptest.models.http;

public class UpdateWaitTimeParam {
    public long rideId;
    public int waitingTime;


    public UpdateWaitTimeParam(long rideId, int waitTime) {
        this.rideId = rideId;
        this.waitingTime = waitTime;

    }
}
