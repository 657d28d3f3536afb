/*
 * Maps an address-list reply: the code and message report the outcome, and the body holds the
 * addresses.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of user/address/list.do.
 */
public class MallAddressData {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of results: the list plus the paging record.
     */
    public static class BodyBean {

        /**
         * Null until assigned; nothing here turns a missing list into an empty one.
         */
        private List<Address> list;

        public List<Address> getList() {
            return list;
        }
    }
}
