package com.dalribex.mebikeapp.data.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class NewUserCouponsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int activityShow;
        private ArrayList<CouponDataBean> userCouponVos;

        public int getActivityShow() {
            return activityShow;
        }

        public void setActivityShow(int activityShow) {
            this.activityShow = activityShow;
        }

        public ArrayList<CouponDataBean> getUserCouponVos() {
            return userCouponVos;
        }

        public void setUserCouponVos(ArrayList<CouponDataBean> userCouponVos) {
            this.userCouponVos = userCouponVos;
        }

        public static class CouponDataBean implements Parcelable {

            public CouponDataBean() {
            }

            protected CouponDataBean(Parcel in) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public static final Creator<CouponDataBean> CREATOR = new Creator<CouponDataBean>() {
                @Override
                public CouponDataBean createFromParcel(Parcel in) {
                    return new CouponDataBean(in);
                }

                @Override
                public CouponDataBean[] newArray(int size) {
                    return new CouponDataBean[size];
                }
            };
        }
    }
}
