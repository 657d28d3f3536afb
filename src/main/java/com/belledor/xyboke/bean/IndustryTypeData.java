/*
 * Maps an industry-type reply whose body is the list of IndustryTypeBean entries itself, with no
 * page wrapper around it.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/init/groupType.
 */
public class IndustryTypeData {

    private int returncode;
    private String message;
    private List<IndustryTypeBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<IndustryTypeBean> getBody() {
        return body;
    }
}
