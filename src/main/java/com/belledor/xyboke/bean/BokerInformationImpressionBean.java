/*
 * Read-only item of the impressions list in BokerInformaitonBean, pairing the author's icon and
 * nick with the text.
 */
package com.belledor.xyboke.bean;

/**
 * One impression left on a Boke user page: author icon and nick plus the text.
 */
public class BokerInformationImpressionBean {

    private String icon;
    private String nick;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
