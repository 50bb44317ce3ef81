/*
 * Robolectric tests of MainActivity's bottom navigation and of its fragments across recreation. At
 * launch the Live tab is selected and visible, and Stats, Log and Info are already attached with
 * their views inflated but hidden. Each nav item must show its own fragment and hide the one shown
 * before it. After recreate the activity must still hold exactly four fragments, keep the Log tab
 * selected and shown, and reset both chip groups to All. The tab helper finds fragments by type.
 */
package com.pelnolia.app

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.pelnolia.app.ui.MainActivity
import com.pelnolia.app.ui.info.InfoFragment
import com.pelnolia.app.ui.live.LiveFragment
import com.pelnolia.app.ui.log.LogFragment
import com.pelnolia.app.ui.stats.StatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * single throws on zero or several matches, so every lookup also asserts that no fragment of
     * that type was added twice.
     */
    private fun MainActivity.tab(type: Class<out Fragment>) =
        supportFragmentManager.fragments.single { type.isInstance(it) }

    @Test
    fun startsOnTheLiveTabWithEveryTabInflated() {
        val activity = launchApp()

        // The Application instance Robolectric built must be PelnoLiaApp.
        assertTrue(RuntimeEnvironment.getApplication() is PelnoLiaApp)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertTrue(nav.isShown())
        assertEquals(R.id.nav_live, nav.selectedItemId)
        assertTrue(activity.tab(LiveFragment::class.java).isVisible)
        for (type in listOf(StatsFragment::class.java, LogFragment::class.java, InfoFragment::class.java)) {
            val fragment = activity.tab(type)
            // A non-null view on a hidden fragment means it was created at launch, not when its
            // tab is first chosen.
            assertTrue(fragment.view != null)
            assertFalse(fragment.isVisible)
        }
    }

    @Test
    fun eachNavItemShowsItsTabAndHidesThePreviousOne() {
        val activity = launchApp()
        val tabs = listOf(
            R.id.nav_stats to StatsFragment::class.java,
            R.id.nav_log to LogFragment::class.java,
            R.id.nav_info to InfoFragment::class.java,
            R.id.nav_live to LiveFragment::class.java
        )
        // Starts at Live because launch selects it. The list ends on Live, so the last step checks
        // going back from Info.
        var previous: Class<out Fragment> = LiveFragment::class.java
        for ((item, type) in tabs) {
            activity.selectTab(item)
            assertTrue(activity.tab(type).isVisible)
            assertFalse(activity.tab(previous).isVisible)
            previous = type
        }
    }

    @Test
    fun recreationKeepsTheRestoredTabsAndTheShownOne() {
        // Keeps the controller so that the same activity can be recreated below.
        val controller = launchAppController()
        controller.get().selectTab(R.id.nav_log)
        // Picks the TCP chip in two chip groups before recreation. The assertions that follow
        // require both checked chips to be back on All afterwards.
        controller.get().findViewById<View>(R.id.chipLogTcp).performClick()
        controller.get().findViewById<View>(R.id.chipTcp).performClick()
        val activity = controller.recreate().get()
        idleMain()

        // Four fragments means recreation reused the restored ones instead of adding a second set.
        assertEquals(4, activity.supportFragmentManager.fragments.size)
        assertTrue(activity.tab(LogFragment::class.java).isVisible)
        assertEquals(R.id.nav_log, activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // The filters start on All again, so the checked chip must too.
        assertEquals(R.id.chipLogAll, activity.findViewById<ChipGroup>(R.id.chipGroupLog).checkedChipId)
        assertEquals(R.id.chipAll, activity.findViewById<ChipGroup>(R.id.chipGroup).checkedChipId)
        // Switching tabs must still work on the restored fragments after recreation.
        activity.selectTab(R.id.nav_info)
        assertTrue(activity.tab(InfoFragment::class.java).isVisible)
        for (type in listOf(LiveFragment::class.java, StatsFragment::class.java, LogFragment::class.java)) {
            assertFalse(activity.tab(type).isVisible)
        }
    }
}
