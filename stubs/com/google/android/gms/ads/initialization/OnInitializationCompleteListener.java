// Stand-in for Google Mobile Ads' initialization callback, an ad service that is not served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
