/*
 * Shows a preview of up to six of a user's images, with a label for the user's total image count,
 * and opens the full image screen when a preview is tapped. initData reads the URL list and user
 * id from the arguments, requests the count from the server asynchronously, and lays out either
 * one large image or a two-row grid. Every tap goes through openImage, which opens the viewer only
 * when the user is a local chat contact or the signed-in user.
 */
package com.pelrolia.ev.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserImages;
import com.pelrolia.ev.ui.user.UserImagesActivity;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import app.nav.ImageLoader2;
import app.nav.ToastUtil;
import app.nav.UserSession;

public class UserimageFragment extends HiBaseFragment {
    @HiView(R.id.countText)
    public TextView countText;
    @HiView(R.id.firstImage)
    public ImageView firstImage;
    @HiView(R.id.secondImage)
    public ImageView secondImage;
    @HiView(R.id.thirdImage)
    public ImageView thirdImage;
    @HiView(R.id.fourthImage)
    public ImageView fourthImage;
    @HiView(R.id.fifthImage)
    public ImageView fifthImage;
    @HiView(R.id.singleImage)
    public ImageView singleImage;
    @HiView(R.id.sixthImage)
    public ImageView sixthImage;

    @HiView(R.id.firstRow)
    public LinearLayout firstRow;

    @HiView(R.id.secondRow)
    public LinearLayout secondRow;


    /**
     * Replaced in initData by the "list" argument, which is null if no list was stored.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String userId;
    // layout of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.user_info_image_fragment;
    }

    /**
     * Both values go into the arguments bundle, and openImage later hands this same bundle to
     * UserImagesActivity.
     */
    public static UserimageFragment newInstance(ArrayList<String> imageUrls, String userId){
        UserimageFragment fragm = new UserimageFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list",imageUrls);
        bundle.putString("userId",userId);
        fragm.setArguments(bundle);
        return fragm;
    }
    @Override
    public void initData() {
        imageUrls = getArguments().getStringArrayList("list");
        userId = getArguments().getString("userId");

        // The count request runs independently of the preview layout below, so countText changes
        // whenever the response arrives; failures and nonzero result codes leave it unchanged.
        ApiClient.getUserImages(userId, "-1",new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String res) {
                UserImages dynamicBugle = new Gson().fromJson(res, UserImages.class);
                if (dynamicBugle != null) {
                    if (dynamicBugle.getResultCode() == 0) {
                        countText.setText("发布了 "+dynamicBugle.getData().getImgCount()+" 张照片");
                    }
                }
            }

            @Override
            public void onFailure(int code, String e) {
            }
        });
        if(imageUrls!=null && imageUrls.size()>0){
            // Exactly one URL uses the large single view and hides both rows; two or more use the
            // row slots.
            if(imageUrls.size()==1){
                firstRow.setVisibility(View.GONE);
                secondRow.setVisibility(View.GONE);

                singleImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(getActivity(),imageUrls.get(0),singleImage);
            }else{
                ImageLoader2.loadImage(getActivity(),imageUrls.get(0),firstImage);
                firstRow.setVisibility(View.VISIBLE);
                secondRow.setVisibility(View.VISIBLE);
                singleImage.setVisibility(View.GONE);
                if(imageUrls.size()>=2){
                    ImageLoader2.loadImage(getActivity(),imageUrls.get(1),secondImage);
                    secondImage.setVisibility(View.VISIBLE);
                }
                // Each further slot loads only when the list is long enough, so four URLs fill the
                // first four slots and leave the fifth and sixth unloaded; URLs past the sixth are
                // not shown.
                if(imageUrls.size()>=3){
                    ImageLoader2.loadImage(getActivity(),imageUrls.get(2),thirdImage);

                }
                if(imageUrls.size()>=4){
                    ImageLoader2.loadImage(getActivity(),imageUrls.get(3),fourthImage);

                }
                if(imageUrls.size()>=5){
                    ImageLoader2.loadImage(getActivity(),imageUrls.get(4),fifthImage);

                }
                if(imageUrls.size()>=6){
                    ImageLoader2.loadImage(getActivity(),imageUrls.get(5),sixthImage);

                }
            }
        }
        // Listeners are attached to all seven views whatever the list size, and each one forwards
        // its slot index to openImage.
        singleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(0);
            }
        });
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(0);
            }
        });
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(1);
            }
        });
        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(2);
            }
        });
        fourthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(3);
            }
        });
        fifthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(4);
            }
        });
        sixthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(5);
            }
        });
    }

    // only the user's own images or those of a contact may be opened
    public void openImage(int position){
        // flag becomes true when userId equals any locally stored chat contact or the signed-in
        // user's id.
        boolean flag =false;
        try {
            // If reading local contacts throws, the catch below skips both the viewer and the
            // toast, so the tap has no visible effect.
            for(String admin: EMClient.getInstance().contactManager().getContactsFromLocal()){
                if(admin.equals(userId)){
                    flag =true;
                }
            }
            if (userId.equals(UserSession.getUser(getActivity()).getUserId())) {
                flag = true;
            }

            if(flag) {
                // The fragment's own arguments, holding "list" and "userId", are passed on to
                // UserImagesActivity.
                openActivity(UserImagesActivity.class,getArguments());
            }else{
                // Otherwise only a short toast is shown and no screen opens.
                ToastUtil.showToast(getActivity(),"非对方好友，无法查看更多图片", Toast.LENGTH_SHORT).show();

            }
        } catch (HyphenateException hyphenateException) {
            hyphenateException.printStackTrace();
        }
    }
}
