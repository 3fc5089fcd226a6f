package com.priberio.pregnancy.data.model

import com.dueeeke.tablayout.listener.CustomTabEntity

/**
 * One bottom tab: its title, and the icons shown when it is selected and when it is not.
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
