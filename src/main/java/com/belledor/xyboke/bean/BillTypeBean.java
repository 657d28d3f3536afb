/*
 * Read-only envelope whose body is a bare list of record types, each carrying only its integer
 * typeCode.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of user/manager/type.do: the fund record types.
 */
public class BillTypeBean {

    private int returncode;
    private String message;
    private List<BodyBean> body;

    public int getReturncode() {
        return returncode;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One fund record type.
     */
    public static class BodyBean {

        /**
         * typeCode is the only field held, so a type name has to come from elsewhere.
         */
        private int typeCode;

        public int getTypeCode() {
            return typeCode;
        }
    }
}
