/*
 * Holds the task-list reply: a status code, a message and a body that carries the tasks together
 * with the caller's identity level and bound account ids.
 */
package com.belledor.xyboke.bean;

import java.util.ArrayList;

/**
 * Reply of boke/task/taskList: a page of tasks plus the caller's identity and bound account ids.
 */
public class MissionObjectData {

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
     * Task page. ident is the caller's identity level; wechat, qq and sina are the bound account
     * ids.
     */
    public static class BodyBean {

        private int ident;
        /**
         * Declared as ArrayList, not List, so callers get the concrete type and can pass it on
         * where an ArrayList is needed; it is null until filled.
         */
        private ArrayList<Order> list;
        /**
         * Each account id stays null when the reply leaves it out, so test each one before use.
         */
        private String wechat;
        private String qq;
        private String sina;

        public int getIdent() {
            return ident;
        }

        public ArrayList<Order> getList() {
            return list;
        }

        public String getWechat() {
            return wechat;
        }

        public String getQq() {
            return qq;
        }

        public String getSina() {
            return sina;
        }
    }
}
