/*
 * Maps a like-toggle reply: the code and message report the outcome, and the nested body carries
 * both the new liked state and the count to show.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of interaction/v1/like.
 */
public class InteractionLikeData {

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
     * tag is true when the item is now liked; like is the new like count (the accessor is isLike(),
     * as the callers spell it, but it returns the count).
     */
    public static class BodyBean {

        private boolean tag;
        /**
         * An int count, so it is 0 until assigned.
         */
        private int like;

        public boolean isTag() {
            return tag;
        }

        public int isLike() {
            return like;
        }
    }
}
