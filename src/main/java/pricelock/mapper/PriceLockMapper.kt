package pricelock.mapper

import app.subscription.PriceLock
import app.subscription.Faq
import app.subscription.Fee
import app.subscription.Location
import app.subscription.OnBoarding
import app.subscription.Rule
import app.subscription.Subscription
import taxi.tap30.passenger.feature.pricelock.data.dto.PriceLockDto
import taxi.tap30.passenger.feature.pricelock.data.dto.FaqDto
import taxi.tap30.passenger.feature.pricelock.data.dto.FeeDto
import taxi.tap30.passenger.feature.pricelock.data.dto.OnBoardingDto
import taxi.tap30.passenger.feature.pricelock.data.dto.PlaceDto
import taxi.tap30.passenger.feature.pricelock.data.dto.RuleDto
import taxi.tap30.passenger.feature.pricelock.data.dto.SubscriptionDto

/**
 * Missing lists become empty, a missing count or profit becomes 0; the onboarding stays null
 * when the server sends none.
 */
fun PriceLockDto.toDomain(): PriceLock = PriceLock(
    maximumSubscriptions = maxSubscriptions ?: 0,
    subscriptions = activeSubscriptions.orEmpty().map { it.toDomain() },
    history = deactivatedSubscriptions.orEmpty().map { it.toDomain() },
    totalProfit = totalProfit ?: 0L,
    onBoarding = onBoarding?.toDomain(),
    faq = faq.orEmpty().map { it.toDomain() },
)

/**
 * Fields are copied one to one. fee stays null when the server sends none, while origin and
 * destination are mapped without a null check.
 */
fun SubscriptionDto.toDomain(): Subscription = Subscription(
    id = id,
    origin = origin.toDomain(),
    destination = destination.toDomain(),
    fee = fee?.toDomain(),
    lockedPrice = lockedPrice,
    startHour = startHour,
    expirationDate = expirationDate,
    usedCredit = usedCredit,
    maxCredit = maxCredit,
)

/**
 * This and Location.toDto copy the same four fields, so a place survives a round trip through both
 * unchanged.
 */
fun PlaceDto.toDomain(): Location = Location(
    latitude = latitude,
    longitude = longitude,
    title = title,
    shortAddress = shortAddress,
)

fun Location.toDto(): PlaceDto = PlaceDto(
    latitude = latitude,
    longitude = longitude,
    title = title,
    shortAddress = shortAddress,
)

fun FeeDto.toDomain(): Fee = Fee(amount = amount, discount = discount)

fun FaqDto.toDomain(): Faq = Faq(question = question, answer = answer)

// Gson may leave rules null despite the declared type, so it is read as nullable.
fun OnBoardingDto.toDomain(): OnBoarding = OnBoarding(
    title = title,
    description = description,
    buttonTitle = buttonTitle,
    rules = (rules as List<RuleDto>?).orEmpty().map { it.toDomain() },
)

/**
 * Copies title, description and icon as they are, with no checks or defaults.
 */
fun RuleDto.toDomain(): Rule = Rule(title = title, description = description, icon = icon)
