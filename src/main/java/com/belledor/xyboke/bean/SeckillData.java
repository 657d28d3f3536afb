/*
 * Status-only reply with no body: returncode gives the outcome and message the text that goes with
 * it.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of activity/seckill/goods/save.do and .../remove.do. Callers only read the return code and
 * message.
 */
public class SeckillData {

    private int returncode;
    private String message;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }
}
