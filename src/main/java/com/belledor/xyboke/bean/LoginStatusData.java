/*
 * Maps a login reply: the return code and message report the outcome, and the nested body holds
 * the identity values a session needs.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/land and landFast.
 */
public class LoginStatusData {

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
     * Login result: uid, token, the invite code and areaTag (true when the user has set an area).
     */
    public static class BodyBean {

        /**
         * uid and token are kept exactly as received; nothing here checks them for null or empty.
         */
        private String uid;
        private String token;
        private String inviteCode;
        /**
         * A primitive, so it is false until assigned.
         */
        private boolean areaTag;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public boolean isAreaTag() {
            return areaTag;
        }
    }
}
