/*
 * Wraps the record-list reply: a status code and the submitted records.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/task/myIssueTaskInfo/recordList.
 */
public class PromotionCheckData {

    private int returncode;
    /**
     * Has no getter, so only returncode and body reach callers.
     */
    private String message;
    /**
     * Null until the reply fills it; check it before iterating.
     */
    private List<PromotionCheckBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<PromotionCheckBean> getBody() {
        return body;
    }
}
