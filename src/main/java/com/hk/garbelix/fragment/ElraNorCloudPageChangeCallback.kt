/*
 * Hides the date-change views on page 2 and shows them on any other page.
 */
package com.hk.garbelix.fragment

import androidx.viewpager2.widget.ViewPager2

class ElraNorCloudPageChangeCallback(private val fragment: ElraNorCloudFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (2 == position) {
            fragment.showOrHideDateChangeViews(false)
        } else {
            // Only positions other than 2 are stored, so mLastPageIndex keeps the last page that
            // shows dates.
            fragment.mLastPageIndex = position
            fragment.showOrHideDateChangeViews(true)
        }
    }

}
