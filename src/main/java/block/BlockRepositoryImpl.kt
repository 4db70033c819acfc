package block

import app.block.api.BlockApi
import app.state3.toBlockState
import superApp.BlockState
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource

/**
 * The user's block state and the bank link for paying the debt, from the block API. A response
 * without a block state means the user is not blocked (null).
 */
class BlockRepositoryImpl(
    private val blockApi: BlockApi
) : BlockRepository {

    override suspend fun getBlockState(): BlockState? =
        blockApi.getBlockState().data.blockState?.toBlockState()

    override suspend fun getBlockPaymentInfo(blockPaymentSource: BlockPaymentSource): BlockPayment =
        BlockPayment(redirectLink = blockApi.blockPaymentInfo(blockPaymentSource).data.transaction.redirectLink)
}
