package app.garrevel;

import taxi.tap30.passenger.TorvaVexRequestData;

import w40.n0_2;

/**
 * Reads and writes the current ride preview request parameters.
 */
public interface TorvaVexParamsHolder {
    n0_2<TorvaVexRequestData> getTorvaVexParams();

    void setTorvaVexParams(TorvaVexRequestData torvaVexRequestData);
}
