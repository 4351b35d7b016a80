// Stand-in for the AdMob ad service (not served here): no ad is fetched or shown.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap(), unlike AdMob's.
 */
public interface InitializationStatus {
}
