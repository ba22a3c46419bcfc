package com.zy.advert.basics.utils;

/**
 * The user's answer to the GDPR dialog; UNINT until it is answered.
 */
public enum GDPRState {
    UNINT, AGREE, DISAGREE
}
