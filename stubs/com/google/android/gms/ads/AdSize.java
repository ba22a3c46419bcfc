// Stand-in for the AdMob SDK's AdSize: a service that can't be had here; holds a width and height.
package com.google.android.gms.ads;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
