/*
 * Stateless placeholder: it has no fields, so every instance is interchangeable.
 */
package com.belledor.xyboke.bean;

/**
 * Bind block of a QueryCodeBean request. The app only creates empty instances, so no fields are
 * declared.
 */
public class BindBean {

    public BindBean() {
    }
}
