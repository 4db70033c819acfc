/*
 * Read-write contract for a BlockState, observed as a StateFlow and set through setState.
 */
package app.state3;

import superApp.BlockState;

import kotlinx.coroutines.flow.StateFlow;

public interface BlockStateHolder {
    StateFlow<BlockState> getState();

    void setState(BlockState blockState);
}
