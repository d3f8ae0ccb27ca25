/*
 * Holds one store's summary for display, with numeric balance, oamount and point and text store
 * name, grade and end time, each behind a plain getter and setter.
 */
package com.obrevel.shopping.mine.weibusiness.bean;

public class WebDjzxIndexVo {
    private String store_id;

    /**
     * DjzxInteractor.getDJZXIndex sets this only when the reply's balance text is non-empty, so it
     * otherwise stays 0.0 and a zero can mean the value was absent.
     */
    private double balance;

    private String serviceCode;

    private String store_name;

    private double oamount;

    /**
     * Kept as the server's text, with no date parsing here.
     */
    private String endTime;

    private String sgrade;

    /**
     * Filled only when the reply's point text parses as a whole number.
     */
    private int point;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public double getOamount() {
        return oamount;
    }

    public void setOamount(double oamount) {
        this.oamount = oamount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSgrade() {
        return sgrade;
    }

    public void setSgrade(String sgrade) {
        this.sgrade = sgrade;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
