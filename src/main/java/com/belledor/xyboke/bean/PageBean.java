/*
 * Read-only paging numbers shared by the mall list replies.
 */
package com.belledor.xyboke.bean;

/**
 * Paging record of mall list replies: total rows, rows per page (limit), current page (no) and page
 * count (number).
 */
public class PageBean {

    private int total;
    private int limit;
    private int no;
    /**
     * Worked case: total 45 with limit 10 gives number 5, and another page exists while no is
     * below number, so no 5 is the last page.
     */
    private int number;

    public PageBean() {
    }

    public int getTotal() {
        return total;
    }

    public int getLimit() {
        return limit;
    }

    public int getNo() {
        return no;
    }

    public int getNumber() {
        return number;
    }
}
