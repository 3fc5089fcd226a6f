// Stand-in for Google Mobile Ads InitializationStatus: a plain stand-in written for this project (no ads are served here)
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
