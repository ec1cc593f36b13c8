/*
 * Merges a JSONObject into a VehicleStatusBean by turning the bean into a map through Gson,
 * overwriting map entries with the JSON values, and converting the map back into a bean.
 */
package app.vehicle2;

import com.blankj.utilcode.util.GsonUtils;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleStatusParser {
    // copies every key of the JSON object over the bean's fields
    public static VehicleStatusBean mergeJsonIntoBean(VehicleStatusBean vehicleStatusBean, JSONObject model){
        Iterator<String> keys  = model == null ? null : model.keys();
        // A null model returns the given bean unchanged, even when that bean is null.
        if(model == null || keys == null)return vehicleStatusBean;
        if(vehicleStatusBean==null){
            vehicleStatusBean = new VehicleStatusBean();
        }
        // The map holds the bean's fields as Gson serializes them, keyed by their JSON names.
        Map<String,Object> map = GsonUtils.fromJson(GsonUtils.toJson(vehicleStatusBean), new HashMap<String,Object>().getClass());
        try {
            // A JSONException stops the loop, so keys merged before it are kept.
            while(keys.hasNext()){
                String key = keys.next();
                Object value = model.get(key);
                map.put(key,value);
            }
        } catch (JSONException e) {
        }
        // Keys with no matching field are dropped, and the result is a new instance rather than
        // the argument bean.
        vehicleStatusBean  = GsonUtils.fromJson(GsonUtils.toJson(map), VehicleStatusBean.class);

        return vehicleStatusBean;
    }
}
