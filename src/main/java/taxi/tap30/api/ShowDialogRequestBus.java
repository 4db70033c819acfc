/*
 * Adds nothing to RequestBus and only fixes its type argument to DialogData.
 */
package taxi.tap30.api;

import bus.RequestBus;

public final class ShowDialogRequestBus extends RequestBus<DialogData> {

    public ShowDialogRequestBus() {}
}
