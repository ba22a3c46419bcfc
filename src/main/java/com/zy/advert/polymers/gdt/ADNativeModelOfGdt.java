/*
 * A native model whose readiness is the inherited flag, which this class never sets.
 */
package com.zy.advert.polymers.gdt;

import com.zy.advert.basics.models.ADNativeModel;

public class ADNativeModelOfGdt extends ADNativeModel {
    @Override
    public boolean isReady() {
        return isReady;
    }
}
