// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the members that the app
// calls, with no network and no ads shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Starts nothing; calls the listener back as a finished start does. */
object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** The banner: an empty view group that takes the request and shows nothing. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

class RewardItem

/** What a full-screen ad's load does here: the callback gets the ad on the main thread. */
internal fun <AdT> answer(callback: AdLoadCallback<AdT>, ad: AdT) {
    Handler(Looper.getMainLooper()).post { callback.onAdLoaded(ad) }
}
