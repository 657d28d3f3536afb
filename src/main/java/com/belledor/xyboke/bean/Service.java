/*
 * Empty type: it has no fields and only a no-argument constructor.
 */
package com.belledor.xyboke.bean;

/**
 * Service terms of a coupon (MallUseRuleActivity). No field is read yet.
 */
public class Service {

    public Service() {
    }
}
