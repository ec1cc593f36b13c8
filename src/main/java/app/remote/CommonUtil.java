/*
 * Static helpers that turn paging info into JSON and check for null-or-empty strings, plus an
 * instance method that derives a lowercase brand key from the brand and series codes in
 * ConfigStore.
 */
package app.remote;

import app.config2.ConfigStore;
import app.model2.PageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用
 */
public class CommonUtil {

    /**
     * Returns null for a null page. Negative counts are left out, so a page with totalCount -1 and
     * pageCount 3 yields only the pageCount, pageIndex and pageSize keys; a JSONException leaves
     * the object partly filled.
     */
    public static JSONObject pageToJson(PageInfo page){
        JSONObject obj=null;
        if(page!=null){
            obj = new JSONObject();
            long total=page.getTotalCount();
            long next=page.getPageCount();
            try{
                if(total>=0)
                    obj.put("totalCount",page.getTotalCount());
                if(next>=0)
                    obj.put("pageCount",page.getPageCount());
                obj.put("pageIndex",page.getPageIndex());
                obj.put("pageSize",page.getPageSize());
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Only null and "" count as blank; a whitespace string such as " " is not blank.
     */
    public static boolean isBlank(String str){
        return str==null||str.equals("");
    }

    /**
     * The series code only matters under one brand code, where two series get their own keys. Any
     * unrecognized or null brand code falls back to the same key as the first branch.
     */
    public String getBrand(){
        ConfigStore config=ConfigStore.getInstance();
        String brand=null;
        String brandCode = config.getBrandCodeType();
        String sereisCode = config.getSeriesCode();
        if("JETOUR".equals(brandCode)) {
            brand = "jetour";
        }else if("CHERY".equals(brandCode)) {
            if("ICAR".equals(sereisCode)){
                brand = "cheryicar";
            }else if("S51EV".equals(sereisCode)){
                brand = "cherys51";
            }else {
                brand = "chery";
            }
        }else if("KARRY".equals(brandCode)) {
            brand = "karry";
        }else{
            brand = "jetour";
        }
        return brand;
    }
}
