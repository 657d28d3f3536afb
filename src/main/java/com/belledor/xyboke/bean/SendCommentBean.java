/*
 * Reply after posting a comment; the body holds one int, which reads as 0 when the reply leaves it
 * out.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of interaction/v1/comment.
 */
public class SendCommentBean {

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
     * comment is the new comment count of the target.
     */
    public static class BodyBean {

        private int comment;

        public int getComment() {
            return comment;
        }
    }
}
