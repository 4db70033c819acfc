/*
 * Turns the contract settings server response into domain entities, from the top down: the
 * response maps each of its providers, each provider maps its optional badge and more-actions, and
 * each more-action maps its optional BNPL action. The functions only copy fields into new objects
 * and share no state.
 */
package payment.mapping

import taxi.tap30.api.paymentsettings.BnplActionDto
import taxi.tap30.api.paymentsettings.ContractSettingsProviderDto
import taxi.tap30.api.paymentsettings.ContractSettingsResponseDto
import taxi.tap30.api.paymentsettings.ProviderBadgeDto
import taxi.tap30.api.paymentsettings.ProviderMoreActionDto
import taxi.tap30.passenger.domain.entity.bnpl.BnplAction
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettingsProvider
import taxi.tap30.passenger.domain.entity.bnpl.ProviderBadge
import taxi.tap30.passenger.domain.entity.bnpl.ProviderMoreAction

/**
 * Providers are mapped without a null fallback, unlike moreActions below; an empty list yields
 * empty providers.
 */
fun ContractSettingsResponseDto.toContractSettings(): ContractSettings = ContractSettings(
    title = title,
    description = description,
    activeProviderId = activeProviderId,
    activeContractId = activeContractId,
    providers = providers.map { it.toContractSettingsProvider() },
)

/**
 * A null badge stays null, while a null moreActions list becomes an empty list.
 */
fun ContractSettingsProviderDto.toContractSettingsProvider(): ContractSettingsProvider =
    ContractSettingsProvider(
        id = id,
        title = title,
        description = description,
        icon = icon,
        badge = badge?.toProviderBadge(),
        moreActions = moreActions.orEmpty().map { it.toProviderMoreAction() },
    )

/**
 * Text and type pass through unchanged; unlike the charge-method badge, type is not turned into a
 * severity here.
 */
fun ProviderBadgeDto.toProviderBadge(): ProviderBadge = ProviderBadge(text = text, type = type)

/**
 * A more-action without an action keeps a null action rather than one of type UNKNOWN.
 */
fun ProviderMoreActionDto.toProviderMoreAction(): ProviderMoreAction = ProviderMoreAction(
    title = title,
    description = description,
    icon = icon,
    action = action?.toBnplAction(),
)

/**
 * An unknown type string becomes UNKNOWN. The DTO's confirmation carries only a code, not the
 * dialog a [BnplAction.Confirmation] describes, so none is set.
 */
fun BnplActionDto.toBnplAction(): BnplAction = BnplAction(
    type = BnplAction.Type.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
        ?: BnplAction.Type.UNKNOWN,
    title = title,
    url = url,
    httpMethod = httpMethod,
    jsonBody = jsonBody,
    icon = icon,
)
