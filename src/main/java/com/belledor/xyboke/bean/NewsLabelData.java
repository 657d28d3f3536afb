/*
 * Response envelope listing news labels; each array element in the sample maps to one
 * NewsLabelBean through its labelid and labelname keys.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class NewsLabelData {

    /**
     * body : [{"labelid":0,"labelname":"热点"},{"labelid":1,"labelname":"🇨🇳宋词"},{"labelid":2,"labelname":"✏️史事"},{"labelid":3,"labelname":"📲科技"},{"labelid":4,"labelname":"☕️娱乐"}]
     * message : success
     * returncode : 200
     */

    public String message;
    public int returncode;
    /**
     * Null until set; code that loops over it needs a null check, since nothing here replaces a
     * missing value with an empty list.
     */
    public List<NewsLabelBean> body;

    public List<NewsLabelBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<NewsLabelBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
