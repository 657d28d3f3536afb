/*
 * Nests a MyResourceMemberObject under body with a message and an int returncode. Member entries
 * are reached through getBody().getList(), with the first and second ints beside them.
 */
package com.belledor.xyboke.bean;

public class MyResourceMemberData {
    public MyResourceMemberObject body;
    public String message;
    public int returncode;

    public MyResourceMemberObject getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(MyResourceMemberObject body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
