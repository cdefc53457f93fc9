/*
 * Extends BaseResponse with the same shape as AreaResponse, except that its list is named
 * operateAreaVos and each AreaVosBean carries only operateAreaId and regionLocations, with no
 * areaId. Its nested classes share names with those in AreaResponse but are separate types, so a
 * value of one cannot be assigned to the other.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class WelleLorResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cacheAreaKey;
        private int carType;
        /**
         * Readers go from data to operateAreaVos to regionLocations to location, and any level may
         * be null or empty, so each needs a check before iterating.
         */
        private List<AreaVosBean> operateAreaVos;

        public String getCacheAreaKey() {
            return cacheAreaKey;
        }

        public void setCacheAreaKey(String cacheAreaKey) {
            this.cacheAreaKey = cacheAreaKey;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public List<AreaVosBean> getOperateAreaVos() {
            return operateAreaVos;
        }

        public void setOperateAreaVos(List<AreaVosBean> operateAreaVos) {
            this.operateAreaVos = operateAreaVos;
        }

        public static class AreaVosBean {

            private int operateAreaId;
            private List<RegionLocationsBean> regionLocations;

            public int getOperateAreaId() {
                return operateAreaId;
            }

            public void setOperateAreaId(int operateAreaId) {
                this.operateAreaId = operateAreaId;
            }

            public List<RegionLocationsBean> getRegionLocations() {
                return regionLocations;
            }

            public void setRegionLocations(List<RegionLocationsBean> regionLocations) {
                this.regionLocations = regionLocations;
            }

            public static class RegionLocationsBean {

                /**
                 * This class fixes no length for each location list, so check its size before
                 * reading it by index.
                 */
                private List<Double> location;

                public List<Double> getLocation() {
                    return location;
                }

                public void setLocation(List<Double> location) {
                    this.location = location;
                }
            }
        }
    }
}
