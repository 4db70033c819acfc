/*
 * Builds AnimationCallback objects for map animations. One runs the given lambda only on finish
 * and ignores cancel. The other ignores both.
 */
package app.view.util

import cartography.map.AnimationCallback

fun finishCallback(onFinish: () -> Unit) = object : AnimationCallback {
    override fun onCancel() {
    }

    override fun onFinish() {
        onFinish()
    }
}

fun emptyCallback() = object : AnimationCallback {
    override fun onCancel() {
    }

    override fun onFinish() {
    }
}
