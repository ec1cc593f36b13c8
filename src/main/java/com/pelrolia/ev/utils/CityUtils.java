/*
 * Loads a province, city and district tree from the bundled three-level-area.json asset and shows
 * it in a three-column options picker. initJsonData parses the asset through getAreaList and fills
 * the three static lists. get then builds a picker over them, and the caller's listener receives
 * the selection.
 */
package com.pelrolia.ev.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityUtils {
    /**
     * Static and index-aligned: options2Items.get(i) lists the cities of options1Items.get(i), and
     * options3Items.get(i).get(k) lists the districts of city k.
     */
    public static List<AreaBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Reads the whole asset as UTF-8 text and parses it into the top-level province list.
     */
    public static List<AreaBean> getAreaList(Context mContext) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        InputStreamReader inputStreamReader = null;
        try {
            AssetManager assetManager = mContext.getAssets();
            inputStreamReader = new InputStreamReader(
                    assetManager.open("three-level-area.json"), "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            String text;
            // readLine drops line breaks, and the joined text still parses, because JSON ignores
            // whitespace between tokens.
            while ((text = reader.readLine()) != null) {
                stringBuilder.append(text);
            }
            reader.close();
            inputStreamReader.close();

            // TypeToken 需要匿名子类 {} 才能保留泛型类型
            Gson gson = new Gson();
            Type type = new TypeToken<List<AreaBean>>() {
            }.getType();
            return gson.fromJson(stringBuilder.toString(), type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers get null instead of a list.
        return null;
    }

    public static OptionsPickerView get(Context mContext, OnOptionsSelectListener onOptionsSelectListener) {
        // Returns null until initJsonData has filled the province list.
        if (options1Items.size() == 0) {
            return null;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, onOptionsSelectListener)
                .setTitleText("城市选择")
                .setOutSideCancelable(true)//点击外部关闭选择器
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(Color.parseColor("#3BBECC"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确认按钮文字颜色
                .setCancelText("取消")//取消内容
                .setSubmitText("确认")//确认内容
                .setTitleSize(20)//标题文字大小
                .isCenterLabel(false)
                .setTitleBgColor(Color.WHITE)//标题栏背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    /**
     * Replaces options1Items but appends to options2Items and options3Items, so a second call
     * leaves those two lists twice as long as options1Items; each city's districts are copied into
     * a new list.
     */
    public static void initJsonData(Context mContext) {

        List<AreaBean> areaList = getAreaList(mContext);
        options1Items = areaList;

        for (int i = 0; i < areaList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();

            for (int k = 0; k < areaList.get(i).getChildren().size(); k++) {
                String name = areaList.get(i).getChildren().get(k).getName();
                cityList.add(name);//添加城市
                ArrayList<String> areas = new ArrayList<>();
                areas.addAll(areaList.get(i).getChildren().get(k).getArea());
                cityAreas.add(areas);//城市area(第三级数据)
            }
            options2Items.add(cityList);
            options3Items.add(cityAreas);
        }
    }
}
