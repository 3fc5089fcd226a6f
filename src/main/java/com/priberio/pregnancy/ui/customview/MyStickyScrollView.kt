/*
 * The library's StickyScrollView, with @JvmOverloads constructors so it can be built from code or
 * inflated from XML.
 */
package com.priberio.pregnancy.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.amar.library.ui.StickyScrollView

class MyStickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StickyScrollView(context, attrs, defStyleAttr)
