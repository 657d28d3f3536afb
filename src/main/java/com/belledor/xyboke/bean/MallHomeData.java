/*
 * Carries a server reply as a returncode and message beside a body, where the body's one field is
 * a list of SeckillListBean; the key list below shows the expected shape.
 */
package com.belledor.xyboke.bean;

import java.util.List;

public class MallHomeData {

    /**
     * body : {}
     * message :
     * returncode : 0
     */

    public BodyBean body;
    public String message;
    public int returncode;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    /**
     * Static nested, so it can be created without an enclosing MallHomeData instance.
     */
    public static class BodyBean {
        public List<SeckillListBean> list;

        public List<SeckillListBean> getList() {
            return list;
        }

        public void setList(List<SeckillListBean> list) {
            this.list = list;
        }
    }
}
