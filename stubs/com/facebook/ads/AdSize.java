// Stand-in for the Audience Network SDK's AdSize: a service that can't be had here; the two banner heights.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
