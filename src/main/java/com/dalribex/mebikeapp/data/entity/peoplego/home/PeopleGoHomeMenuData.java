/*
 * Describes a menu entry with a title, an icon string and an hrefUrl string. All three start null
 * and are set and read through plain accessors with no checks.
 */
package com.dalribex.mebikeapp.data.entity.peoplego.home;

public class PeopleGoHomeMenuData {

    private String title;
    private String icon;
    private String hrefUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }
}
