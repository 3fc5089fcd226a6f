// Stand-in for Google Mobile Ads LoadAdError: a plain stand-in written for this project (no ads are served here)
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
