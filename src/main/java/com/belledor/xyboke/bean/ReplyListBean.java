/*
 * Models a reply page as nested classes: the outer reply holds a BodyBean, and its list holds one
 * ListBean per reply. Only the two like fields can change after reading, through their setters.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of interaction/v1/reply/list: a page of replies to a comment.
 */
public class ReplyListBean {

    private int returncode;
    private String message;
    /**
     * Stays null when the reply carried no body; getBody then returns null, and chaining getList
     * on it throws.
     */
    private BodyBean body;

    public int getReturncode() {
        return returncode;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Page of replies.
     */
    public static class BodyBean {

        /**
         * Null when the reply leaves the field out, and empty for a page with no replies.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One reply.
         */
        public static class ListBean {

            private String id;
            private String userIcon;
            private String userName;
            /**
             * Name of the user this reply answers, which is not userName, the author.
             */
            private String targetUserName;
            private String content;
            /**
             * Time already formatted as display text, so no date parsing happens here.
             */
            private String createTimeText;
            /**
             * Like count.
             */
            private int like;
            /**
             * true when the viewer has liked it.
             */
            private boolean likeEnable;

            public String getId() {
                return id;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserName() {
                return userName;
            }

            public String getTargetUserName() {
                return targetUserName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public int getLike() {
                return like;
            }

            /**
             * Together with setLikeEnable, this lets an item be updated in place after the viewer
             * likes or unlikes it, without reading the page again.
             */
            public void setLike(int like) {
                this.like = like;
            }

            public boolean isLikeEnable() {
                return likeEnable;
            }

            public void setLikeEnable(boolean likeEnable) {
                this.likeEnable = likeEnable;
            }
        }
    }
}
