/*
 * Stores ride preview request data and returns it wrapped in n0_2.
 */
package app.ride.preview;

import a50.n0_2;

import taxi.tap30.passenger.TorvaVexRequestData;

public interface TorvaVexParamsStore {
    n0_2<TorvaVexRequestData> getTorvaVexParams();

	void setTorvaVexParams(TorvaVexRequestData params);
}
