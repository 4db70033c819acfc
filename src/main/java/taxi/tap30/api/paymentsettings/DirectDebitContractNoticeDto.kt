/*
 * Describes the JSON shape of a notice attached to a direct-debit contract, with Gson reading each
 * field by its SerializedName key. A notice has a type, a dismissible flag and an optional button,
 * and the button's action carries a type, a url and an optional body.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitContractNoticeDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: NoticeType,
    @SerializedName("dismissible") val dismissible: Boolean,
    @SerializedName("button") val button: DirectDebitNoticeButtonDto?
) {

    enum class NoticeType {
        @SerializedName("CONTRACT_NOTICE_WARNING") Warning,
        @SerializedName("CONTRACT_NOTICE_SUCCESS") Success,
        @SerializedName("CONTRACT_NOTICE_ERROR") Error,
        @SerializedName("CONTRACT_NOTICE_INFO") Info
    }

    data class DirectDebitNoticeButtonDto(
        @SerializedName("label") val label: String,
        @SerializedName("action") val action: DirectDebitNoticeActionDto
    )

    data class DirectDebitNoticeActionDto(
        @SerializedName("type") val type: ButtonType,
        @SerializedName("url") val url: String,
        @SerializedName("body") val body: String? = null
    ) {
        /**
         * Gson matches the JSON strings in the SerializedName annotations, not the constant names,
         * so renaming a constant does not change what it accepts.
         */
        enum class ButtonType {
            @SerializedName("CHANGE_BANK") ChangeBank,

            @SerializedName("ACTIVATE") Activate,

            @SerializedName("TOGGLE_AUTO_PAY") ToggleAutoPay,

            @SerializedName("API_CALL") ApiCall
        }

    }

}
