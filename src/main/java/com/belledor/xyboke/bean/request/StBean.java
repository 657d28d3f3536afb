/*
 * Holds a snapshot of device and client descriptors as public fields with plain getters and
 * setters. The no-argument constructor leaves every String null and both int fields at 0. The
 * thirteen-argument constructor assigns all fields at once. No member validates or formats its
 * value.
 */
package com.belledor.xyboke.bean.request;

public class StBean {

    public String ua;
    /**
     * density and reqcodeversion are primitive ints, so an object built with the no-argument
     * constructor reports 0 for them rather than null.
     */
    public int density;
    public String network;
    public String idfa;
    public int reqcodeversion;
    public String screen;
    public String sp;
    public String openudid;
    public String os_ver;
    public String app_ver;
    public String device_id;
    public String imei;
    public String phone_model;

    public StBean(){super();}

    /**
     * Parameters do not follow the field order: density comes first and ua is eleventh, before
     * phone_model and imei, and because eleven of the thirteen arguments are Strings, a misordered
     * call still compiles and silently swaps values.
     */
    public StBean(int density, String network, String idfa, int reqcodeversion, String screen, String sp, String openudid, String os_ver, String app_ver, String device_id, String ua, String phone_model, String imei) {
        this.density = density;
        this.network = network;
        this.idfa = idfa;
        this.reqcodeversion = reqcodeversion;
        this.screen = screen;
        this.sp = sp;
        this.openudid = openudid;
        this.os_ver = os_ver;
        this.app_ver = app_ver;
        this.device_id = device_id;
        this.ua = ua;
        this.phone_model = phone_model;
        this.imei = imei;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public int getDensity() {
        return density;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getNetwork() {
        return network;
    }

    public String getOpenudid() {
        return openudid;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public int getReqcodeversion() {
        return reqcodeversion;
    }

    public String getScreen() {
        return screen;
    }

    public String getSp() {
        return sp;
    }

    public String getUa() {
        return ua;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOpenudid(String openudid) {
        this.openudid = openudid;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setReqcodeversion(int reqcodeversion) {
        this.reqcodeversion = reqcodeversion;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    /**
     * Each setter replaces the field outright; setUa(null) leaves ua null with no fallback.
     */
    public void setUa(String ua) {
        this.ua = ua;
    }
}
