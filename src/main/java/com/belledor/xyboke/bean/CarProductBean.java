/*
 * Cart line that mixes server data with local state. Only number and selected have setters, so
 * quantity and selection are the parts changed in place.
 */
package com.belledor.xyboke.bean;

/**
 * One product line in the shopping cart. id is the cart line id, productId the goods id, price the
 * unit price, number the quantity; selected is local UI state.
 */
public class CarProductBean {

    private String id;
    private String productId;
    private String title;
    private String imageUrl;
    /**
     * A line total is price times number. As doubles, 0.1 × 3 gives 0.30000000000000004, so round
     * for display.
     */
    private double price;
    private int number;
    /**
     * selected starts false, so a new line is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * This boolean getter uses the get prefix rather than is.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
