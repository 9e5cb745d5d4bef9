/*
 * Enlarges the text of the selected tab and shrinks it back when the tab is unselected, using 50
 * ms scale animations between 1.0 and 1.05. The nested listener finds each tab's text view by
 * reflection the first time that tab is selected and caches it by position. Each tab's latest
 * AnimatorSet is kept in `tab.tag`. If that set is still running, the new animation starts only
 * when it ends, so two scale animations never run on one view at once. The layout clears every
 * tab-selected listener when it is detached from the window.
 */
package net.drarerio.app.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.tabs.TabLayout

class DrarerioTablayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TabLayout(context, attrs,defStyleAttr) {

    /**
     * Removing all listeners here also drops their cached views and animators, so a listener must
     * be added again if the layout is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearOnTabSelectedListeners()
    }
    abstract class OnTabSelectedListenerImp : OnTabSelectedListener{
        /**
         * Maps tab position to its text view. A null value means reflection failed, and
         * `containsKey` in `onTabSelected` keeps that position from being looked up again.
         */
        val viewArray = mutableMapOf<Int,View?>()

        // Reads the tab's private "textView" field by reflection
        fun  getRefTvView(tab: Tab) : View? {
            try {
                // `getDeclaredField` only searches the runtime class of `tab.view` itself, not its
                // superclasses.
                val fieldTextView = tab.view.javaClass.getDeclaredField("textView")
                fieldTextView.isAccessible = true
                return fieldTextView.get(tab.view) as View
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onTabReselected(tab: Tab?) {

        }

        /**
         * Position of the most recently unselected tab, or -1 before any tab has been unselected,
         * so the first selection always animates.
         */
        var oldPos = -1

        override fun onTabUnselected(tab: Tab) {
            Log.i("cyvetec", "onTabUnselected" + tab.position);
            oldPos = tab.position
            // Only views already cached by a selection are shrunk, so a tab that was never
            // selected through this listener has nothing to shrink.
            viewArray[tab.position]?.let { showScaleSmallAnim(tab, it) }
        }

        override fun onTabSelected(tab: Tab) {
            // Skips the enlarge step when the selected position equals the last unselected one.
            if (oldPos != tab.position) {
                var view: View? = null;
                if (viewArray.containsKey(tab.position)) {
                    view = viewArray[tab.position]
                } else {
                    view = getRefTvView(tab)
                    viewArray[tab.position] = view
                }

                showScaleBigAnim(tab, view)
            }
        }
        /**
         * Builds a fresh enlarge set on every call and starts it either at once or after the tab's
         * running set ends. It does nothing when the view is null.
         */
        fun showScaleBigAnim(tab: Tab, textView: View?) {
           textView?.let {
               val newAnim = createBigAnim(textView)
               // `tab.tag` is used only as a slot for the tab's current animator; any other value
               // there is overwritten.
               val oldAnim:Any? = tab.tag

               if (oldAnim is AnimatorSet) {
                   if (oldAnim.isRunning) {
                       // Queues the new set behind the running one, so an unselect followed
                       // quickly by a select plays both animations in order instead of jumping.
                       oldAnim.addListener(object : Animator.AnimatorListener {
                           override fun onAnimationEnd(animation: Animator?) {
                               tab.tag = newAnim
                               newAnim.start()
                           }

                           override fun onAnimationStart(animation: Animator?) {
                           }

                           override fun onAnimationCancel(animation: Animator?) {
                           }

                           override fun onAnimationRepeat(animation: Animator?) {
                           }

                       })
                   } else {
                       tab.tag = newAnim
                       newAnim.start()
                   }
               } else {
                   tab.tag = newAnim
                   newAnim.start()
               }
           }
        }
        /**
         * Mirror of `showScaleBigAnim`, with a shrink set from 1.05 back to 1.0.
         */
        fun showScaleSmallAnim(tab: Tab, textView: View?) {
            textView?. let {
                val newAnim = createSmallAnim(it)
                val oldAnim:Any? =tab.tag

                if (oldAnim is AnimatorSet) {
                    if (oldAnim.isRunning) {
                        oldAnim.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator?) {
                                tab.tag = newAnim
                                newAnim.start()
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                        })
                    } else {
                        tab.tag = newAnim
                        newAnim.start()
                    }
                } else {
                    tab.tag = newAnim
                    newAnim.start()
                }
            }
            }
        /**
         * Scales X and Y together from 1.0 to 1.05 in 50 ms, so a text view grows by 5% about its
         * pivot.
         */
        fun createBigAnim(textView: View): AnimatorSet {
            val animatorSetScale = AnimatorSet()
            val scaleXAnim = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.05f)
            val scaleYAnim = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.05f)
            animatorSetScale.duration = 50
            animatorSetScale.interpolator = AccelerateDecelerateInterpolator()
            animatorSetScale.playTogether(scaleXAnim, scaleYAnim)
            return animatorSetScale
        }
        fun createSmallAnim(textView: View): AnimatorSet {
            val animatorSetScale = AnimatorSet()
            val scaleXAnim = ObjectAnimator.ofFloat(textView, "scaleX", 1.05f, 1.0f)
            val scaleYAnim = ObjectAnimator.ofFloat(textView, "scaleY", 1.05f, 1.0f)
            animatorSetScale.duration = 50
            animatorSetScale.interpolator = AccelerateDecelerateInterpolator()
            animatorSetScale.playTogether(scaleXAnim, scaleYAnim)
            return animatorSetScale
        }

    }
}
