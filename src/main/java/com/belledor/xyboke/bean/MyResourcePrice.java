/*
 * Holds four int counts, mycompany, myinvite, myschool and myself, which MyResourceBean exposes
 * through res. Each starts at 0 and the setters store any int as given, so no total or range is
 * enforced here.
 */
package com.belledor.xyboke.bean;

public class MyResourcePrice {
    public int mycompany;
    public int myinvite;
    public int myschool;
    public int myself;

    public int getMycompany() {
        return mycompany;
    }

    public int getMyinvite() {
        return myinvite;
    }

    public int getMyschool() {
        return myschool;
    }

    public int getMyself() {
        return myself;
    }

    public void setMycompany(int mycompany) {
        this.mycompany = mycompany;
    }

    public void setMyinvite(int myinvite) {
        this.myinvite = myinvite;
    }

    public void setMyschool(int myschool) {
        this.myschool = myschool;
    }

    public void setMyself(int myself) {
        this.myself = myself;
    }
}
