/*
 * Bundles the fill colour, casing colour, head scale and shaft scale of an arrow, and offers a
 * filled default and a mock.
 */
package app.map.style

data class ArrowConfig(
    val color: ColorConfig,
    val casingColor: ColorConfig,
    val headConfig: ArrowHeadConfig,
    val shaftConfig: ArrowShaftConfig,
) {
    companion object {
        /**
         * Head and shaft come from their own defaults, so edits there change this default too.
         */
        val default = ArrowConfig(
            color = ColorConfig("#FFFFFF", "#FFFFFF"),
            casingColor = ColorConfig("#0F65A7", "#005598"),
            headConfig = ArrowHeadConfig.default,
            shaftConfig = ArrowShaftConfig.default,
        )

        val mock = ArrowConfig(
            color = ColorConfig.mock,
            casingColor = ColorConfig.mock,
            headConfig = ArrowHeadConfig.mock,
            shaftConfig = ArrowShaftConfig.mock,
        )
    }
}
