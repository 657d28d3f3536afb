/*
 * Envelope whose body is a bare list of barrages rather than a paged object; message is stored
 * without a getter.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/user/bokeCircle/Barrages.
 */
public class BarragesData {

    private int returncode;
    private String message;
    private List<BarragesBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<BarragesBean> getBody() {
        return body;
    }
}
