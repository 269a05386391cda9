// Stand-in for Google Mobile Ads' initialization status, an ad service that is not served here.
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter states, unlike the SDK's status.
 */
public class InitializationStatus {
}
