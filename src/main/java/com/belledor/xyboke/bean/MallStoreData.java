/*
 * Read-only holder for the store-list reply: a status code, a message and the stores, reachable
 * only through getters.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of cxo/store/list.do: the stores an article can be published to. The elements are
 * MallStoreBean records.
 */
public class MallStoreData {

    private int returncode;
    private String message;
    /**
     * Never initialized here, so it stays null when the reply has no body; check it before
     * iterating.
     */
    private List<MallStoreBean> body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public List<MallStoreBean> getBody() {
        return body;
    }
}
