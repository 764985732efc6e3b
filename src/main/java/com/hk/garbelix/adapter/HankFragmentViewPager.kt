/*
 * Serves a replaceable list of fragments to a classic ViewPager through FragmentPagerAdapter,
 * passing the behavior flag straight to the superclass; the count and items both come from the
 * list.
 */
package com.hk.garbelix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HankFragmentViewPager  constructor(var fragments:List<Fragment>,fm:FragmentManager,behavior:Int):FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }
}
