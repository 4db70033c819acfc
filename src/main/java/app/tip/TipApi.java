/*
 * Remote tip calls in continuation-passing form: submit a tip request, and fetch or cancel a tip
 * by its id.
 */
package app.tip;

import coroutines.Continuation;

import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse;
import taxi.tap30.passenger.domain.entity.SubmitTipRequest;
import taxi.tap30.passenger.domain.entity.Tip;

public interface TipApi {
    Object submitTip(SubmitTipRequest request, Continuation<? super SubmittedTipResponse> continuation);
    
    Object getTip_W0SeKiU(String tipId, Continuation<? super Tip> continuation);
    
    Object cancelTip_W0SeKiU(String tipId, Continuation<? super Tip> continuation);
}
