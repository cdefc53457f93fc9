/*
 * Carries an ArrayList of DataBean entries, each describing one bike through ids, texts, urls and
 * int settings. Each entry is Parcelable, so it can be written into and rebuilt from an Android
 * Parcel. writeToParcel writes eleven fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, with CREATOR as the factory the platform uses to reach that
 * constructor. Any added or moved field must change identically in both places, or later values
 * land in the wrong fields.
 */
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
        private String bluetoothName;
        private int protocolType;
        private int bluetoothSupport;
        private String webUrl;
        private String instructionUrl;
        private int volume;

        /**
         * Needed because declaring the Parcel constructor removes the implicit default one. It
         * lets a DataBean be created empty and filled through its setters.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no
         * field names, so swapping two reads, such as protocolType and bluetoothSupport, silently
         * gives each field the other's value.
         */
        protected DataBean(Parcel in) {
            bikeId = in.readInt();
            name = in.readString();
            imgUrl = in.readString();
            extensionMileageText = in.readString();
            batteryLevelText = in.readString();
            bluetoothName = in.readString();
            protocolType = in.readInt();
            bluetoothSupport = in.readInt();
            webUrl = in.readString();
            instructionUrl = in.readString();
            volume = in.readInt();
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

        public String getBluetoothName() {
            return bluetoothName;
        }

        public void setBluetoothName(String bluetoothName) {
            this.bluetoothName = bluetoothName;
        }

        public int getProtocolType() {
            return protocolType;
        }

        public void setProtocolType(int protocolType) {
            this.protocolType = protocolType;
        }

        public int getBluetoothSupport() {
            return bluetoothSupport;
        }

        public void setBluetoothSupport(int bluetoothSupport) {
            this.bluetoothSupport = bluetoothSupport;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getInstructionUrl() {
            return instructionUrl;
        }

        public void setInstructionUrl(String instructionUrl) {
            this.instructionUrl = instructionUrl;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor or other special object.
            return 0;
        }

        /**
         * The strings written here may be null, since Parcel.writeString accepts null and
         * readString hands it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order below is the layout that the Parcel constructor depends on.
            dest.writeInt(bikeId);
            dest.writeString(name);
            dest.writeString(imgUrl);
            dest.writeString(extensionMileageText);
            dest.writeString(batteryLevelText);
            dest.writeString(bluetoothName);
            dest.writeInt(protocolType);
            dest.writeInt(bluetoothSupport);
            dest.writeString(webUrl);
            dest.writeString(instructionUrl);
            dest.writeInt(volume);
        }

        /**
         * Parcelable requires this public static field named CREATOR, which the platform looks up
         * to rebuild DataBean objects.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor, which performs the field reads.
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, for when a typed array of
                // DataBeans is read back.
                return new DataBean[size];
            }
        };
    }
}
