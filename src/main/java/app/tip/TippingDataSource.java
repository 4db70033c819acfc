/*
 * Tipping state for each ride, keyed by service type and ride id. It offers a StateFlow of a
 * ride's TippingInfo, plus calls that add that info or replace the ride's tip.
 */
package app.tip;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.Tip;
import taxi.tap30.passenger.domain.entity.TippingInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface TippingDataSource {
    StateFlow<TippingInfo> tippingInfoFlow_e_1EKxI(AppServiceType serviceType, String rideId);
    
    void updateRideTip_EL_VXLI(AppServiceType serviceType, String rideId, Tip newTip);
    
    void addRideTippingInfo_EL_VXLI(AppServiceType serviceType, String rideId, TippingInfo tippingInfo);
}
