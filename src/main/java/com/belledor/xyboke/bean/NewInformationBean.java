/*
 * Holds one news item as a plain data holder. Each value is a public field that code can read or
 * write directly, and the matching get and set methods touch those same fields, so both routes see
 * one state. NewInformationData carries a list of these as its body. The trailing comments beside
 * the fields show sample values.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class NewInformationBean {
    /**
     * Boxed Long rather than long, so newsid stays null until something assigns it, whereas the
     * int fields below start at 0.
     */
    public Long newsid;//2,
    public int listtype;//2,
    public String title;
    public int commentcount;//100,
    public int label;//0,
    public String sendername;
    public Long sendtime;//1533264070,
    public int viewcount;//1242,
    public int istop;//0,
    public int isrecommend;//0,
    public int ishot;//0,
    public int status;//0,
    /**
     * A plain string, not a parsed list; per the sample it holds JSON text with text and pic keys,
     * and nothing in this class turns it into ptList.
     */
    public String pictext;//"[{\"text\":\"\",\"pic\":\"\"}]",
    public String url;
    public int pagetype;//0,
    public String sendericon;
    /**
     * A separate typed list of PictureTextList entries; it is null until setPtList or a direct
     * assignment fills it.
     */
    public List<PictureTextList> ptList;

    //返回当前所有参数的geter方法


    public List<PictureTextList> getPtList() {
        return ptList;
    }

    public void setPtList(List<PictureTextList> ptList) {
        this.ptList = ptList;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getIshot() {
        return ishot;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public int getIstop() {
        return istop;
    }

    public int getLabel() {
        return label;
    }

    public int getListtype() {
        return listtype;
    }

    /**
     * Returns the boxed value, so assigning the result to a long unboxes it and throws
     * NullPointerException while newsid is still null; getSendtime behaves the same way.
     */
    public Long getNewsid() {
        return newsid;
    }

    public int getPagetype() {
        return pagetype;
    }

    public String getPictext() {
        return pictext;
    }

    public String getSendericon() {
        return sendericon;
    }

    public String getSendername() {
        return sendername;
    }

    public Long getSendtime() {
        return sendtime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getViewcount() {
        return viewcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

    public void setNewsid(Long newsid) {
        this.newsid = newsid;
    }

    public void setPagetype(int pagetype) {
        this.pagetype = pagetype;
    }

    public void setPictext(String pictext) {
        this.pictext = pictext;
    }

    public void setSendericon(String sendericon) {
        this.sendericon = sendericon;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public void setSendtime(Long sendtime) {
        this.sendtime = sendtime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewcount(int viewcount) {
        this.viewcount = viewcount;
    }
}
