/*
 * Single-method test that answers true or false for an IncentiveEvent.
 */
package command;

import app.incentive.model.IncentiveEvent;

public interface RideFilter {

    boolean execute(IncentiveEvent event);
}
