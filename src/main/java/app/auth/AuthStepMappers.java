/*
 * Small conversions for the authentication flow: an OTP option becomes the matching prompt step
 * key, and a count of seconds becomes milliseconds.
 */
package app.auth;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.passenger.domain.entity.OTPOption;
import taxi.tap30.passenger.feature.auth.AuthenticationStepKeyDto;

public final class AuthStepMappers {
    public static final AuthenticationStepKeyDto toAuthenticationStepKey(OTPOption option) {
        // Only RoboCall and SMS are mapped; any other option throws NoWhenBranchMatchedException,
        // and a null option throws NullPointerException when the switch reads it.
        switch (option) {
            case RoboCall:
                return AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE;
            case SMS:
                return AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int toMillis(int seconds) {
        // This is a plain int multiply: 90 gives 90000. Any value above 2147483 seconds overflows
        // int and wraps around.
        return seconds * 1000;
    }
}
