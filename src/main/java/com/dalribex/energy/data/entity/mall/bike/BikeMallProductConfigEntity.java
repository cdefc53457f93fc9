/*
 * Holds the server's reply to a mall style request as a plain Java bean with getters and setters.
 * The top level ties together three parts. ShippingMethod lists ShippingItem entries, and checked
 * marks the one chosen. SelectedProductInfo holds the bike and its count, and configuration holds
 * a string. storeId, receiveId, itemQuantity and configuration also appear as request keys in
 * getProductConfig of BikeMallRepository, so a reply's values can be sent back on the next call.
 */
package com.dalribex.energy.data.entity.mall.bike;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The chosen style of a mall bike: how it is shipped (to a store or to an address), which product
 * and how many, and the configuration string the server echoes back.
 */
@Keep
public class BikeMallProductConfigEntity {

    private ShippingMethod shippingMethod;

    private SelectedProductInfo selectedProductInfo;

    /**
     * The string is kept as received and never parsed here; getProductConfig and makeOrder each
     * take a configuration string.
     */
    private String configuration;

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public SelectedProductInfo getSelectedProductInfo() {
        return selectedProductInfo;
    }

    public void setSelectedProductInfo(SelectedProductInfo selectedProductInfo) {
        this.selectedProductInfo = selectedProductInfo;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    /**
     * The shipping choices; the checked item is the one taken. storeId and receiveId are the
     * store and the address chosen for it.
     */
    @Keep
    public static class ShippingMethod {

        /**
         * This is null when the reply leaves it out, since the field has no default.
         */
        private List<ShippingItem> itemList;

        /**
         * These are ints, so a missing value reads as 0 rather than null.
         */
        private int storeId;

        private int receiveId;

        public List<ShippingItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<ShippingItem> itemList) {
            this.itemList = itemList;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }
    }

    /**
     * One shipping choice; itemId follows BikeMallShippingMethodEnum.
     */
    @Keep
    public static class ShippingItem {

        /**
         * Compare with BikeMallShippingMethodEnum's value: 1 is store pick-up and 2 is delivery
         * home.
         */
        private int itemId;

        private String itemName;

        /**
         * This is an int, not a boolean, so callers compare it with a number rather than testing
         * it directly.
         */
        private int checked;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }

    /**
     * The product picked and its quantity.
     */
    @Keep
    public static class SelectedProductInfo {

        private int productId;

        private String productName;

        /**
         * The price comes as a ready-made string, so no arithmetic is done on it here.
         */
        private String priceStr;

        /**
         * getProductConfig sends the count back under the same key, itemQuantity.
         */
        private int itemQuantity;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public int getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            this.itemQuantity = itemQuantity;
        }
    }
}
