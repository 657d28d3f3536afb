/*
 * Wraps one user's profile reply: a return code, a message with no getter, and a BodyBean holding
 * a name, an icon and four counts. No setters are declared anywhere in the class.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of cxo/v1/user: a community user's profile counts.
 */
public class TygUserInfoBean {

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
     * Profile and counts.
     */
    public static class BodyBean {

        private String userName;
        private String userIcon;
        /**
         * The counts are primitive ints, so a count that is never set reads as 0, not null.
         */
        private int totalArticle;
        private int totalConcern;
        /**
         * Fan count.
         */
        private int userConcern;
        /**
         * Visit count.
         */
        private int userView;

        public String getUserName() {
            return userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getTotalArticle() {
            return totalArticle;
        }

        public int getTotalConcern() {
            return totalConcern;
        }

        public int getUserConcern() {
            return userConcern;
        }

        public int getUserView() {
            return userView;
        }
    }
}
