/*
 * Holds a payFlag boolean and a list of RepairResultListEntity rows, and extends no base class.
 * getList returns the stored list, which is null until set.
 */
package com.dalribex.mebikeapp.data.response.repair;

import java.util.ArrayList;

public class RepairResultEntity {

    private boolean payFlag;
    private ArrayList<RepairResultListEntity> list;

    public boolean isPayFlag() {
        return payFlag;
    }

    public void setPayFlag(boolean payFlag) {
        this.payFlag = payFlag;
    }

    public ArrayList<RepairResultListEntity> getList() {
        return list;
    }

    public void setList(ArrayList<RepairResultListEntity> list) {
        this.list = list;
    }
}
