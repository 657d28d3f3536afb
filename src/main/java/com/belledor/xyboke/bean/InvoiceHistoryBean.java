/*
 * Describes one past invoice application; every field is read-only and comes only from the parsed
 * reply.
 */
package com.belledor.xyboke.bean;

/**
 * One invoice application. applytime is epoch milliseconds, money is in hundredths of a yuan,
 * status 1 means issued (url is then the invoice image).
 */
public class InvoiceHistoryBean {

    private String invoiceid;
    private String title;
    private long applytime;
    /**
     * An int count of hundredths, so 1250 means 12.50 yuan; an int tops out at 2147483647, which
     * is about 21.47 million yuan.
     */
    private int money;
    private int status;
    private String url;

    public String getInvoiceid() {
        return invoiceid;
    }

    public String getTitle() {
        return title;
    }

    public long getApplytime() {
        return applytime;
    }

    public int getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
