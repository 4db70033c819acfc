/*
 * Models one payment choice for a ride: a method string (CASH, VOUCHER or CREDIT), an amount, an
 * optional voucher code and a message. The static factories build each kind, getPreferredMethod
 * picks one from a stored preference, and serialize and deserialize round-trip it through Gson
 * JSON. Because amount is transient, Gson leaves it out, so a deserialized copy has amount 0.
 */
package ir.miriza.android.maptest.models.entities;

import com.google.gson.Gson;

import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentMethod implements Serializable {

    public static final String CASH = "CASH";
    public static final String VOUCHER = "VOUCHER";
    public static final String CREDIT = "CREDIT";

    /**
     * Marker for method strings, kept only in source; it adds no runtime check, so any string can
     * still be passed to the constructor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Methods {}

    public String method;
    /**
     * Transient, so the value does not survive serialize() or Java serialization; clone() copies
     * it directly.
     */
    public transient long amount;
    public String message;

    public String voucherCode;

    private PaymentMethod() {

    }

    public PaymentMethod(long amount, @Methods String method) {
        this.amount = amount;
        this.method = method;
    }

    public boolean isCash() {
        return CASH.equals(method);
    }

    public boolean isVoucher() {
        return VOUCHER.equals(method);
    }

    public boolean isCredit() { return CREDIT.equals(method); }

    public static PaymentMethod newCashPayment(long amount) {
        return new PaymentMethod(amount, CASH);
    }

    public static PaymentMethod newCreditPayment(long amount) {
        return new PaymentMethod(amount, CREDIT);
    }

    public static PaymentMethod newVoucherPayment(String voucherCode) {
        // The amount is fixed at 0, and only the code and method tell a voucher payment apart.
        PaymentMethod method = new PaymentMethod(0, VOUCHER);
        method.voucherCode = voucherCode;
        return method;
    }

    /**
     * Get Preferred Payment Method
     *
     * @param paymentAmount Payment Amount
     * @return {@link PaymentMethod}
     */
    public static PaymentMethod getPreferredMethod(long paymentAmount) {
        // With no stored value the default CREDIT gives a credit payment. A stored CASH, or a
        // value that ValidationUtils.isValid rejects, gives cash. Any other value, such as
        // VOUCHER, gives a voucher payment with an empty code and amount 0, and paymentAmount is
        // ignored.
        String preferred = PreferenceHelper.getString("key_preferred_payment_method", CREDIT);
        if (CASH.equals(preferred) || !ValidationUtils.isValid(preferred)) {
            return PaymentMethod.newCashPayment(paymentAmount);
        } else if (CREDIT.equals(preferred)) {
            return PaymentMethod.newCreditPayment(paymentAmount);
        } else {
            return PaymentMethod.newVoucherPayment("");
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds the copy through the private constructor instead of super.clone(), assigning all
        // four fields explicitly, including the transient amount.
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.method = method;
        paymentMethod.amount = amount;
        paymentMethod.voucherCode = voucherCode;
        paymentMethod.message = message;
        return paymentMethod;
    }

    @Override
    public String toString() {
        return "PaymentMethod{" +
                "method='" + method + '\'' +
                ", amount=" + amount +
                '}';
    }

    public String serialize() {
        return new Gson().toJson(this);
    }

    public static PaymentMethod deserialize(String json) {
        return new Gson().fromJson(json, PaymentMethod.class);
    }
}
