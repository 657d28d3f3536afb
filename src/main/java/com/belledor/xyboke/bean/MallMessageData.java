/*
 * Carries a paged message reply as a returncode and message beside a Body that holds one page of
 * MessageBean items and its PageBean paging data, following the key list below.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MallMessageData {

    /**
     * body : {"list":[{"id":"","name":"","title":"","text":"","imageUrl":"","url":""}],"page":{"pageNumber":0,"pageSize":0}}
     * message :
     * returncode : 0
     */

    public Body body;
    public String message;
    public int returncode;

    public Body getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    /**
     * Body is a non-static inner class, so new Body() needs an enclosing MallMessageData instance,
     * unlike the static MallHomeData.BodyBean.
     */
    public class Body {
        /**
         * list : [{"id":"","name":"","title":"","text":"","imageUrl":"","url":""}]
         * page : {"pageNumber":0,"pageSize":0}
         */

        public PageBean page;
        public List<MessageBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }
}
