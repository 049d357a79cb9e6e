/*
 * Gives screen views the listener handling of BaseObservable, plus helpers that reach resources
 * and child views through rootView and run property animations on View objects. The string helpers
 * (through context) and findViewById dereference rootView with !!, so they need a subclass to
 * supply a non-null root. The fade helpers pair alpha animators with visibility changes: the view
 * is made VISIBLE before fading in and set GONE once a fade to zero ends, with an optional
 * callback afterwards. Click feedback shrinks both scales, and each axis springs back to 1 in a
 * second animator started from the first one's end listener.
 */
package net.quavero.carsfinderuk.screens.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import net.quavero.carsfinderuk.common.BaseObservable

abstract class BaseViewMvc<ListenerType> : BaseObservable<ListenerType>(),
    IObservableView<ListenerType> {

    /**
     * Null at this level, so context, getString and findViewById throw NullPointerException unless
     * a subclass overrides this with a real root.
     */
    override val rootView: View? = null

    protected val context: Context
        get() = rootView!!.context

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the caller uses the result, not here.
     */
    protected fun <T : View> findViewById(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return rootView!!.findViewById<View>(id) as T
    }

    protected fun getString(id: Int): String {
        return context.getString(id)
    }

    protected fun getString(id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    /**
     * Removes every "Last: " and the trailing marker wherever they occur, then trims; e.g. "Last:
     * Ford" becomes "Ford".
     */
    protected fun String.clearHintExtension(): String {
        return replace("Last: ", "").replace(" \u00bb", "").trim()
    }

    /**
     * The JVM name is needed because this wrapper and the View.animAlpha extension would otherwise
     * compile to the same animAlpha(View, float, long, long) signature.
     */
    @JvmName("animAlphaOf")
    protected fun animAlpha(view: View, targetAlpha: Float, _duration: Long = 200, _delay: Long = 0) =
        view.animAlpha(targetAlpha, _duration, _delay)

    /**
     * Animates from the current alpha, so a second call made mid-fade continues from where the
     * view is now; the defaults give 200 ms with no delay.
     */
    protected fun View.animAlpha(targetAlpha: Float, _duration: Long = 200, _delay: Long = 0) {

        // Only an exact 0 target hides the view; any other target, e.g. 0.3, takes the fade-in
        // branch and leaves it VISIBLE.
        if (targetAlpha == 0f) {
            ObjectAnimator.ofFloat(this, "alpha", targetAlpha).apply {
                this.duration = _duration
                startDelay = _delay
                start()
                // Added after start() but still in time, because the end callback fires on a later
                // frame; Android also calls onAnimationEnd after a cancel, so a cancelled fade-out
                // still ends GONE.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {
                        this@animAlpha.visibility = View.GONE
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationStart(animation: Animator) { }
                })
            }
        } else {
            // Set before animating, because a GONE view would not show the fade-in.
            visibility = View.VISIBLE
            ObjectAnimator.ofFloat(this, "alpha", targetAlpha).apply {
                this.duration = _duration
                startDelay = _delay
                start()
            }
        }
    }

    /**
     * Any alpha other than exactly 1, e.g. 0.5 mid-fade, fades in; only a fully opaque view fades
     * out and ends GONE.
     */
    protected fun View.toggleAlpha(_duration: Long = 200) = if (alpha != 1f) {
        animAlpha(1f, _duration, 0)
    } else {
        animAlpha(0f, _duration, 0)
    }

    /**
     * When show is true the view slides back to translationY 0; otherwise it moves 200 pixels
     * below its layout position. Visibility is left unchanged.
     */
    protected fun View.animTranslationY(show: Boolean, _duration: Long = 300, _delay: Long = 0) {
        if (show) {
            ObjectAnimator.ofFloat(this, "translationY", 0f).apply {
                this.duration = _duration
                startDelay = _delay
                start()
            }
        } else {
            ObjectAnimator.ofFloat(this, "translationY", 200f).apply {
                this.duration = _duration
                startDelay = _delay
                start()
            }
        }
    }

    /**
     * With the defaults each axis shrinks to 0.9 over 100 ms, then its end listener runs a second
     * 100 ms animator back to 1, so the press takes about 200 ms in all.
     */
    protected fun View.animClickIcon(scaleSize: Float = 0.9f, mDuration: Long = 100) {

        ObjectAnimator.ofFloat(this, "scaleX", scaleSize).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    ObjectAnimator.ofFloat(this@animClickIcon, "scaleX", 1f)
                        .setDuration(mDuration).start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) {}
            })
            this.duration = mDuration
            start()
        }

        ObjectAnimator.ofFloat(this, "scaleY", scaleSize).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    ObjectAnimator.ofFloat(this@animClickIcon, "scaleY", 1f)
                        .setDuration(mDuration).start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) {}
            })
            this.duration = mDuration
            start()
        }
    }

    protected fun View.animClickIconCallback(
        scaleSize: Float = 0.9f, mDuration: Long = 100,
        callback: () -> Unit
    ) {

        ObjectAnimator.ofFloat(this, "scaleX", scaleSize).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    ObjectAnimator.ofFloat(this@animClickIconCallback, "scaleX", 1f)
                        .setDuration(mDuration).start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) {}
            })
            this.duration = mDuration
            start()
        }

        // Runs synchronously right after the scaleX animator starts, before either axis has
        // shrunk, not after the press effect ends.
        callback()

        ObjectAnimator.ofFloat(this, "scaleY", scaleSize).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    ObjectAnimator.ofFloat(this@animClickIconCallback, "scaleY", 1f)
                        .setDuration(mDuration).start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) {}
            })
            this.duration = mDuration
            start()
        }
    }

    /**
     * Renamed for the JVM to avoid the same signature clash as animAlphaOf.
     */
    @JvmName("animAlphaCallbackOf")
    protected fun animAlphaCallback(view: View, targetAlpha: Float, _duration: Long, callback: () -> Unit) =
        view.animAlphaCallback(targetAlpha, _duration, callback)

    /**
     * Follows the same visibility rules as animAlpha but takes no start delay; callback runs from
     * onAnimationEnd, after GONE is set when fading out.
     */
    protected fun View.animAlphaCallback(
        targetAlpha: Float, _duration: Long,
        callback: () -> Unit
    ) {
        if (targetAlpha == 0f) {
            ObjectAnimator.ofFloat(this, "alpha", targetAlpha).apply {
                this.duration = _duration
                start()
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) { }
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {
                        this@animAlphaCallback.visibility = View.GONE
                        callback()
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                })
            }

        } else {
            visibility = View.VISIBLE
            ObjectAnimator.ofFloat(this, "alpha", targetAlpha).apply {
                this.duration = _duration
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {
                        callback()
                    }
                    override fun onAnimationCancel(animation: Animator) { }
                    override fun onAnimationStart(animation: Animator) { }
                })
            }
        }
    }
}
