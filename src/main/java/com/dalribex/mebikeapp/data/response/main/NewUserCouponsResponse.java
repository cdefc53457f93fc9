/*
 * Models a coupon reply: data holds an activityShow int and a list of CouponDataBean items, each
 * with a title and an amountStr string. The coupon items implement Parcelable, so they can be
 * written to and rebuilt from an Android Parcel.
 */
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

        /**
         * A plain int with no mapping defined here; it reads 0 when unset.
         */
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

            private String title;
            private String amountStr;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmountStr() {
                return amountStr;
            }

            public void setAmountStr(String amountStr) {
                this.amountStr = amountStr;
            }

            /**
             * Leaves both strings null until the setters fill them.
             */
            public CouponDataBean() {
            }

            /**
             * Reads the fields in the same order writeToParcel writes them, title then amountStr.
             * Swapping either side would put the title into amountStr.
             */
            protected CouponDataBean(Parcel in) {
                title = in.readString();
                amountStr = in.readString();
            }

            @Override
            public int describeContents() {
                // Zero tells Android the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(amountStr);
            }

            /**
             * Android uses this static CREATOR to rebuild items from a Parcel through the
             * protected constructor. newArray only allocates an array of the requested size, with
             * every slot null.
             */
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
