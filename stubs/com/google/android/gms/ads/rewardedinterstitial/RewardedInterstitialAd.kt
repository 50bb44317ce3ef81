// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no network and no ads shown.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answer

/** A loaded rewarded interstitial; showing it shows nothing. */
class RewardedInterstitialAd private constructor() {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            callback: RewardedInterstitialAdLoadCallback
        ) {
            answer(callback, RewardedInterstitialAd())
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
