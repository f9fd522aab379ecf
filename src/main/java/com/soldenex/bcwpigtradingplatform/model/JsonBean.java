package com.soldenex.bcwpigtradingplatform.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the area assets (BRCity.json, BRCityNoAll.json), with its cities and their areas.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private String code;
    private List<CityBean> cityList;

    public String getCode() {
        return code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and its areas.
     */
    public static class CityBean {
        private String name;
        private String code;
        private List<CountyBean> areaList;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<CountyBean> getAreaList() {
            return areaList;
        }
    }

    /**
     * An area of a city.
     */
    public static class CountyBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
