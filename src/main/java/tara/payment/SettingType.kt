package tara.payment

/**
 * A row of the Tara wallet settings sheet; the sheet passes back the tapped row's type.
 */
enum class SettingType {
    TermsAndConditions,
    Deactivate,
}
