/*
 * Maps a follow-toggle reply: the return code and message report the outcome, and the nested body
 * carries the resulting follow state.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of interaction/v1/user/concern.
 */
public class InteractionConcernData {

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
     * tag is true when the user is now followed.
     */
    public static class BodyBean {

        /**
         * A primitive, so it is false until assigned.
         */
        private boolean tag;

        public boolean isTag() {
            return tag;
        }
    }
}
