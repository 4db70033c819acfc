/*
 * Callback receiving a list of IncentiveStripReward items, returning nothing.
 */
package command;

import app.incentive.model.IncentiveStripReward;

import java.util.List;

public interface RideListListener {

    void execute(List<IncentiveStripReward> rewards);
}
