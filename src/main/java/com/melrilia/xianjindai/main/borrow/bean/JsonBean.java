/*
 * One province node of a three-level picker tree. getPickerViewText() returns the province name
 * for display, and each CityBean holds a city name and its list of area names, which callers must
 * check for null or empty before indexing.
 */
package com.melrilia.xianjindai.main.borrow.bean;

import java.util.List;

/**
 * assets/province.json 中的一个省：省名、其下的城市和各城市的区县（区县可为空）
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
