/*
 * Suspending data contract for blocks: one call yields the current BlockState, the other a
 * BlockPayment for a given BlockPaymentSource.
 */
package block;

import kotlin.coroutines.Continuation;

import superApp.BlockState;

import taxi.tap30.passenger.feature.block.BlockPayment;
import taxi.tap30.passenger.feature.block.BlockPaymentSource;

public interface BlockRepository {

    Object getBlockState(Continuation<? super BlockState> continuation);

    Object getBlockPaymentInfo(BlockPaymentSource blockPaymentSource, Continuation<? super BlockPayment> continuation);
}
