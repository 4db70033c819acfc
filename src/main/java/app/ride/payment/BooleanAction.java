package app.ride.payment;

import w40.i;

public interface BooleanAction {
   /**
    * Returns an i of Boolean, not a plain boolean, so callers handle that wrapper.
    */
   i<Boolean> execute();
}
