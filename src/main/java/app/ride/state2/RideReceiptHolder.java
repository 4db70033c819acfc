/*
 * Accepts a ride receipt through setReceipt and exposes receipts to collectors as a Flow.
 */
package app.ride.state2;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.domain.entity.Receipt;

public interface RideReceiptHolder {

    Flow<Receipt> getRideReceipt();

    void setReceipt(Receipt receipt);
}
