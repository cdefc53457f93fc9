/*
 * Carries retainStatus, priceId, productId, title and content, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the five fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR connects the two for the
 * framework.
 */
package com.dalribex.mebikeapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayRetainBuyCardEntity implements Parcelable {

    private int retainStatus;
    private int priceId;
    private int productId;
    private String title;
    private String content;

    public PayRetainBuyCardEntity() {
    }

    /**
     * Reads three ints and then two strings. This order must match writeToParcel exactly, because
     * a Parcel carries no field names and a mismatch would put values into the wrong fields.
     */
    protected PayRetainBuyCardEntity(Parcel in) {
        retainStatus = in.readInt();
        priceId = in.readInt();
        productId = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    public int getRetainStatus() {
        return retainStatus;
    }

    public void setRetainStatus(int retainStatus) {
        this.retainStatus = retainStatus;
    }

    public int getPriceId() {
        return priceId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retainStatus);
        dest.writeInt(priceId);
        dest.writeInt(productId);
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<PayRetainBuyCardEntity> CREATOR = new Creator<PayRetainBuyCardEntity>() {
        @Override
        public PayRetainBuyCardEntity createFromParcel(Parcel in) {
            return new PayRetainBuyCardEntity(in);
        }

        @Override
        public PayRetainBuyCardEntity[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the framework to fill in.
            return new PayRetainBuyCardEntity[size];
        }
    };
}
