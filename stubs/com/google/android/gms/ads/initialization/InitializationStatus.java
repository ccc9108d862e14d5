// Stand-in for Google Mobile Ads, which no registry here serves: see README.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods here; the SDK's declares getAdapterStatusMap.
 */
public interface InitializationStatus {
}
