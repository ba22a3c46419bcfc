/*
 * A mutable holder of one nullable Integer, the number beans are sorted by.
 */
package com.zy.advert.basics.configs.adconfigbean;

public class AdIdBean {
    private Integer number;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
