/*
 * An empty listener type that the config builder stores and returns.
 */
package com.zy.advert.basics.listener;

public interface OnRewardsVideoListener {
}
