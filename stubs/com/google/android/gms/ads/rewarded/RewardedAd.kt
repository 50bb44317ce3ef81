// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no network and no ads shown.
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.answer

/** A loaded rewarded ad. */
class RewardedAd private constructor() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            answer(callback, RewardedAd())
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
