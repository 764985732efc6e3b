/*
 * Feeds a fixed list of fragment instances to a ViewPager2 through FragmentStateAdapter, keeping
 * the lifecycle and list it was built with.
 */
package com.hk.garbelix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ElraNorPlayBackViewPagerAdapter constructor(lifecycle: Lifecycle, fragmentManage:FragmentManager, fragments:List<Fragment>):
    FragmentStateAdapter(fragmentManage,lifecycle) {

    val fragments=fragments

    val lifecycle=lifecycle

    override fun getItemCount(): Int {
       return if(fragments.isEmpty()) 0 else fragments.size
    }

    /**
     * Hands back the stored instance at that position rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
