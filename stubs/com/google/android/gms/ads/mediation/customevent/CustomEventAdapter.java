// Stand-in for Mobile Ads' custom event adapter (the ads SDK is not served here): a mediation
// adapter; the app mediates no ads.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventAdapter {
}
