/*
 * Two Compose helpers. animateLongAsState animates a Long the way the built-in animate-as-state
 * functions do, using animateValueAsState with a Long vector converter and a default spring.
 * cardClickable reads the walletEnhancement.cardClickable flag from the app config.
 */
package wallet.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.config4.GetAppConfigUseCase
import app.ui.view.VectorConverter
import app.ui.view.VisibilityThreshold
import org.koin.compose.koinInject

/**
 * This is the shared default spec. The visibility threshold sets how close the animated Long must
 * be to its target before the spring counts as settled.
 */
val defaultLongSpringSpec = spring(visibilityThreshold = Long.VisibilityThreshold)

@Composable
fun animateLongAsState(
    targetValue: Long,
    animationSpec: AnimationSpec<Long> = defaultLongSpringSpec,
    label: String = "LongAnimation",
    finishedListener: ((Long) -> Unit)? = null
): State<Long> = animateValueAsState(
    targetValue = targetValue,
    typeConverter = Long.Companion.VectorConverter,
    animationSpec = animationSpec,
    label = label,
    finishedListener = finishedListener
)

@Composable
fun cardClickable(): Boolean {
    // koinInject resolves the use case from the Koin container for this composition.
    val getAppConfigUseCase = koinInject<GetAppConfigUseCase>()
    // The config is read once and kept for the lifetime of this composition.
    return remember {
        // A null anywhere in the chain (no current config value, no walletEnhancement section or
        // no cardClickable) gives false.
        getAppConfigUseCase
            .execute()
            .value
            ?.walletEnhancement
            ?.cardClickable ?: false
    }
}
