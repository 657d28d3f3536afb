/*
 * Two-level comment tree: BodyBean holds a page of ListBean comments, and each comment carries its
 * RepliesBean replies. Replies have no replies of their own, so nesting stops at one level. Both
 * levels keep like and likeEnable with setters so a like can be shown locally; all other fields
 * are read-only.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of interaction/v1/comment/list: a page of comments with their replies.
 */
public class CommentListBean {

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
     * Page of comments.
     */
    public static class BodyBean {

        private List<ListBean> list;
        /**
         * isFirstPage and isLastPage mark the ends of the paging. False, which is also the Java
         * default, means another page may exist in that direction.
         */
        private boolean isFirstPage;
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * One comment. like and comment are counts; likeEnable is true when the current user has
         * liked it.
         */
        public static class ListBean {

            private String id;
            private String userIcon;
            private String userName;
            private String content;
            private String createTimeText;
            /**
             * like and likeEnable change together: liking a comment that has 4 likes means
             * setLikeEnable(true) and setLike(5), and unliking reverses both. Updating only one of
             * them leaves the row inconsistent until it is reloaded.
             */
            private int like;
            /**
             * comment is a count and replies holds items; nothing here ties the two, so
             * replies.size() need not equal comment.
             */
            private int comment;
            private boolean likeEnable;
            /**
             * replies stays null if nothing sets it, so check it before iterating.
             */
            private List<RepliesBean> replies;

            public String getId() {
                return id;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserName() {
                return userName;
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

            public void setLike(int like) {
                this.like = like;
            }

            public int getComment() {
                return comment;
            }

            public boolean isLikeEnable() {
                return likeEnable;
            }

            public void setLikeEnable(boolean likeEnable) {
                this.likeEnable = likeEnable;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            /**
             * One reply to a comment.
             */
            public static class RepliesBean {

                /**
                 * RepliesBean mirrors ListBean without the replies list, and the same like rule
                 * applies: liking a reply at 0 gives likeEnable true and like 1.
                 */
                private String id;
                private String userIcon;
                private String userName;
                private String content;
                private String createTimeText;
                private int like;
                /**
                 * A reply still carries its own comment count, even though it has no nested list
                 * to hold those comments.
                 */
                private int comment;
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

                public String getContent() {
                    return content;
                }

                public String getCreateTimeText() {
                    return createTimeText;
                }

                public int getLike() {
                    return like;
                }

                public void setLike(int like) {
                    this.like = like;
                }

                public int getComment() {
                    return comment;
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
}
