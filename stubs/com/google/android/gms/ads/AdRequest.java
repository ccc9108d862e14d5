// Stand-in for Google Mobile Ads, which no registry here serves: see README.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
