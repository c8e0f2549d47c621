/*
 * Gives the sleep screen's ViewPager2 its three pages, built on demand by FragmentStateAdapter
 * from the page position.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.home.SleepDayFragment
import ui.home.SleepMonthFragment
import ui.home.SleepWeekFragment

/** The day, week and month pages of the sleep screen. */
class SleepPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 3

    /**
     * Position 0 is the day page and 1 the week page; any other position, which is 2 when the
     * count is 3, gives the month page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SleepDayFragment()
        1 -> SleepWeekFragment()
        else -> SleepMonthFragment()
    }
}
