package block

import superApp.BlockState

import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource

interface BlockRepository {
    /**
     * Suspends until the state is ready. The Object result may be a suspension marker.
     */
    suspend fun getBlockState(): BlockState?

    suspend fun getBlockPaymentInfo(blockPaymentSource: BlockPaymentSource): BlockPayment
}
