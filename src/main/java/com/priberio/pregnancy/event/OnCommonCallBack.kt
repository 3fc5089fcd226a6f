package com.priberio.pregnancy.event

import android.view.animation.Animation

/**
 * Animation listener whose callbacks do nothing, so a caller overrides only the ones it needs.
 */
abstract class OnCommonCallBack : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
