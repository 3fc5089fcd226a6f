// Stand-in for Google Mobile Ads OnInitializationCompleteListener: a plain stand-in written for this project (no ads are served here)
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
