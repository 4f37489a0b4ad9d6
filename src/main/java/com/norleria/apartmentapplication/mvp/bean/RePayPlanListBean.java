/*
 * Groups summary fields for a repayment plan with two lists of entries. All values are stored and
 * returned unchanged through plain accessors, so callers do any parsing or checking themselves.
 * The two lists are independent fields; setting one never affects the other.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.util.List;

public class RePayPlanListBean {
    private String zujin;
    private String yajin;
    private String shengxiao;
    private String dk_type;
    private String id;
    private String address;
    private String money;
    private String period;
    /**
     * Defaults to null rather than an empty list until set. getList returns this same list object,
     * so changes a caller makes to it appear in the bean.
     */
    private List<RepayPlanDetailBean> list;
    /**
     * Separate from list, and also null until set. getListBeans returns the same list object, not
     * a copy.
     */
    private List<RePayListBean> listBeans;

    public String getZujin() {
        return zujin;
    }

    public void setZujin(String zujin) {
        this.zujin = zujin;
    }

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    /**
     * Returns the stored list reference, which may be null, so callers must check it before
     * iterating.
     */
    public List<RePayListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<RePayListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getDk_type() {
        return dk_type;
    }

    public void setDk_type(String dk_type) {
        this.dk_type = dk_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Returns the stored reference, which is null unless setList has been called.
     */
    public List<RepayPlanDetailBean> getList() {
        return list;
    }

    public void setList(List<RepayPlanDetailBean> list) {
        this.list = list;
    }
}
