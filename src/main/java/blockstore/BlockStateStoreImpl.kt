package blockstore

import app.state3.BlockStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import superApp.BlockState

/**
 * Keeps the latest block state in memory for the process; null while the user is not blocked.
 */
class BlockStateStoreImpl : BlockStateHolder {
    private val blockState = MutableStateFlow<BlockState?>(null)

    override fun getState(): StateFlow<BlockState?> = blockState

    override fun setState(blockState: BlockState?) {
        this.blockState.value = blockState
    }
}
