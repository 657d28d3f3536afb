/*
 * Response envelope for comments, where body is the list of NewsCommentBean entries matching the
 * array in the sample, alongside message and returncode. Body is null, not an empty list, until
 * something assigns it.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class NewsCommentData {

    /**
     * body : [{"commentcontent":"1111","commentid":2,"commentnewsid":4,"commenttime":1535103869,"commentuid":341,"icon":"adsf","nick":"qwer"}]
     * message : success
     * returncode : 200
     */

    public String message;
    public int returncode;
    public List<NewsCommentBean> body;

    public List<NewsCommentBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(List<NewsCommentBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }
}
