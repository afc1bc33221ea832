// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here): a request carries
// nothing the stand-in needs.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
