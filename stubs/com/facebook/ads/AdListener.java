// Stand-in for the Audience Network SDK's AdListener: a service that can't be had here; common ad callbacks.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
