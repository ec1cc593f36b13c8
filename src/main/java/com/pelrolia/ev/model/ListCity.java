package com.pelrolia.ev.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities under one index letter of the city list.
 */
public class ListCity {
    public String pinyin = "";
    public List<CityList.DataBean.CitiesBean> mList = new ArrayList<>();

    public List<CityList.DataBean.CitiesBean> getmList() {
        return mList;
    }
}
