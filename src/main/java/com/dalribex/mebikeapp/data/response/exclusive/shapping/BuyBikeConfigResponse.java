/*
 * Describes the options for buying a bike inside a BaseResponse. DataBean holds prompt and link
 * text, cash settings, one CouponsBean, and lists of take types, colors, prices, packages and
 * accessories; packages and accessories each nest a further list of items. Data is reached only
 * downward through getters, from getData to a list to its entries. Several entry classes also
 * carry a mutable click flag, and TakeTypeBean carries a selectAddress flag. These flags sit
 * beside the values and can be flipped through setters on the same shared objects that the getters
 * return.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class BuyBikeConfigResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All reference fields start null and all int and double fields start at 0, so a caller must
     * check each list for null before iterating.
     */
    public static class DataBean {

        /**
         * userAuthenticationTips, protocolUrl and imgUrl are stored verbatim, with no URL checks.
         */
        private String userAuthenticationTips;
        private String protocolUrl;
        private String imgUrl;
        /**
         * An int rather than a boolean, so it can hold more than two states. This class gives its
         * values no meaning, and it defaults to 0.
         */
        private int cashFlag;
        /**
         * The numeric cashAmount and its display text cashAmountText are stored separately.
         * Changing one never updates the other, so both must be set together to stay in step.
         */
        private double cashAmount;
        private String cashAmountText;
        private String cashAmountRemark;
        /**
         * A single object, not a list, so only one coupon entry is held; it is null until
         * setCoupons is called.
         */
        private CouponsBean coupons;
        private List<TakeTypeBean> takeType;
        private List<ColorsBean> colors;
        /**
         * bikePrices and packageInfo share the BikePricesBean element type, so the same row class
         * and getters serve both lists. They are still distinct fields and must be set
         * independently.
         */
        private List<BikePricesBean> bikePrices;
        private List<BikePricesBean> packageInfo;
        /**
         * packages and accessoryList have two levels: each entry holds its own item list, so
         * reaching an item takes two lookups, as in getPackages().get(0).getPackageItems().get(1).
         * Any level may be null, so each step needs a null check.
         */
        private List<PackagesBean> packages;
        private List<AccessoryListBean> accessoryList;

        public String getUserAuthenticationTips() {
            return userAuthenticationTips;
        }

        public void setUserAuthenticationTips(String userAuthenticationTips) {
            this.userAuthenticationTips = userAuthenticationTips;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getCashFlag() {
            return cashFlag;
        }

        public void setCashFlag(int cashFlag) {
            this.cashFlag = cashFlag;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCashAmountText() {
            return cashAmountText;
        }

        public void setCashAmountText(String cashAmountText) {
            this.cashAmountText = cashAmountText;
        }

        public String getCashAmountRemark() {
            return cashAmountRemark;
        }

        public void setCashAmountRemark(String cashAmountRemark) {
            this.cashAmountRemark = cashAmountRemark;
        }

        public CouponsBean getCoupons() {
            return coupons;
        }

        public void setCoupons(CouponsBean coupons) {
            this.coupons = coupons;
        }

        public List<TakeTypeBean> getTakeType() {
            return takeType;
        }

        public void setTakeType(List<TakeTypeBean> takeType) {
            this.takeType = takeType;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public List<BikePricesBean> getBikePrices() {
            return bikePrices;
        }

        public void setBikePrices(List<BikePricesBean> bikePrices) {
            this.bikePrices = bikePrices;
        }

        public List<BikePricesBean> getPackageInfo() {
            return packageInfo;
        }

        public void setPackageInfo(List<BikePricesBean> packageInfo) {
            this.packageInfo = packageInfo;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        public List<AccessoryListBean> getAccessoryList() {
            return accessoryList;
        }

        public void setAccessoryList(List<AccessoryListBean> accessoryList) {
            this.accessoryList = accessoryList;
        }

        /**
         * Two strings. color is kept as text and is not parsed into any color value here.
         */
        public static class CouponsBean {

            private String title;
            private String color;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * One take type entry. tag is an int code the class does not interpret; title, button,
         * placeholder and address are display text; selectAddress and click are booleans that
         * default to false.
         */
        public static class TakeTypeBean {

            private int tag;
            private String title;
            private String button;
            private String placeholder;
            /**
             * address has its own setter, so a chosen address can be written back into this entry,
             * changing the object held in the takeType list.
             */
            private String address;
            private boolean selectAddress;
            private boolean click;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Boolean getters use the is prefix, so the bean property names are selectAddress and
             * click. Renaming a getter changes the property name.
             */
            public boolean isSelectAddress() {
                return selectAddress;
            }

            public void setSelectAddress(boolean selectAddress) {
                this.selectAddress = selectAddress;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        /**
         * One color option with an int id, a name and three image URLs (imgUrl, imgClickUrl and
         * bikeImgUrl), each stored as given.
         */
        public static class ColorsBean {

            private int colorId;
            private String name;
            private String imgUrl;
            private String imgClickUrl;
            private String bikeImgUrl;
            /**
             * getColors returns the stored list, so setting click on an element changes this
             * response's data. Nothing here clears the flag on other colors, so keeping a single
             * selection is up to the caller.
             */
            private boolean click;

            public int getColorId() {
                return colorId;
            }

            public void setColorId(int colorId) {
                this.colorId = colorId;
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

            public String getImgClickUrl() {
                return imgClickUrl;
            }

            public void setImgClickUrl(String imgClickUrl) {
                this.imgClickUrl = imgClickUrl;
            }

            public String getBikeImgUrl() {
                return bikeImgUrl;
            }

            public void setBikeImgUrl(String bikeImgUrl) {
                this.bikeImgUrl = bikeImgUrl;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        /**
         * A price row with a numeric price and a separate priceText. The text is not generated
         * from price, so the two can differ.
         */
        public static class BikePricesBean {

            private String title;
            private String placeholder;
            /**
             * Binary doubles cannot hold most decimal prices exactly: 19.9 is stored as the
             * nearest double, and adding prices can leave trailing digits, so round before
             * display.
             */
            private double price;
            private String priceText;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * A package group with a name, image URL, description, an int packageType and an int
         * required, plus its list of PackageItemsBean. The ints are kept as codes, and no meaning
         * is assigned to them here.
         */
        public static class PackagesBean {

            private String packageName;
            private String packageUrl;
            private String packageDescription;
            private int packageType;
            /**
             * An int, not a boolean, defaulting to 0 when unset. AccessoryListBean has a field
             * with the same name and type, but the two are separate.
             */
            private int required;
            private List<PackageItemsBean> packageItems;

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }

            public String getPackageDescription() {
                return packageDescription;
            }

            public void setPackageDescription(String packageDescription) {
                this.packageDescription = packageDescription;
            }

            public int getPackageType() {
                return packageType;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public List<PackageItemsBean> getPackageItems() {
                return packageItems;
            }

            public void setPackageItems(List<PackageItemsBean> packageItems) {
                this.packageItems = packageItems;
            }

            /**
             * One choice inside a package: an id, a description, currentPrice with its display
             * text, a saveMoneyText note and a click flag.
             */
            public static class PackageItemsBean {

                private int packageItemId;
                private String description;
                /**
                 * currentPrice and currentPriceText are independent fields; updating the number
                 * does not update its text.
                 */
                private double currentPrice;
                private String currentPriceText;
                /**
                 * Display text only; it is not computed from any price field.
                 */
                private String saveMoneyText;
                /**
                 * Defaults to false. If only one choice should be marked, a caller that toggles
                 * this must also reset the other entries in packageItems, since nothing here does
                 * so.
                 */
                private boolean click;

                public int getPackageItemId() {
                    return packageItemId;
                }

                public void setPackageItemId(int packageItemId) {
                    this.packageItemId = packageItemId;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public double getCurrentPrice() {
                    return currentPrice;
                }

                public void setCurrentPrice(double currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public String getCurrentPriceText() {
                    return currentPriceText;
                }

                public void setCurrentPriceText(String currentPriceText) {
                    this.currentPriceText = currentPriceText;
                }

                public String getSaveMoneyText() {
                    return saveMoneyText;
                }

                public void setSaveMoneyText(String saveMoneyText) {
                    this.saveMoneyText = saveMoneyText;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }

        /**
         * An accessory type group with a name, description, required code and a list of ListBean
         * items. Its ListBean is a separate class from AdoptSelectResponse's ListBean and is
         * reached as AccessoryListBean.ListBean.
         */
        public static class AccessoryListBean {

            private String accessoryTypeName;
            private String accessoryTypeDesc;
            private int required;
            private List<ListBean> list;

            public String getAccessoryTypeName() {
                return accessoryTypeName;
            }

            public void setAccessoryTypeName(String accessoryTypeName) {
                this.accessoryTypeName = accessoryTypeName;
            }

            public String getAccessoryTypeDesc() {
                return accessoryTypeDesc;
            }

            public void setAccessoryTypeDesc(String accessoryTypeDesc) {
                this.accessoryTypeDesc = accessoryTypeDesc;
            }

            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One accessory with an id, name, image URL, description, current price and three text
             * fields for current price, original price and savings. Only currentPrice is numeric;
             * the original price exists only as text, so no saving can be recomputed from this
             * object.
             */
            public static class ListBean {

                private int accessoryId;
                private String accessoryName;
                /**
                 * accessoryUrl is kept as given, with no check of its form.
                 */
                private String accessoryUrl;
                private String description;
                private double currentPrice;
                private String currentPriceText;
                private String originalPriceText;
                private String saveMoneyText;
                /**
                 * Like the other click flags, it is false by default and changes only through
                 * setClick.
                 */
                private boolean click;

                public int getAccessoryId() {
                    return accessoryId;
                }

                public void setAccessoryId(int accessoryId) {
                    this.accessoryId = accessoryId;
                }

                public String getAccessoryName() {
                    return accessoryName;
                }

                public void setAccessoryName(String accessoryName) {
                    this.accessoryName = accessoryName;
                }

                public String getAccessoryUrl() {
                    return accessoryUrl;
                }

                public void setAccessoryUrl(String accessoryUrl) {
                    this.accessoryUrl = accessoryUrl;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public double getCurrentPrice() {
                    return currentPrice;
                }

                public void setCurrentPrice(double currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public String getCurrentPriceText() {
                    return currentPriceText;
                }

                public void setCurrentPriceText(String currentPriceText) {
                    this.currentPriceText = currentPriceText;
                }

                public String getOriginalPriceText() {
                    return originalPriceText;
                }

                public void setOriginalPriceText(String originalPriceText) {
                    this.originalPriceText = originalPriceText;
                }

                public String getSaveMoneyText() {
                    return saveMoneyText;
                }

                public void setSaveMoneyText(String saveMoneyText) {
                    this.saveMoneyText = saveMoneyText;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }
    }
}
