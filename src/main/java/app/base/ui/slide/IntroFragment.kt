package app.base.ui.slide

import android.animation.Animator
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import app.common.ui.base.BaseFragment

abstract class IntroFragment : BaseFragment() {
    private var firstLaunch: Boolean = false
    private var introDone: Boolean = false
    private val animationKey = "key_intro_animation"
    private var menuStates = HashMap<String, Boolean>()

    private val _animators = ArrayList<Animator>()
    val animators: List<Animator>
        get() = _animators

    open fun onIntroStart() {
        // Called on a fresh start (no saved state); subclasses may override
    }

    private fun startFirstAnimator() {
        // A running head is left alone, so a newly added animator waits its turn.
        if (!_animators.isEmpty() &&
                _animators.first().isRunning.not()) {
            _animators.first().start()
        }
    }

    /**
     * Animators play one at a time in the order added. Each one removes itself on end, which also
     * fires on cancel, and starts the next.
     */
    fun addAnimator(animator: Animator) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                _animators.remove(animator)
                startFirstAnimator()
            }

        })
        _animators.add(animator)

        startFirstAnimator()
    }

    override fun b(savedInstanceState: Bundle?) {
        super.b(savedInstanceState)
        // Skipped when the fragment is recreated from saved state.
        if (savedInstanceState == null) onIntroStart()
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        if (savedInstanceState == null) {
            firstLaunch = true
        }
    }

    override fun e(outState: Bundle) {
        super.e(outState)
        outState.putBoolean(animationKey, introDone)
        outState.putSerializable(animationKey, menuStates)
    }

    override fun p(savedInstanceState: Bundle) {
        super.p(savedInstanceState)
        introDone = savedInstanceState.getBoolean(animationKey)
        menuStates = savedInstanceState.getSerializable(animationKey) as HashMap<String, Boolean>
    }

    override fun a(menu: Menu, inflater: MenuInflater) {
        super.a(menu, inflater)
        // firstLaunch holds only until the menu is first built.
        if (firstLaunch) firstLaunch = false
    }
}
