package app.config6

/**
 * Information about the hosting application
 * @param id an identifier of the client
 * **/

public data class ApplicationInfo(val id: String) {
    public override fun toString(): String = "ApplicationInfo(id=$id)"

    public companion object {
        /**
         * Empty id. Builder.build uses it when no info is passed.
         */
        public val default: ApplicationInfo = ApplicationInfo(id = "")
    }
}
