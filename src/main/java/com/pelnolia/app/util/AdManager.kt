package com.pelnolia.app.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.pelnolia.app.BuildConfig

/**
 * Starts the ads SDK and keeps the full-screen ads that load, so that a later show needs no wait.
 */
object AdManager {

    private var rewardedAd: RewardedAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    fun init(context: Context) {
        MobileAds.initialize(context) {}
    }

    fun loadRewarded(context: Context) {
        RewardedAd.load(context, BuildConfig.ADMOB_REWARDED_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            })
    }

    fun loadRewardedInterstitial(context: Context) {
        RewardedInterstitialAd.load(context, BuildConfig.ADMOB_REWARDED_INTERSTITIAL_ID, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                }
            })
    }

    /**
     * Shows the rewarded interstitial when one has loaded and drops it, so it shows once; returns
     * whether it showed.
     */
    fun maybeShowOnOpen(activity: Activity): Boolean {
        val ad = rewardedInterstitialAd ?: return false
        rewardedInterstitialAd = null
        ad.show(activity) {}
        return true
    }
}
