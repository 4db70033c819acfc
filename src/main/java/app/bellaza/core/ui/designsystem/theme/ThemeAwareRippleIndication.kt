/*
 * Builds ripple indications. Each interaction source gets a node that watches the ripple
 * configuration composition local, adding a delegated ripple when a configuration appears and
 * dropping it when the configuration becomes null. Colour and alpha are lambdas that are read
 * again each time the ripple draws, so theme or configuration changes apply without rebuilding the
 * node.
 */
package app.bellaza.core.ui.designsystem.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Dp
import app.shapes.RippleConfig
import app.shapes.localRippleConfiguration
import app.theme3.LocalColors

/**
 * Ripple whose colour and alpha follow the theme: an unspecified colour takes the ripple
 * configuration's colour, else the theme's primary content colour; a null configuration turns the
 * ripple off.
 */
class ThemeAwareRippleIndication private constructor(
    private val bounded: Boolean,
    private val radius: Dp,
    private val colorProducer: ColorProducer?,
    private val color: Color,
) : IndicationNodeFactory {

    constructor(bounded: Boolean, radius: Dp, color: Color) : this(bounded, radius, null, color)

    /**
     * The color field stays Unspecified here and is never read, because create uses the producer.
     */
    constructor(bounded: Boolean, radius: Dp, colorProducer: ColorProducer) :
        this(bounded, radius, colorProducer, Color.Unspecified)

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // A fixed colour is wrapped as a producer, so the node handles both constructors the same
        // way.
        val producer = colorProducer ?: ColorProducer { color }
        return ThemeAwareRippleNode(interactionSource, bounded, radius, producer)
    }

    /**
     * Compose compares factories when the modifier updates, and an unequal factory replaces the
     * node, so all four fields take part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeAwareRippleIndication) return false
        return bounded == other.bounded && radius == other.radius &&
            colorProducer == other.colorProducer && color == other.color
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        // A null producer hashes as 0, matching the null check in equals.
        result = 31 * result + (colorProducer?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}

private class ThemeAwareRippleNode(
    private val interactionSource: InteractionSource,
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: ColorProducer,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {

    /**
     * This is null whenever no ripple is delegated.
     */
    private var rippleNode: DelegatableNode? = null

    override fun onAttach() {
        updateConfiguration()
    }

    /**
     * This runs when a value read inside observeReads changes, and it reads again so the next
     * change is observed too.
     */
    override fun onObservedReadsChanged() {
        updateConfiguration()
    }

    /**
     * Only whether a configuration exists matters here: moving between two non-null configurations
     * keeps the current ripple, whose lambdas pick up the new values themselves.
     */
    private fun updateConfiguration() {
        observeReads {
            val configuration = currentValueOf(localRippleConfiguration)
            if (configuration == null) {
                removeRipple()
            } else if (rippleNode == null) {
                attachRipple()
            }
        }
    }

    private fun attachRipple() {
        // For example, Color.Red gives red. Unspecified with a configuration colour of blue gives
        // blue. If both are unspecified, the theme's primary content colour is used.
        val calculateColor = ColorProducer {
            val userColor = color()
            if (userColor.isSpecified) {
                userColor
            } else {
                val configurationColor = currentValueOf(localRippleConfiguration)?.color
                if (configurationColor != null && configurationColor.isSpecified) {
                    configurationColor
                } else {
                    currentValueOf(LocalColors).content.primary
                }
            }
        }
        // Without a configuration, the default RippleConfig alpha is used.
        val calculateAlpha: () -> RippleAlpha = {
            currentValueOf(localRippleConfiguration)?.rippleAlpha ?: RippleConfig.rippleAlpha
        }
        rippleNode = delegate(
            createRippleModifierNode(interactionSource, bounded, radius, calculateColor, calculateAlpha)
        )
    }

    private fun removeRipple() {
        // Clearing the field lets a later non-null configuration attach a fresh ripple.
        rippleNode?.let { undelegate(it) }
        rippleNode = null
    }
}
