/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.expressions.generated

/**
 * A style expression: an operator and its arguments, or a literal value.
 */
open class Expression internal constructor(
    val operator: String,
    val arguments: List<Expression> = emptyList(),
    val literalValue: Any? = null,
) {
    override fun toString(): String =
        if (operator == "literal") literalValue.toString()
        else arguments.joinToString(prefix = "[\"$operator\"", postfix = "]") { ", $it" }

    open class ExpressionBuilder(val operator: String) {
        internal val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments += expression }

        fun literal(value: Double): ExpressionBuilder = addArgument(Expression.literal(value))

        fun literal(value: Long): ExpressionBuilder = addArgument(Expression.literal(value))

        fun literal(value: String): ExpressionBuilder = addArgument(Expression.literal(value))

        fun literal(value: Boolean): ExpressionBuilder = addArgument(Expression.literal(value))

        fun get(key: String): ExpressionBuilder = addArgument(Expression.get(key))

        fun zoom(): ExpressionBuilder = addArgument(Expression.zoom())

        fun lineProgress(): ExpressionBuilder = addArgument(Expression.lineProgress())

        fun color(color: Int): ExpressionBuilder = addArgument(Expression.color(color))

        fun rgb(red: Double, green: Double, blue: Double): ExpressionBuilder = addArgument(Expression.rgb(red, green, blue))

        fun rgba(red: Double, green: Double, blue: Double, alpha: Double): ExpressionBuilder =
            addArgument(Expression.rgba(red, green, blue, alpha))

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear(): InterpolatorBuilder = apply { addArgument(Expression("linear")) }

        fun exponential(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder =
            apply { addArgument(ExpressionBuilder("exponential").apply(block).build()) }

        fun stop(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder = apply {
            ExpressionBuilder("stop").apply(block).arguments.forEach { addArgument(it) }
        }
    }

    companion object {
        @JvmStatic
        fun literal(value: Any): Expression = Expression("literal", literalValue = value)

        @JvmStatic
        fun get(key: String): Expression = Expression("get", listOf(literal(key)))

        @JvmStatic
        fun zoom(): Expression = Expression("zoom")

        @JvmStatic
        fun lineProgress(): Expression = Expression("line-progress")

        @JvmStatic
        fun color(color: Int): Expression = rgba(
            ((color shr 16) and 0xFF).toDouble(),
            ((color shr 8) and 0xFF).toDouble(),
            (color and 0xFF).toDouble(),
            ((color ushr 24) and 0xFF) / 255.0,
        )

        @JvmStatic
        fun rgb(red: Double, green: Double, blue: Double): Expression =
            Expression("rgb", listOf(literal(red), literal(green), literal(blue)))

        @JvmStatic
        fun rgba(red: Double, green: Double, blue: Double, alpha: Double): Expression =
            Expression("rgba", listOf(literal(red), literal(green), literal(blue), literal(alpha)))

        @JvmStatic
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            InterpolatorBuilder("interpolate").apply(block).build()
    }
}
