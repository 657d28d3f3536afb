/*
 * Holds one comment on a news item, with ids, time, author fields and text matching the keys in
 * the sample below; NewsCommentData carries a list of these.
 */
package com.belledor.xyboke.bean;

public class NewsCommentBean {


    /**
     * commentcontent : 111111111111
     * commentid : 7
     * commentnewsid : 24
     * commenttime : 1535364134
     * commentuid : 100
     * icon : icon
     * nick : nick
     */

    public String commentcontent;
    /**
     * The id and time fields are boxed Long, so each stays null until assigned, and unboxing a
     * null one into a long throws NullPointerException.
     */
    public Long commentid;
    public Long commentnewsid;
    public Long commenttime;
    /**
     * Kept as a String even though the sample value is numeric, so comparing it with a numeric id
     * needs a conversion first.
     */
    public String commentuid;
    public String icon;
    public String nick;

    public String getCommentcontent() {
        return commentcontent;
    }

    public Long getCommentid() {
        return commentid;
    }

    public Long getCommentnewsid() {
        return commentnewsid;
    }

    public Long getCommenttime() {
        return commenttime;
    }

    public String getCommentuid() {
        return commentuid;
    }

    public String getIcon() {
        return icon;
    }

    public String getNick() {
        return nick;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public void setCommentid(Long commentid) {
        this.commentid = commentid;
    }

    public void setCommentnewsid(Long commentnewsid) {
        this.commentnewsid = commentnewsid;
    }

    public void setCommenttime(Long commenttime) {
        this.commenttime = commenttime;
    }

    public void setCommentuid(String commentuid) {
        this.commentuid = commentuid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
