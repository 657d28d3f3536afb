/*
 * Holds the parsed label list reply: a return code, a message that has no getter, and a list of
 * BodyBean labels. Each label is an id and a name plus a selection flag that only setSelect
 * changes.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of label/v1/list and label/v1/cxo: the article labels.
 */
public class TitleListBean {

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
     * One label. isSelect is local UI state.
     */
    public static class BodyBean {

        private String id;
        private String name;
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * This is the only writer of the flag. Selecting one label leaves the others' flags as
         * they were.
         */
        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
