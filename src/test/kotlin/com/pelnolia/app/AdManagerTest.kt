package com.pelnolia.app

import com.pelnolia.app.util.AdManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @Test
    fun theOpenShowsALoadedRewardedInterstitialOnlyOnce() {
        // The app's start loads the ads; the loads answer on the main looper, which launch runs.
        val activity = launchApp()
        assertTrue(AdManager.maybeShowOnOpen(activity))
        assertFalse(AdManager.maybeShowOnOpen(activity))

        AdManager.loadRewardedInterstitial(activity)
        idleMain()
        assertTrue(AdManager.maybeShowOnOpen(activity))
        assertFalse(AdManager.maybeShowOnOpen(activity))
    }
}
