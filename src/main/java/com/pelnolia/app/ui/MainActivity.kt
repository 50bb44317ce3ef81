/*
 * Hosts four tab fragments in one container and switches tabs by hiding and showing them rather
 * than replacing them, so each tab keeps its view while another is on screen. onCreate sets up
 * window insets, ads and the repository, then either adds all four fragments on a first launch or
 * finds the visible one after recreation, and only then wires the bottom navigation.
 * activeFragment is the state shared between that setup and the navigation listener: it must be
 * assigned before any tab is selected, because the listener hides it. The repository is created
 * once per activity instance and can be read, but not reassigned, from outside.
 */
package com.pelnolia.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.material.R as MaterialR
import com.pelnolia.app.R
import com.pelnolia.app.data.repository.ConnectionRepository
import com.pelnolia.app.databinding.ActivityMainBinding
import com.pelnolia.app.ui.info.InfoFragment
import com.pelnolia.app.ui.live.LiveFragment
import com.pelnolia.app.ui.log.LogFragment
import com.pelnolia.app.ui.stats.StatsFragment
import com.pelnolia.app.util.AdManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Readable by other classes but assigned only in onCreate; reading it before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ConnectionRepository
        private set

    // Each tab is the fragment that the fragment manager restored under its tag after recreation,
    // or a new one; looked up on first use, once super.onCreate has restored them.
    private val liveFragment by lazy { supportFragmentManager.findFragmentByTag("live") ?: LiveFragment() }
    private val statsFragment by lazy { supportFragmentManager.findFragmentByTag("stats") ?: StatsFragment() }
    private val logFragment by lazy { supportFragmentManager.findFragmentByTag("log") ?: LogFragment() }
    private val infoFragment by lazy { supportFragmentManager.findFragmentByTag("info") ?: InfoFragment() }

    /**
     * The tab currently shown; the navigation listener hides this one before showing the selected
     * one.
     */
    private lateinit var activeFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle edge-to-edge insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.toolbar.setPadding(0, systemBars.top, 0, 0)
            // The toolbar grows by the status bar inset while the same amount is added as top
            // padding, so its content keeps the default height; with a 24px inset, both the height
            // and the top padding increase by 24.
            binding.toolbar.layoutParams.height =
                resources.getDimensionPixelSize(MaterialR.dimen.abc_action_bar_default_height_material) + systemBars.top
            binding.bottomNav.setPadding(0, 0, 0, navBars.bottom)
            // The insets are returned as received rather than consumed.
            insets
        }

        // Initialize ads
        AdManager.init(this)
        AdManager.loadRewardedInterstitial(this)
        AdManager.loadRewarded(this)

        // Initialize repository
        repository = ConnectionRepository(applicationContext)
        repository.trafficMonitor.initialize()

        // Setup fragments; restored ones are already added, with the shown tab the one not hidden
        if (savedInstanceState == null) setupFragments()
        else activeFragment = listOf(liveFragment, statsFragment, logFragment, infoFragment).first { !it.isHidden }

        // Setup bottom navigation
        setupBottomNav()

        // Load banner ad
        loadAd()

        // Show app-open ad (if eligible)
        AdManager.maybeShowOnOpen(this)
    }

    /**
     * All four fragments are added in a single transaction, and three are hidden at once, so only
     * the live tab is ever visible. The tags match the ones used by the lazy lookups, so after
     * recreation those lookups return these same instances. commit is asynchronous, so the
     * fragments attach after this method returns.
     */
    private fun setupFragments() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, infoFragment, "info").hide(infoFragment)
            add(R.id.fragment_container, logFragment, "log").hide(logFragment)
            add(R.id.fragment_container, statsFragment, "stats").hide(statsFragment)
            add(R.id.fragment_container, liveFragment, "live")
        }.commit()
        activeFragment = liveFragment
    }

    private fun setupBottomNav() {
        binding.bottomNav.setOnItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                R.id.nav_live -> liveFragment
                R.id.nav_stats -> statsFragment
                R.id.nav_log -> logFragment
                R.id.nav_info -> infoFragment
                else -> return@setOnItemSelectedListener false
            }

            // Hide and show run in one transaction, so the old and new tabs swap in a single step
            // and neither is destroyed.
            supportFragmentManager.beginTransaction()
                .hide(activeFragment)
                .show(fragment)
                .commit()
            activeFragment = fragment
            // Returning true marks the item as selected; the false returned for unknown ids leaves
            // the current selection and activeFragment unchanged.
            true
        }
    }

    /**
     * A default AdRequest with no extra targeting is built on every onCreate, so the banner loads
     * again whenever the activity is recreated.
     */
    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
