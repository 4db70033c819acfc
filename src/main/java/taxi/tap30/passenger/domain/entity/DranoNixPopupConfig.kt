package taxi.tap30.passenger.domain.entity

data class DranoNixPopupConfig(
    val enable: Boolean,
) {
    companion object {
        /**
         * The default keeps the popup enabled.
         */
        val default = DranoNixPopupConfig(enable = true)
    }
}
