/*
 * Groups app-wide settings into public fields. These cover an API key, contact and share URLs, and
 * referral texts and URLs. They also hold nested objects for version updates, SOS, batch strings,
 * credit confirmation, car categories, anonymous calls, address search and ticket lists. Any field
 * that is not assigned keeps its Java default.
 */
package ir.miriza.android.maptest.models.config;

import ir.miriza.android.maptest.models.entities.AddressSearchConfiguration;
import ir.miriza.android.maptest.models.entities.CarCategoryDetails;

public class Tap30Config {
    public String googleAPIKey;
    public UpdateResult appVersion;

    public String callCenterNumber;
    public String shareUrl;
    public String rideShareUrl;
    public String passengerReferralUrl;
    public String driverReferralUrl;
    public String passengerShareReferralMessage;
    public SosDialogData sos;
    public Batch batch;
    public ConfirmCreditConfig confirmCredit;
    public int badServiceRatingThreshold;
    public CarCategoryDetails carCategoryDetails;
    public String locationTipTitle;
    public String locationTipText;
    public int rateServiceFrequency;
    public AnonymousCallConfig passengerAnonymousCall;
    /**
     * Starts at -1 rather than 0, so -1 stays in place until something assigns a value.
     */
    public int maxMiddleDestinations = -1;

    public AddressSearchConfiguration addressSearchConfiguration;
    public TicketsList ticketOption;
    public String passengerReferralMessage;
    public String passengerReferralMenuTitle;
    public String passengerReferralMenuSubTitle;
    public String passengerReferralTitle;
    public String passengerReferralSubMessage;
}
