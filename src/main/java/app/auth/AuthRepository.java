/*
 * Contract for authentication. login starts a sign-in for a phone number with a chosen OTP option
 * and a token, confirm turns a confirmation code into a User, and signUp registers a Profile. The
 * suspend methods take a Continuation. preAuth and preLogin return kotlin.Result, so their
 * failures come back as values.
 */
package app.auth;

import app.auth.token.TokenRepository;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.OTPOption;
import taxi.tap30.passenger.domain.entity.Profile;
import taxi.tap30.passenger.domain.entity.User;

public interface AuthRepository {

    Object confirm(TokenRepository.ConfirmationCode confirmationCode, Continuation<? super User> continuation);

    String getTacUrl_cl1I9tY();

    boolean isUserRegistered();

    Object login_v1Rv_wU(String phoneNumber, OTPOption otpOption, String token, Continuation<? super LoginResponse> continuation);

    void logout();

    Object preAuth(String token, Continuation<? super Result<Unit>> continuation);

    Object preLogin_IoAF18A(Continuation<? super Result<PreLoginResponse>> continuation);

    Object signUp(Profile profile, Continuation<? super User> continuation);
}
