/*
 * Retrofit endpoints for investment settlement and withdrawal. The same userSettlement path is
 * read with GET and written with POST using a request body, and withdraw posts its own body. Each
 * is a suspend call that completes with an ApiResponse wrapped in u, and ErrorCodes lists a known
 * error name.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.coroutines.Continuation;

import h30.u;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;

public interface WithdrawAPI {
    /**
     * Shares its path with userSettlement below; only the HTTP method and the body differ.
     */
    @POST("v2/settlement/invest/userSettlement")
    Object setUserSettlement(@Body SetUserSettlementRequestDto setUserSettlementRequestDto, Continuation<? super u<ApiResponse<UserSettlementResponseDto>>> continuation);

    @GET("v2/settlement/invest/userSettlement")
    Object userSettlement(Continuation<? super u<ApiResponse<UserSettlementResponseDto>>> continuation);

    @POST("v2/settlement/invest/withdraw")
    Object withdraw(@Body WithdrawRequestDto withdrawRequestDto, Continuation<? super u<ApiResponse<WithdrawResponseDto>>> continuation);

    @Keep
    public enum ErrorCodes {
        MOBILE_CARD_DOES_NOT_MATCH;

        private static final EnumEntries<ErrorCodes> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<ErrorCodes> getEntries() {
            return entries;
        }
    }
}
