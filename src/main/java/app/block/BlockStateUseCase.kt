package app.block

import app.state3.BlockStateHolder
import superApp.BlockState

/**
 * Writes the block state sent with the core service into the shared holder; null clears it.
 */
class BlockStateUseCase(
    private val blockStateHolder: BlockStateHolder,
) {
    fun setBlockState(blockState: BlockState?) {
        blockStateHolder.setState(blockState)
    }
}
