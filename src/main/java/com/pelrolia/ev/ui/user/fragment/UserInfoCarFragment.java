package com.pelrolia.ev.ui.user.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;

import app.nav.ImageLoader2;

/**
 * Shows one car's sale name and image. The car is passed through the constructor, not through the
 * arguments.
 */
public class UserInfoCarFragment extends HiBaseFragment {
    public  UserInfoCarFragment(){
    }
    public  UserInfoCarFragment(CarList.DataBean car){
        this.car = car;
    }
    // layout of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.user_info_car_fragment;
    }
    @HiView(R.id.carImage)
    public ImageView carImage;
    @HiView(R.id.nameText)
    public TextView nameText;

    public CarList.DataBean car;
    @Override
    public void initData() {
        // car is set only by the constructor, so it is null when the system recreates the fragment.
        if (car == null) {
            return;
        }
        nameText.setText(car.getSaleName());
        ImageLoader2.loadImage(getActivity(),car.getImgAngle(),carImage);
    }
}
