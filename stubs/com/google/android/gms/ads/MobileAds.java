// Stand-in for Google Mobile Ads, which no registry here serves: see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialises the ads SDK; the stand-in has nothing to set up and reports completion at once. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before initialize returns; the SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
