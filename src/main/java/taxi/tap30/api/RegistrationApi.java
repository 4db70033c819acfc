package taxi.tap30.api;

import PVS.LOX_2;

import r0.LMH_2;
import r0.NZV_2;
import r0.UFF_2;

/**
 * Login and completeRegistration share the path "v2/user" and differ only in their annotation.
 */
public interface RegistrationApi {
    @UFF_2("v2/user")
    LOX_2<VoidDto> login(@NZV_2 RegisterOrLoginRequestDto requestDto);

    @UFF_2("v2/user/confirm")
    LOX_2<ApiResponse<ConfirmPhoneNumberResponseDto>> confirm(@NZV_2 ConfirmPhoneNumberRequestDto requestDto);

    @LMH_2("v2/user")
    LOX_2<ApiResponse<CompleteRegistrationResponseDto>> completeRegistration(@NZV_2 CompleteRegistrationRequestDto requestDto);
}
