/*
 * Initializes the Google Mobile Ads SDK at process start, ignoring its completion callback.
 */
package com.pelnolia.app

import android.app.Application
import com.google.android.gms.ads.MobileAds

class PelnoLiaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) {}
    }
}
