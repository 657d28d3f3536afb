/*
 * Maps the invite reply. The return code decides whether the body may be used; the body carries
 * the user's code and two complete sets of share data, one for each invitation kind.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/inviteCode.
 */
public class InviteCodeData {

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
     * Invite code plus the share data of the two invitation kinds: link, title, picture and
     * subtitle for inviting a person, and the *2 variants for inviting a company.
     */
    public static class BodyBean {

        /**
         * One code serves both share sets; only link, title, picture and subtitle come in two
         * copies.
         */
        private String code;
        private String link;
        private String title;
        private String pic;
        private String subtitle;
        /**
         * These four fields pair one to one with link, title, pic and subtitle above, so keep the
         * pairs in step when adding a field.
         */
        private String link2;
        private String title2;
        private String pic2;
        private String subtitle2;

        public String getCode() {
            return code;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLink2() {
            return link2;
        }

        public String getTitle2() {
            return title2;
        }

        public String getPic2() {
            return pic2;
        }

        public String getSubtitle2() {
            return subtitle2;
        }
    }
}
