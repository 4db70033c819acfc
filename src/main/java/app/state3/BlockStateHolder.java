package app.state3;

import superApp.BlockState;

import w40.y0_2;

public interface BlockStateHolder {
    /**
     * Reads go through getState; changes are made by calling setState.
     */
    y0_2<BlockState> getState();

    void setState(BlockState blockState);
}
