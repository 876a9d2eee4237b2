/*
 * Builds a fade-in for adapter items by animating a view's alpha from startAlpha to fully opaque
 * over duration milliseconds at constant speed.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.ItemAnimator

class AlphaInAnimation(val duration: Long = 300, val startAlpha: Float = 0f) : ItemAnimator {

    /**
     * Every animator this object creates reuses this one interpolator.
     */
    private val interpolator = LinearInterpolator()

    companion object {}

    override fun animator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            setDuration(this@AlphaInAnimation.duration)
            setInterpolator(this@AlphaInAnimation.interpolator)
        }
    }

}
