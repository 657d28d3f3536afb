/*
 * Group search reply: the body pairs this page's TaskGroupBean list with a TaskTotalBean list of
 * per-channel totals, so one reply gives both the rows and the summary figures.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of boke/task/taskGroupList: matching groups and totals.
 */
public class TaskGroupData {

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
     * Groups of this page and per-channel totals.
     */
    public static class BodyBean {

        private List<TaskGroupBean> list;
        private List<TaskTotalBean> total;

        public List<TaskGroupBean> getList() {
            return list;
        }

        public List<TaskTotalBean> getTotal() {
            return total;
        }
    }
}
