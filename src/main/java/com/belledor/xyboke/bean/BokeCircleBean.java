/*
 * Read-only member row taken from the BokeCirlceData body list. The counts are ints and the money
 * total is a long.
 */
package com.belledor.xyboke.bean;

/**
 * One member row of the Boke circle list. priceSum is in hundredths of a yuan; ident 1 marks an
 * identified user.
 */
public class BokeCircleBean {

    private String uid;
    private String icon;
    private String nick;
    private int friends;
    /**
     * Divide priceSum by 100 for yuan: 12345 shows as 123.45. Being a long, it can go past the int
     * range.
     */
    private long priceSum;
    private int groupCount;
    private int memberSum;
    /**
     * Any ident other than 1, including the default 0, means the user is not identified.
     */
    private int ident;

    public String getUid() {
        return uid;
    }

    public String getIcon() {
        return icon;
    }

    public String getNick() {
        return nick;
    }

    public int getFriends() {
        return friends;
    }

    public long getPriceSum() {
        return priceSum;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getMemberSum() {
        return memberSum;
    }

    public int getIdent() {
        return ident;
    }
}
