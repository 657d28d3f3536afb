/*
 * Read-only envelope whose body wraps a list of ListBean fund records. Each record pairs a type
 * name with a timestamp, an amount in yuan and a note.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of user/manager/list.do: a page of fund records.
 */
public class BillDetailListBean {

    private int returncode;
    private String message;
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of fund records.
     */
    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One fund record: type name, time (epoch milliseconds), amount in yuan and an optional
         * note.
         */
        public static class ListBean {

            private String typeName;
            /**
             * time is a long of epoch milliseconds, so it can go to java.util.Date or a formatter
             * without scaling.
             */
            private long time;
            /**
             * money is a double, so summing records can drift: 0.1 + 0.2 gives
             * 0.30000000000000004. Round to two decimals for display.
             */
            private double money;
            /**
             * ext stays null when no note is given.
             */
            private String ext;

            public String getTypeName() {
                return typeName;
            }

            public long getTime() {
                return time;
            }

            public double getMoney() {
                return money;
            }

            public String getExt() {
                return ext;
            }
        }
    }
}
