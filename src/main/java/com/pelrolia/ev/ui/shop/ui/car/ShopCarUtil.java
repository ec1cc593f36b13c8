/*
 * Keeps the shop cart as a static in-memory list of ShopInfo and stores it in SharedPreferences as
 * JSON. The storage key is APP_SHOPCAR_DATA followed by the current user's id, so each user gets a
 * separate cart. init should run first, because it loads that user's stored list or starts an
 * empty one. addShopInfo rejects products that are already in the cart and then writes the whole
 * list back through save.
 */
package com.pelrolia.ev.ui.shop.ui.car;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.ev.model.ShopInfo;
import com.pelrolia.ev.utils.SharedPreferencesUtil;
import com.pelrolia.ev.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarUtil {

    /**
     * Shared by every caller; getList hands out this same list, so edits made through it persist
     * only after save runs.
     */
    private static List<ShopInfo> mShopInfo = new ArrayList<>();
    public static final String APP_SHOPCAR_DATA = "APP_SHOPCAR_DATA";//购物数据


    /**
     * 初始化商城购物车数据
     */
    public static void init(Context mContext){
        String json = SharedPreferencesUtil.getString(mContext,APP_SHOPCAR_DATA+ UserUtils.getUser(mContext).getUserId(),"");
        if(!TextUtils.isEmpty(json)){//有历史
            // TypeToken keeps the generic element type, so Gson builds ShopInfo objects rather
            // than maps.
            mShopInfo = new Gson().fromJson(json, new TypeToken<List<ShopInfo>>(){}.getType());
        }else{
            mShopInfo = new ArrayList<>();
        }
    }

    /**
     * 获取购物车数据
     */
    public static List<ShopInfo> getList(){
        return mShopInfo;
    }

    /**
     * 添加商品数据（购物车）
     */
    public static boolean addShopInfo(ShopInfo sInfo,Context context){
        for (ShopInfo info : mShopInfo){
            // Duplicates are matched by product id with equals; on a match nothing is added or
            // saved and the method returns false.
            if(sInfo != null && info.getData().getProductId().equals(sInfo.getData().getProductId())){//购物车已有此商品
                return false;
            }
        }
        // A null sInfo adds nothing, but the cart is still saved and the method returns true.
        if(sInfo != null){
            mShopInfo.add(sInfo);
        }
        save(context);
        return true;
    }

    public static void save(Context context){
        SharedPreferencesUtil.putString(context,APP_SHOPCAR_DATA+ UserUtils.getUser(context).getUserId(),new Gson().toJson(mShopInfo));
    }

}
