/*
 * Maps a parsed contract notice into the domain DirectDebitContractNotice. Scalar fields are
 * copied as they are, and the notice type and button action type are translated by exhaustive when
 * expressions. A button is built only when the DTO has one, taking its label and then the url and
 * body from its nested action.
 */
@file:JvmName("DirectDebitContractNoticeDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.DirectDebitContractNotice

fun DirectDebitContractNoticeDto.toDirectDebitContractNotice(): DirectDebitContractNotice {
    return DirectDebitContractNotice(
        title = title,
        description = description,
        type = type.toNoticeType(),
        dismissible = dismissible,
        button = button?.let {
            // The arguments are positional, in this order: label, action url, action body, then
            // the mapped button type.
            DirectDebitContractNotice.Button(
                it.label,
                it.action.url,
                it.action.body,
                it.toButtonType()
            )
        }
    )
}

/**
 * The when is exhaustive over the action type, so a new DTO constant will not compile until it is
 * mapped here; ToggleAutoPay maps to ToggleAutoRidePay.
 */
private fun DirectDebitContractNoticeDto.DirectDebitNoticeButtonDto.toButtonType(): DirectDebitContractNotice.Button.ButtonType =
    when (action.type) {
        DirectDebitContractNoticeDto.DirectDebitNoticeActionDto.ButtonType.ChangeBank -> DirectDebitContractNotice.Button.ButtonType.ChangeBank
        DirectDebitContractNoticeDto.DirectDebitNoticeActionDto.ButtonType.Activate -> DirectDebitContractNotice.Button.ButtonType.Activate
        DirectDebitContractNoticeDto.DirectDebitNoticeActionDto.ButtonType.ToggleAutoPay -> DirectDebitContractNotice.Button.ButtonType.ToggleAutoRidePay
        DirectDebitContractNoticeDto.DirectDebitNoticeActionDto.ButtonType.ApiCall -> DirectDebitContractNotice.Button.ButtonType.ApiCall
    }

private fun DirectDebitContractNoticeDto.NoticeType.toNoticeType(): DirectDebitContractNotice.Type =
    when (this) {
        DirectDebitContractNoticeDto.NoticeType.Warning -> DirectDebitContractNotice.Type.Warning
        DirectDebitContractNoticeDto.NoticeType.Error -> DirectDebitContractNotice.Type.Error
        DirectDebitContractNoticeDto.NoticeType.Success -> DirectDebitContractNotice.Type.Success
        DirectDebitContractNoticeDto.NoticeType.Info -> DirectDebitContractNotice.Type.Info
    }
