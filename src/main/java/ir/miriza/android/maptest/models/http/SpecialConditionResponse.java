/*
 * Extends GeneralModel with a breakdown of integer price parts and two strings inside data.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;

public class SpecialConditionResponse extends GeneralModel {
    public SpecialConditionResponseDelegate data;

    /**
     * All fields are package-private and have no accessors, so only code in this package can read
     * them.
     */
    public static class SpecialConditionResponseDelegate {
        int price;
        int basePrice;
        int realPrice;
        int dropAmount;
        int waitingTimePrice;
        int returnPrice;
        int surgePriceIncrease;
        int nightShiftIncrease;
        String middleDestinationsUpdatedAt;
        String priceMessage;
    }
}
