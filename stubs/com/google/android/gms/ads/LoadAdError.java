// Stand-in for Google Mobile Ads, which no registry here serves: see README.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public final class LoadAdError {
    private final String message;

    /**
     * Holds only a message here; the SDK's LoadAdError also carries a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
