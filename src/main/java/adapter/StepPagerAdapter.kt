/*
 * Gives the step screen's ViewPager2 its three pages, built on demand by FragmentStateAdapter from
 * the page position.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.home.StepDayFragment
import ui.home.StepMonthFragment
import ui.home.StepWeekFragment

/** The day, week and month pages of the step screen. */
class StepPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 3

    /**
     * Position 0 is the day page and 1 the week page; any other position, which is 2 when the
     * count is 3, gives the month page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StepDayFragment()
        1 -> StepWeekFragment()
        else -> StepMonthFragment()
    }
}
