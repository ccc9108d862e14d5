/*
 * A completion listener passed to the ads SDK's initialisation; its callback ignores the status
 * and does nothing.
 */
package main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The end of the ads SDK's initialisation, which needs no follow-up. */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
