/*
 * Reply envelope whose body is a list of AliAccountBean; the code and list are readable, but
 * message is not.
 */
package com.belledor.xyboke.bean;

import com.belledor.xyboke.bean.RequestTask.AliAccountBean;

import java.util.List;

/**
 * Reply of boke/pay/aliAccountList: the bound Alipay accounts.
 */
public class AliAccountListData {

    private int returncode;
    private String message;
    private List<AliAccountBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<AliAccountBean> getBody() {
        return body;
    }
}
