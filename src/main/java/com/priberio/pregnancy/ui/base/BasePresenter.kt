package com.priberio.pregnancy.ui.base

/**
 * Base type that the base screens are parameterised with; V is the view the presenter serves.
 */
open class BasePresenter<V>
