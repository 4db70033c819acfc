package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

import coroutines.f;

import h30.u;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;

public interface QuadeVexAPI {
    /**
     * POST and GET share this path; only the HTTP method separates setting the settlement from
     * reading it.
     */
    @POST("v2/settlement/invest/userSettlement")
    Object setUserSettlement(@Body SetUserSettlementRequestDto setUserSettlementRequestDto, f<? super u<ApiResponse<UserSettlementResponseDto>>> continuation);

    @GET("v2/settlement/invest/userSettlement")
    Object userSettlement(f<? super u<ApiResponse<UserSettlementResponseDto>>> continuation);

    /**
     * The withdraw request and response use their own DTOs, separate from the settlement ones.
     */
    @POST("v2/settlement/invest/withdraw")
    Object withdraw(@Body WithdrawRequestDto withdrawRequestDto, f<? super u<ApiResponse<WithdrawResponseDto>>> continuation);

    /**
     * Keep preserves constant names under shrinking, so name() still returns
     * MOBILE_CARD_DOES_NOT_MATCH.
     */
    @Keep
    public enum ErrorCodes {
        MOBILE_CARD_DOES_NOT_MATCH;

        private static final a_2<ErrorCodes> entries = b_2.enumEntries(values());

        public static a_2<ErrorCodes> getEntries() {
            return entries;
        }
    }
}
