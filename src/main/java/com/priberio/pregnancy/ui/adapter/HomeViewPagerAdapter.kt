/*
 * Supplies the given fragments as home pages by handing the list, fragment manager and lifecycle
 * straight to BaseFragmentStateAdapter.
 */
package com.priberio.pregnancy.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.priberio.pregnancy.ui.base.BaseFragmentStateAdapter

class HomeViewPagerAdapter(listFragment: List<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) :
    BaseFragmentStateAdapter(listFragment, fm, lifecycle)
