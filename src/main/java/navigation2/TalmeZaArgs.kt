package navigation2

/** Arguments of the safety onboarding details screen. */
data class TalmeZaArgs(
    val id: String,
) {
    companion object
}
