// Stand-in for the Vungle SDK's play callback: a service that can't be had here; only the methods the models override.
package com.vungle.warren;

public interface PlayAdCallback {

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onError(String placementId, Throwable throwable);
}
