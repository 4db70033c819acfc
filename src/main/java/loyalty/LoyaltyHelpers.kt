/*
 * Maps each loyalty tier to its drawable and string resources, turns loyalty API error bodies into
 * typed network errors, and wires the loyalty API, repository, view models and use case into a
 * Koin module. An HTTP failure flows from getAsLoyaltyErrorOrThrow, which reads the error body,
 * into convertToNetworkError, which picks between the signup error and a plain error. The five
 * tier mappers share the same shape, so a new tier must be added to each of them.
 */
package loyalty

import com.google.gson.Gson
import java.io.IOException
import org.json.JSONObject as JsonObjectWrapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import app.navigation12.LoyaltyStatus
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.passenger.common.platform.LoyaltyHomeSignupError
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.feature.loyalty.R
import loyalty.viewmodel.LoyaltyHomeViewModel
import loyalty.viewmodel.LoyaltyPurchaseViewModel
import loyalty.viewmodel.LoyaltyTransactionViewModel
import loyalty.viewmodel.LoyaltyViewModel

/**
 * With no else branch, this when compiles only while these four cases cover every TierType, and
 * the same holds for the four mappers below.
 */
fun TierType.getActiveImage(): Int {
    return when (this) {
        TierType.EARTH -> R.drawable.earth_select
        TierType.MOON -> R.drawable.moon_select
        TierType.SUN -> R.drawable.sun_select
        TierType.GALAXY -> R.drawable.galaxy_select
    }
}

fun TierType.getBackgroundImage(): Int {
    return when (this) {
        TierType.EARTH -> R.drawable.earth_background
        TierType.MOON -> R.drawable.moon_background
        TierType.SUN -> R.drawable.sun_background
        TierType.GALAXY -> R.drawable.galaxy_background
    }
}

fun TierType.getImage(): Int {
    return when (this) {
        TierType.EARTH -> R.drawable.earth
        TierType.MOON -> R.drawable.moon
        TierType.SUN -> R.drawable.sun
        TierType.GALAXY -> R.drawable.galaxy
    }
}

fun TierType.getLevelImage(): Int {
    return when (this) {
        TierType.EARTH -> R.drawable.earth_level
        TierType.MOON -> R.drawable.moon_level
        TierType.SUN -> R.drawable.sun_level
        TierType.GALAXY -> R.drawable.galaxy_level
    }
}

fun TierType.getName(): Int {
    return when (this) {
        TierType.EARTH -> R.string.earth
        TierType.MOON -> R.string.moon
        TierType.SUN -> R.string.sun
        TierType.GALAXY -> R.string.galaxy
    }
}

/**
 * Never throws: any failure while parsing, such as malformed JSON or a missing "data" object, is
 * caught and returned as an unknown error that wraps the cause.
 */
fun convertToNetworkError(
    gson: Gson,
    errorString: String
): NetworkError {
    return try {
        // The error fields sit under the top-level "data" key, and getJSONObject throws if that
        // key is absent or not an object.
        val tap30ErrorData = JsonObjectWrapper(errorString).getJSONObject("data")

        // The extracted object is serialized back to a string because Gson deserializes from text
        // here.
        val errorDto = gson.fromJson(
            tap30ErrorData.toString(),
            NetworkErrorDto::class.java
        )

        // Only this status code gets a richer result; the DTO's payload is parsed a second time
        // into the signup payload type.
        if (errorDto.code == LoyaltyStatus.NOT_SIGNED_UP_IN_LOYALTY.id) {
            LoyaltyHomeSignupError(
                payload = gson.fromJson(
                    errorDto.payload,
                    LoyaltyHomeSignupErrorPayload::class.java
                ),
                message = errorDto.message
            )
        } else {
            NetworkError(
                errorDto.code,
                errorDto.message
            )
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        NetworkError.UnknownNetworkErrorType(e)
    }
}

/**
 * Reading the body with string() can raise IOException; when there is no error body, a new
 * HttpException with the same status code is thrown instead.
 */
@Throws(IOException::class)
fun HttpException.getAsLoyaltyErrorOrThrow(
    gson: Gson
): NetworkError {
    val errorBody = response()?.errorBody()
    return errorBody?.string()?.let { bodyString ->
        convertToNetworkError(
            gson,
            bodyString
        )
    } ?: throw HttpException(
        Response.error<Any>(
            code(),
            errorBody
        )
    )
}

fun createLoyaltyModule() = module {
    // Koin keeps one instance for single definitions and builds a new LoyaltyScoreUseCase on every
    // request through factory.
    single<LoyaltyApi> { get<Retrofit>().create(LoyaltyApi::class.java) }
    single<LoyaltyRepository> { LoyaltyRepositoryImpl(api = get()) }

    viewModel<LoyaltyViewModel> {
        LoyaltyViewModel(loyaltyRepository = get(), getAppConfigUseCase = get(), getOldLoyaltyUseCase = get(), userDataStore = get(), loyaltyDataStore = get(), coroutineDispatcherProvider = get())
    }

    viewModel<LoyaltyHomeViewModel> {
        LoyaltyHomeViewModel(loyaltyRepository = get(), coroutineDispatcherProvider = get())
    }

    viewModel<LoyaltyPurchaseViewModel> {
        LoyaltyPurchaseViewModel(loyaltyRepository = get(), getOldLoyaltyUseCase = get(), errorParser = get(), coroutineDispatcherProvider = get())
    }

    viewModel<LoyaltyTransactionViewModel> {
        LoyaltyTransactionViewModel(repository = get(), coroutineDispatcherProvider = get())
    }

    factory<LoyaltyScoreUseCase> {
        LoyaltyScoreUseCase(loyaltyRepository = get())
    }
}
