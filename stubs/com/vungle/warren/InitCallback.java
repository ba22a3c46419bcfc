// Stand-in for the Vungle SDK's init callback: a service that can't be had here; only the methods the holder overrides.
package com.vungle.warren;

public interface InitCallback {

    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
