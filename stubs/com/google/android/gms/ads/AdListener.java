// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served here): banner events; the
// stand-in banner loads no ad, so none is called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
