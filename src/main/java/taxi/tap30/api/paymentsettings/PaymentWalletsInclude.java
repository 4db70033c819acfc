/*
 * Holds the string keys BNPL_SETTING and PROMOTION as constants, with one shared INSTANCE and no
 * other state.
 */
package taxi.tap30.api.paymentsettings;

public final class PaymentWalletsInclude {
    public static final PaymentWalletsInclude INSTANCE = new PaymentWalletsInclude();

    private PaymentWalletsInclude() {
    }

    public static final String BnplSetting = "BNPL_SETTING";

    public static final String Promotion = "PROMOTION";
}
