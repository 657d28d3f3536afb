/*
 * Untyped envelope: body is whatever the parser produced, so a caller must match its runtime type
 * before casting, or the cast throws ClassCastException.
 */
package com.belledor.xyboke.bean;

/**
 * Generic reply {returncode, message, body}. body has no fixed type: callers cast it (for example
 * to String for an IM token or an error text).
 */
public class BaseData {

    private int returncode;
    private String message;
    private Object body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public Object getBody() {
        return body;
    }
}
