/*
 * Nests one MyResourceBean under body with a message and an int returncode. The MyResourcePrice
 * values sit two levels down, at getBody().getRes().
 */
package com.belledor.xyboke.bean;

public class MyResourceData {
    public MyResourceBean body;
    public String message;
    public int returncode;

    public MyResourceBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(MyResourceBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
