/*
 * Native ad model whose readiness is just its inherited isReady flag.
 */
package com.zy.advert.polymers.ttad;

import com.zy.advert.basics.models.ADNativeModel;

public class ADNativeModelOfTT extends ADNativeModel {
    @Override
    public boolean isReady() {
        return isReady;
    }
}
