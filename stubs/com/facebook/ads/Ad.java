// Stand-in for the Audience Network SDK's Ad: a service that can't be had here; marks the ad passed to callbacks.
package com.facebook.ads;

public interface Ad {
}
