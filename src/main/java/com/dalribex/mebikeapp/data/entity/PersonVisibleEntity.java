/*
 * Holds two int settings, personalHrefType and orderPage. Each defaults to 0 when unset and is
 * exposed through plain getters and setters.
 */
package com.dalribex.mebikeapp.data.entity;

public class PersonVisibleEntity {

    private int personalHrefType;

    public int getPersonalHrefType() {
        return personalHrefType;
    }

    public void setPersonalHrefType(int personalHrefType) {
        this.personalHrefType = personalHrefType;
    }

    private int orderPage;

    public int getOrderPage() {
        return orderPage;
    }

    public void setOrderPage(int orderPage) {
        this.orderPage = orderPage;
    }

}
