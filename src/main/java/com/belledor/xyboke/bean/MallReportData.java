/*
 * Maps a report-reason reply whose body is the list itself. Each reason carries an id and name
 * from the reply, plus a select flag changed through setSelect.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of report/v1/list: the report reasons.
 */
public class MallReportData {

    private int returncode;
    private String message;
    private List<BodyBean> body;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One report reason; select is local UI state.
     */
    public static class BodyBean {

        private String id;
        private String name;
        /**
         * False until setSelect is called; nothing here limits the selection to one reason at a
         * time.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
