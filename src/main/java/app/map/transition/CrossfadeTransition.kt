/*
 * Crossfades a target from its current drawable to a request's drawable. The factory decides for
 * each result whether to fade. The transition builds one TransitionResult and passes it to the
 * target's success or error callback. Both reject a duration of zero or less when they are built.
 */
package app.map.transition

import image.decode.DataSource
import drawable.TransitionResult
import request.ErrorResult
import app.request.RequestJob
import request.SuccessResult

/**
 * A [Transition2] that crossfades from the [target]'s current drawable to the [result]'s drawable.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: RequestJob,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition2 {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // isFirstFrame is true unless the result is a SuccessResult whose placeholder was cached,
        // so an ErrorResult always gets true.
        val transitionResult = TransitionResult(
            old = target.drawable,
            new = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            isFirstFrame = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
        // A result that is neither SuccessResult nor ErrorResult reaches neither callback.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionResult)
            is ErrorResult -> target.onError(transitionResult)
        }
    }

    /** A factory that creates a [CrossfadeTransition] for successful results. */
    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition2.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: RequestJob): Transition2 {
            // Skip the crossfade for failed results and for results served from the memory cache.
            return if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                // The NONE factory handles these skipped results, so no fade is built for them.
                Transition2.TransitionFactory.NONE.create(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        /**
         * Equality depends only on the two settings, so two factories with the same duration and
         * flag are interchangeable as keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other is Factory) {
                return durationMillis == other.durationMillis &&
                        preferExactIntrinsicSize == other.preferExactIntrinsicSize
            }
            return false
        }

        override fun hashCode(): Int {
            // For example, 100 and false give 31 × 100 + 1237 = 4337, because the JVM's Boolean
            // hash for false is 1237.
            return 31 * durationMillis + preferExactIntrinsicSize.hashCode()
        }
    }
}
