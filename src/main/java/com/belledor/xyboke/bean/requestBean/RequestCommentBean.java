/*
 * Holds comment text and a long commentnewsid with plain accessors; the id is a primitive long, so
 * an unset id reads as 0, the value the sample above shows.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * 实体类，用于请求体
 */
public class RequestCommentBean {


    /**
     * commentcontent : string
     * commentnewsid : 0
     */

    public String commentcontent;
    public long commentnewsid;


    public String getCommentcontent() {
        return commentcontent;
    }

    public long getCommentnewsid() {
        return commentnewsid;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public void setCommentnewsid(long commentnewsid) {
        this.commentnewsid = commentnewsid;
    }
}
