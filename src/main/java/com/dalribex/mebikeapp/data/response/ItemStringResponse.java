/*
 * Pairs a name with a click flag. Both are set in the only constructor, so there is no way to
 * build an instance without arguments, and setClick can change the flag later.
 */
package com.dalribex.mebikeapp.data.response;

public class ItemStringResponse {

    private String name;
    private boolean click;

    public ItemStringResponse(String name, boolean click) {
        this.name = name;
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
