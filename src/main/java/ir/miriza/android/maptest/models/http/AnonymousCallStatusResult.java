/*
 * Extends GeneralModel with a status string held in data.status, and defines five fixed status
 * values.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;

public class AnonymousCallStatusResult extends GeneralModel {
    public static final String STATUS_CALLING_CALLER="CALLING_CALLER";
    public static final String STATUS_CALLING_CALLEE="CALLING_CALLEE";
    public static final String STATUS_PENDING="STATUS_PENDING";
    public static final String STATUS_FINISHED="STATUS_FINISHED";
    public static final String STATUS_ERROR="STATUS_ERROR";
    /**
     * Order matters because the int constructor indexes into this array: 0 is CALLING_CALLER and 4
     * is STATUS_ERROR.
     */
    public static final String STATES[]={STATUS_CALLING_CALLER, STATUS_CALLING_CALLEE, STATUS_PENDING, STATUS_FINISHED, STATUS_ERROR};
    public GetAnonymousCallResultDelegate data;

    public class GetAnonymousCallResultDelegate {
        public String status;
    }

    /**
     * Leaves data null.
     */
    public AnonymousCallStatusResult() {
    }

    public AnonymousCallStatusResult(String status) {
        data = new GetAnonymousCallResultDelegate();
        data.status = status;
    }

    /**
     * Maps an index to a status, so 2 gives STATUS_PENDING; any j outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public AnonymousCallStatusResult(int j) {
        data = new GetAnonymousCallResultDelegate();
        data.status = STATES[j];
    }
}
