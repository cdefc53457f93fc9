/*
 * Holds a reply whose data is an ArrayList of ExpenseRecordListData items. The getter returns that
 * list itself, or null when it was never set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class ExpenseRecordResponse extends BaseResponse {

    private ArrayList<ExpenseRecordListData> data;

    public ArrayList<ExpenseRecordListData> getData() {
        return data;
    }

    public void setData(ArrayList<ExpenseRecordListData> data) {
        this.data = data;
    }
}
