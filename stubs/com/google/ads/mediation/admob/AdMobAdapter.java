// Stand-in for the AdMob SDK's AdMobAdapter: a service that can't be had here; only used as the key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
