/*
 * Holds one page of user rows, either fans or followed users through the subclass, with first and
 * last page flags. Everything comes from the reply except userIsConcern, which has a setter so a
 * row's follow state can change in place without a new fetch.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Reply of interaction/v1/fans: a page of the user's fans.
 */
public class MyFansListBean {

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
     * Page of users with the paging flags.
     */
    public static class BodyBean {

        /**
         * Null until the reply fills it; check it before binding rows.
         */
        private List<ListBean> list;
        private boolean isFirstPage;
        /**
         * Paging here uses flags, not a PageBean: when isLastPage is true no further page exists.
         */
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The getter repeats the is prefix because the field itself starts with is; renaming the
         * field means renaming this getter too.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * One user row. The text fields are preformatted by the server.
         */
        public static class ListBean {

            private String userId;
            private String userName;
            private String userIcon;
            private String userConcernText;
            /**
             * Shown as given; don't parse it back into numbers.
             */
            private String userViewText;
            /**
             * true when the viewer follows this user.
             */
            private boolean userIsConcern;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserConcernText() {
                return userConcernText;
            }

            public String getUserViewText() {
                return userViewText;
            }

            public boolean isUserIsConcern() {
                return userIsConcern;
            }

            /**
             * Changes only this local row; the server's follow state stays untouched, so the view
             * can show a new state before any request finishes.
             */
            public void setUserIsConcern(boolean userIsConcern) {
                this.userIsConcern = userIsConcern;
            }
        }
    }
}
