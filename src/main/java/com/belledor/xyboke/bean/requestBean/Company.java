/*
 * A mutable bean for a company certification record: text fields for name, contact, phone, email,
 * duty, licence number and licence picture, three int region ids, and a status. Every field except
 * status has a setter, so status can only be read.
 */
package com.belledor.xyboke.bean.requestBean;

/**
 * Company certification record, sent in QueryCodeBean.company and returned by
 * boke/user/userCompanyShow. pid, cid and did are province, city and district ids; status -2 and 1
 * lock the form.
 */
public class Company {

    private String uid;
    private String name;
    private String contacts;
    private String tel;
    private String email;
    private String duty;
    private String license;
    private String licensepic;
    /**
     * The region ids are ints, so an unselected region reads 0 until setPid, setCid or setDid is
     * called.
     */
    private int pid;
    private int cid;
    private int did;
    /**
     * There is no setter, so a record built locally keeps status 0, which is neither of the
     * locking values -2 and 1.
     */
    private int status;

    /**
     * Creates an empty record: every field starts as null or 0 until it is set.
     */
    public Company() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicensepic() {
        return licensepic;
    }

    public void setLicensepic(String licensepic) {
        this.licensepic = licensepic;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getStatus() {
        return status;
    }
}
