package com.dalribex.mebikeapp.data.response.company_personal;

import android.os.Parcel;
import android.os.Parcelable;
import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class PersonalBikeResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int bikeId;
        private String name;
        private String imgUrl;
        private String extensionMileageText;
        private String batteryLevelText;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            bikeId = in.readInt();
            name = in.readString();
            imgUrl = in.readString();
            extensionMileageText = in.readString();
            batteryLevelText = in.readString();
        }

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getExtensionMileageText() {
            return extensionMileageText;
        }

        public void setExtensionMileageText(String extensionMileageText) {
            this.extensionMileageText = extensionMileageText;
        }

        public String getBatteryLevelText() {
            return batteryLevelText;
        }

        public void setBatteryLevelText(String batteryLevelText) {
            this.batteryLevelText = batteryLevelText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bikeId);
            dest.writeString(name);
            dest.writeString(imgUrl);
            dest.writeString(extensionMileageText);
            dest.writeString(batteryLevelText);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
