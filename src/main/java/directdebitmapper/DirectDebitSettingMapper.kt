package directdebitmapper

import app.log.DirectDebitActivationUiResult
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.BankDto
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.DirectDebitSettingDto
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.TutorialDto

/**
 * Maps the setting response. A bank without an id can't be sent in a request, so it is left out;
 * a missing bank list gives no banks.
 */
fun DirectDebitSettingDto.toDirectDebitSetting(): DirectDebitActivationUiResult =
    DirectDebitActivationUiResult(
        tutorial = tutorial?.toTutorial(),
        banks = banks.orEmpty().mapNotNull { it.toBank() },
    )

private fun TutorialDto.toTutorial(): DirectDebitActivationUiResult.Tutorial =
    DirectDebitActivationUiResult.Tutorial(
        title = title.orEmpty(),
        highlights = highlights.orEmpty(),
        description = description.orEmpty(),
    )

private fun BankDto.toBank(): DirectDebitActivationUiResult.Bank? {
    val bankId = id ?: return null
    return DirectDebitActivationUiResult.Bank(
        id = bankId,
        name = faName.orEmpty(),
        logo = logo,
        // A missing flag counts as not selectable.
        isSelectable = isSelectable == true,
        statusType = status?.type,
        statusText = status?.text,
    )
}
