/*
 * Nests a MyResourceMediaObject under body with a message and an int returncode. The media entries
 * sit at getBody().getList(), with the size count alongside them.
 */
package com.belledor.xyboke.bean;

public class MyResourceMediaData {
    public MyResourceMediaObject body;
    public String message;
    public int returncode;

    public MyResourceMediaObject getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(MyResourceMediaObject body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
