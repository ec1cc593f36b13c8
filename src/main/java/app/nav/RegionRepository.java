/*
 * Supplies Chinese administrative-region data from two sources. The first is a bundled asset,
 * parsed by initAreaLists into the static parallel name lists areas, cityNames and districtNames.
 * The second is a remote region list that fetchRegions caches as a file under the external app
 * cache, using that file when it is present unless a refresh is forced. showAreaPicker loads
 * regions through loadRegions, seeds a three-column cascade picker with buildPickerData, and then
 * supplies child rows as the wheels change. The selected labels go back to the caller as province,
 * city and area strings.
 */
package app.nav;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.ut.thdpool.Future;
import com.lib.ut.thdpool.FutureListener;
import com.lib.ut.thdpool.ThreadPool;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.model.AdministrativeRegion;
import com.pelrolia.ev.model.ResultBean;
import com.pelrolia.ev.utils.AreaBean;

import braderia.net.api.ApiClient;
import app.ui.dialog.PickerDialogs;
import app.ui.dialog.StringCallback;
import lib.core.common.callback.ApiCallbacks;
import app.picker.OptionsSelectListener;
import app.picker.PickerOptions;
import com.wheelpicker.OnCascadeWheelListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址区域数据仓库，负责加载与缓存行政区域数据供UI选择器使用。
 */
public class RegionRepository {

    /**
     * Set by initAreaLists; null when the asset could not be read.
     */
    public static List<AreaBean> areas;
    /**
     * cityNames.get(i) holds the city names of province i, and districtNames.get(i).get(j) holds
     * the districts of city j in that province. Both lists are appended to and never cleared.
     */
    public static ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//市
    public static ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();//区

    public interface RegionsLoadedListener {
        /**
         * 区域数据加载回调
         *
         * @param regions 加载到的行政区域数据，失败时为null
         */
        void onRegionsLoaded(List<AdministrativeRegion> regions);
    }

    /**
     * 构建用于选择器的数据源
     *
     * @param regions 原始行政区域数据
     */
    public static List buildPickerData(List<AdministrativeRegion> regions) {
        // Returns the three starting columns, or null when regions is null or empty.
        List list = buildLevelLists(regions);
        return list;
    }

    /**
     * 获取行政区域数据类型
     */
    public static Type getRegionType() {
        Type type = createRegionType();
        return type;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<AdministrativeRegion> type so that
     * Gson builds AdministrativeRegion objects.
     */
    public static Type createRegionType() {
        Type type = new TypeToken<List<AdministrativeRegion>>() {
        }.getType();
        return type;
    }

    /**
     * Joins the asset lines without separators, which is harmless because line breaks in JSON are
     * only whitespace. Returns null on an IOException.
     */
    public static List<AreaBean> readAreasFromAssets(Context context) {
        try {
            //读取assets目录下的文件
            AssetManager am = context.getAssets();
            InputStreamReader isr = new InputStreamReader(am.open("three-level-area.json"), "UTF-8");//包含中文，编码使用UTF-8
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<AreaBean>>() {
            }.getType();
            List<AreaBean> areas = gson.fromJson(sb.toString(), listType);
            return areas;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The columns are all provinces, the cities of the first province and the districts of that
     * province's first city. For example, provinces [A,B] with A's cities [A1,A2] and A1's
     * districts [d1] give [[A,B],[A1,A2],[d1]]. If A has no cities, the result is [[A,B],[],[]].
     */
    public static List<List<?>> buildLevelLists(List<AdministrativeRegion> regions) {
        if (null == regions || regions.isEmpty()) {
            return null;
        }

        List list = new ArrayList();
        list.add(regions);

        List<AdministrativeRegion> cities = regions.get(0).children;
        List<AdministrativeRegion> districts = null;
        if (null != cities && !cities.isEmpty()) {
            districts = cities.get(0).children;
            list.add(cities);
        } else {
            list.add(CollectionUtils.newArrayList(new Object[0]));
        }

        if (null != districts && !districts.isEmpty()) {
            list.add(districts);
        } else {
            list.add(CollectionUtils.newArrayList(new Object[0]));
        }
        return list;
    }

    /**
     * 加载行政区域数据，优先使用本地缓存。
     */
    public static void loadRegions(RegionsLoadedListener loadedListener) {
        fetchRegions(false, loadedListener);
    }

    /**
     * The cache lives at <external app cache>/regions, and regions_temp is used as a staging file
     * when an existing cache is replaced.
     */
    public static void fetchRegions(final boolean forceRefresh, final RegionsLoadedListener loadedListener) {
        final String prefix = PathUtils.getExternalAppCachePath();
        final String regionsFile = prefix + "/" + "regions";
        final String regionsTmpFile = prefix + "/" + "regions_temp";

        // 优先使用本地缓存，避免频繁请求
        if (!forceRefresh && FileUtils.isFileExists(regionsFile) && FileUtils.getFileLength(regionsFile) > 0) {
            ThreadPool.getInstance().execute(new ThreadPool.Job<String>() {
                @Override
                public String run(ThreadPool.JobContext jc) {
                    String data = FileIOUtils.readFile2String(regionsFile);
                    return data;
                }
            }, new FutureListener<String>() {
                @Override
                public void onFutureDone(Future<String> future) {
                    // A null future becomes an empty string, and the listener is called even if
                    // parsing yields null.
                    String localData = null != future ? future.get() : "";
                    List<AdministrativeRegion> regions = GsonUtils.fromJson(localData, getRegionType());
                    if (null != loadedListener) {
                        loadedListener.onRegionsLoaded(regions);
                    }
                }
            });
            return;
        }

        ApiClient.getRegionList(
                3
                , new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onError(int code, String message) {
                        if (null != loadedListener) {
                            loadedListener.onRegionsLoaded(null);
                        }
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        ResultBean resultBean = GsonUtils.fromJson(responseString, ResultBean.class);
                        // A non-zero resultCode reports null to the listener and skips caching.
                        if (resultBean.resultCode != 0) {
                            if (null != loadedListener) {
                                loadedListener.onRegionsLoaded(null);
                            }
                            return;
                        }
                        // The payload is re-serialized once, and that same string is parsed here
                        // and later written to the cache. The cache therefore holds exactly what a
                        // later cache read will parse.
                        final String data = GsonUtils.toJson(resultBean.data);
                        List<AdministrativeRegion> regions = GsonUtils.fromJson(data, getRegionType());
                        // The listener is notified before the write is submitted, so the picker
                        // does not wait for disk I/O.
                        if (null != loadedListener) {
                            loadedListener.onRegionsLoaded(regions);
                        }

                        //异步持久化远程数据
                        ThreadPool.getInstance().submit(new ThreadPool.Job<Void>() {
                            @Override
                            public Void run(ThreadPool.JobContext jc) {
                                // An existing cache is replaced by writing the temp file and
                                // renaming it onto the cache file rather than rewriting the file
                                // in place. The temp file is deleted only when it existed and the
                                // rename reported success.
                                if (FileUtils.isFileExists(regionsFile)) {
                                    FileUtils.createOrExistsFile(regionsTmpFile);
                                    FileIOUtils.writeFileFromString(regionsTmpFile, data);
                                    File src = new File(regionsTmpFile);
                                    File des = new File(regionsFile);
                                    boolean isFileExist = src.exists();
                                    boolean isRenameFile = src.renameTo(des);//重命名
                                    if (isFileExist && isRenameFile) {
                                        FileUtils.delete(regionsTmpFile);
                                    }
                                } else {
                                    // The first download is written straight to the cache file.
                                    FileUtils.createOrExistsFile(regionsFile);
                                    FileIOUtils.writeFileFromString(regionsFile, data);
                                }
                                return null;
                            }
                        });
                    }
                }
        );
    }

    /**
     * Requires the asset to parse, because areas is dereferenced without a check. Each province
     * adds one row to both lists; for example, cities [c0,c1] add [c0,c1] to cityNames and
     * [districts of c0, districts of c1] to districtNames.
     */
    public static void initAreaLists(Context context) {
        areas = readAreasFromAssets(context);

        for (int i = 0; i < areas.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> districtNamesList = new ArrayList<>();
            for (int j = 0; j < areas.get(i).getChildren().size(); j++) {
                cityNameList.add(areas.get(i).getChildren().get(j).getName());
                ArrayList<String> districtName = new ArrayList<>();
                districtName.addAll(areas.get(i).getChildren().get(j).getArea());
                districtNamesList.add(districtName);
            }
            cityNames.add(cityNameList);
            districtNames.add(districtNamesList);
        }
    }

    /**
     * 强制刷新区域数据。
     */
    public static void refreshRegions() {
        // Forces a network fetch with no listener, so the only effect is rewriting the cache.
        fetchRegions(true, null);
    }

    /**
     * 展示城市选择器。
     *
     * @param context  上下文，用于展示窗口
     * @param callback 结果回调
     */
    public static void showCityPicker(final Context context, final StringCallback callback) {
        // Same picker with "市辖区" replaced by the province name.
        showAreaPicker(context, true, callback);
    }

    /**
     * 展示省市区三级选择器，自定义回调结果。
     *
     * @param context     上下文，用于展示窗口
     * @param replaceCity 直辖市处理方式（true表示将“市辖区”替换为省名）
     * @param callback    结果回调
     */
    public static void showAreaPicker(final Context context, final boolean replaceCity, final StringCallback callback) {
        loadRegions(new RegionsLoadedListener() {
            @Override
            public void onRegionsLoaded(List<AdministrativeRegion> regions) {
                // Missing or empty data shows a toast and opens no picker.
                if (null == regions || regions.isEmpty()) {
                    ToastUtils.showShort("获取行政区域数据失败！");
                    return;
                }
                PickerOptions.Builder builder = PickerDialogs.createPickerOptions(context);
                builder.setTitle("选择城市");
                PickerOptions options = builder.build();

                PickerDialogs.showCascadePicker(
                        context
                        , null
                        , buildPickerData(regions)
                        , options
                        , new OptionsSelectListener<AdministrativeRegion>() {
                            @Override
                            public void onOptionsSelected(List<Integer> indices, List<String> labels, List<AdministrativeRegion> items) {
                                // Levels missing from labels become empty strings; for example,
                                // labels [P, C] give province P, city C and area "".
                                if (null != callback && null != labels) {
                                    String province = labels.size() > 0 ? labels.get(0) : "";
                                    String city = labels.size() > 1 ? labels.get(1) : "";
                                    String area = labels.size() > 2 ? labels.get(2) : "";

                                    // 直辖市场景：市辖区替换为省名
                                    if (replaceCity && "市辖区".equals(city)) {
                                        city = province;
                                    }

                                    callback.onResult(province, city, area, null);
                                }
                            }
                        }
                        , new OnCascadeWheelListener<AdministrativeRegion>() {
                            @Override
                            public List<AdministrativeRegion> onCascade(int pickerLevel, List<Integer> parentIndices) {
                                // 根据当前级别与父级索引返回子级数据
                                if (pickerLevel == 0) {
                                    // Level 0 changed, so the result is the cities of the selected
                                    // province.
                                    return regions.get(parentIndices.get(0)).children;
                                } else if (pickerLevel == 1) {
                                    // Level 1 changed, so the result is the districts of the
                                    // selected city, or null when that province has no cities;
                                    // deeper levels get null.
                                    List<AdministrativeRegion> cities = regions.get(parentIndices.get(0)).children;
                                    return null == cities || cities.isEmpty() ? null : cities.get(parentIndices.get(1)).children;
                                }
                                return null;
                            }
                        }
                );
            }
        });
    }


}
