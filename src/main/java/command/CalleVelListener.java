/*
 * Single-method callback receiving an IncentiveEvent, with no result.
 */
package command;

import app.incentive.model.IncentiveEvent;

public interface CalleVelListener {

    void execute(IncentiveEvent event);
}
