package com.dalribex.mebikeapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayRetainBuyCardEntity implements Parcelable {

    private int retainStatus;

    public PayRetainBuyCardEntity() {
    }

    protected PayRetainBuyCardEntity(Parcel in) {
        retainStatus = in.readInt();
    }

    public int getRetainStatus() {
        return retainStatus;
    }

    public void setRetainStatus(int retainStatus) {
        this.retainStatus = retainStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retainStatus);
    }

    public static final Creator<PayRetainBuyCardEntity> CREATOR = new Creator<PayRetainBuyCardEntity>() {
        @Override
        public PayRetainBuyCardEntity createFromParcel(Parcel in) {
            return new PayRetainBuyCardEntity(in);
        }

        @Override
        public PayRetainBuyCardEntity[] newArray(int size) {
            return new PayRetainBuyCardEntity[size];
        }
    };
}
