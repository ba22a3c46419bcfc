// Stand-in for the Vungle SDK's load callback: a service that can't be had here; only the methods the models override.
package com.vungle.warren;

public interface LoadAdCallback {

    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
