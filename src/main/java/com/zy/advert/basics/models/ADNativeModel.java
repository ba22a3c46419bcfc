/*
 * Adds no members to the base model; it only groups native ads.
 */
package com.zy.advert.basics.models;

public abstract class ADNativeModel extends ADBaseModel {
}
