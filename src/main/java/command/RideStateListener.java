/*
 * Callback receiving an Incentive together with a boolean flag.
 */
package command;

import app.incentive.model.Incentive;

public interface RideStateListener {

    void execute(Incentive incentive, boolean flag);
}
