/*
 * Read-only system message. Its content and button text only make sense together with the type
 * codes that go with them.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;

/**
 * One system message. Serializable because MessageCenterActivity passes it to MessageDetailActivity
 * in a Bundle. contenttype 1 is plain text and 2 a web address in content; btntype says what the
 * button does with btn (1 task id, 99 an address); userstatus 0 is unread, 1 read; sendtime is
 * epoch milliseconds.
 */
public class MessageBean implements Serializable {

    /**
     * Kept fixed so a message serialized into a Bundle still reads back after compatible changes
     * such as new methods.
     */
    private static final long serialVersionUID = 1L;

    private int msgid;
    private String title;
    private String content;
    /**
     * Branch on this before using content, which is shown as text for 1 and loaded as a page
     * address for 2.
     */
    private int contenttype;
    private long sendtime;
    private int btntype;
    /**
     * Read btn only together with btntype, because the same string is a task id or an address
     * depending on that code.
     */
    private String btn;
    private int userstatus;

    public int getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getContenttype() {
        return contenttype;
    }

    public long getSendtime() {
        return sendtime;
    }

    public int getBtntype() {
        return btntype;
    }

    public String getBtn() {
        return btn;
    }

    public int getUserstatus() {
        return userstatus;
    }
}
