/*
 * Single read-only text value; instances arrive as the body list of BarragesData.
 */
package com.belledor.xyboke.bean;

/**
 * One barrage (scrolling message) of the Boke circle screen.
 */
public class BarragesBean {

    private String content;

    public String getContent() {
        return content;
    }
}
