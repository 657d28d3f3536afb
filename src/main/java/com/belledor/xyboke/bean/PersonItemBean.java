/*
 * Mutable entry, created empty and then filled through its setters.
 */
package com.belledor.xyboke.bean;

import android.graphics.drawable.Drawable;

/**
 * One entry of the mall "mine" grid, built locally from resource arrays (not parsed from JSON), so
 * image is a Drawable.
 */
public class PersonItemBean {

    private String name;
    /**
     * Holds a Drawable, not a resource id, so the image is resolved when the item is built, not
     * when it is shown.
     */
    private Drawable image;

    public PersonItemBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
