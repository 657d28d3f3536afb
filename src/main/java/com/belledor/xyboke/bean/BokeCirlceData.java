/*
 * Envelope whose body is a bare list of BokeCircleBean rows with no paging; message has no getter.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/user/bokeCircleList.
 */
public class BokeCirlceData {

    private int returncode;
    private String message;
    private List<BokeCircleBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<BokeCircleBean> getBody() {
        return body;
    }
}
