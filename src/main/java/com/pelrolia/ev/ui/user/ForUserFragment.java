/*
 * Builds one user's profile tab from four sources: image URLs passed in the arguments, the user's
 * vehicles, the user's activity records and the home-page details for city and join days. initData
 * reads the arguments and shows the image section at once. It then starts the vehicle query, and
 * only that query's success callback starts the activity query. Each section that finds data
 * clears the shared emptyState flag and hides the empty view, and the activity callback, the last
 * step of that chain, shows the empty view again only if no section cleared the flag. The
 * home-page request runs on its own alongside this chain.
 */
package com.pelrolia.ev.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.my.MyExerciseActivity;
import com.pelrolia.ev.ui.user.fragment.UserInfoCarFragment;
import com.pelrolia.ev.ui.user.fragment.UserInfoExerciseFragment;
import com.pelrolia.ev.ui.user.fragment.UserimageFragment;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;

public class ForUserFragment extends HiBaseFragment {
    @HiView(R.id.carContainer)
    public FrameLayout carContainer;
    @HiView(R.id.imageContainer)
    public FrameLayout imageContainer;
    @HiView(R.id.exerciseContainer)
    public FrameLayout exerciseContainer;
    @HiView(R.id.exerciseTitle)
    public TextView exerciseTitle;
    @HiView(R.id.joinDays)
    public TextView joinDaysView;
    @HiView(R.id.city)
    public TextView cityView;

    /**
     * Accepts a ViewPager but keeps no reference to it; the fragment's state comes from its
     * arguments Bundle.
     */
    public ForUserFragment(ViewPager viewPager) {
    }

    public ForUserFragment() {
    }

    /**
     * Filled from the arguments in initData; activityCount stays 0 unless setActivityCount ran
     * first, and at 0 the activity section stays hidden.
     */
    public String userId;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public int activityCount = 0;

    /**
     * Stores the list under "list" and the id under "userid"; the viewPager parameter is not kept.
     * setActivityCount later adds "activityCount" to this same Bundle.
     */
    public static ForUserFragment newInstance(ArrayList<String> list,
                                              String userId,
                                              ViewPager viewPager) {
        ForUserFragment fragment = new ForUserFragment(null);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read in the last callback of the vehicle and activity chain to decide whether the empty view
     * is shown again.
     */
    private boolean  isEmptyState() {
        return emptyState;
    }

    /**
     * Starts true, and the code here only ever sets it to false, once for each section that has
     * data.
     */
    public boolean emptyState = true;

    @Override
    public void initData() {
        userId = getArguments().getString("userid");
        // An empty list leaves the image container and the empty view untouched.
        imageUrls = getArguments().getStringArrayList("list");
        // The field's current value is the default, so a count set on the field without an
        // arguments Bundle still applies.
        activityCount = getArguments().getInt("activityCount", activityCount);
        if (imageUrls.size() > 0) {
            emptyState = false;
            findViewById(R.id.machineEmptyView).setVisibility(View.GONE);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(imageContainer
                            .getId(),
                            UserimageFragment
                                    .newInstance(imageUrls, userId))
                    .commit();
        }

        ApiClient.queryUserVehicles(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                List<CarList.DataBean> beans = new Gson().fromJson(response, CarList.class).getData();
                UserInfoCarFragment fragment = null;
                // Picks the first vehicle whose binding status is 1 and ignores any later ones;
                // for statuses [0, 1, 1] the second entry is shown. With no match, the car
                // container stays empty.
                for (CarList.DataBean bean : beans) {
                    if (bean.getBindingStatus() == 1) {
                        fragment = new UserInfoCarFragment(bean);
                        break;
                    }
                }
                if (fragment != null) {
                    emptyState = false;

                    findViewById(R.id.machineEmptyView).setVisibility(View.GONE);

                    // The response can arrive after the fragment's state has been saved, when a
                    // plain commit would throw IllegalStateException.
                    getChildFragmentManager().beginTransaction().replace(carContainer.getId()
                            ,fragment).commitAllowingStateLoss();

                    // When a vehicle card is shown, the image container moves up 50 dp; dp2px
                    // converts that to pixels for the screen density.
                    imageContainer.setTranslationY(DensityUtils.dp2px(getActivity(),-50.0F));
                }

                // 车辆查询那结束后调用活动查询
                ApiClient.getActivityApplyRecords("-1", userId,
                        3,
                        new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // Whether the section shows depends on activityCount from the
                                // caller, not on this response; the raw response string goes to
                                // UserInfoExerciseFragment to render.
                                ExerciseList exerciseList = new Gson().fromJson(response, ExerciseList.class);
                                if (activityCount > 0) {
                                    emptyState = false;
                                    exerciseTitle.setVisibility(View.VISIBLE);
                                    // For example, an activityCount of 4 gives the title
                                    // "参与活动(4)".
                                    exerciseTitle.setText("参与活动(" + activityCount + ")");
                                    getChildFragmentManager().beginTransaction()
                                            .replace(exerciseContainer.getId(), UserInfoExerciseFragment.newInstance(response))
                                            .commitAllowingStateLoss();
                                    findViewById(R.id.machineEmptyView).setVisibility(View.GONE);
                                }

                                // The only place the empty view is made visible. It happens only
                                // when there are no images, no bound vehicle and activityCount is
                                // 0. If either request fails, this line never runs.
                                if (isEmptyState()){
                                    findViewById(R.id.machineEmptyView).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(int code, String response) {
                            }
                        });

            }

            @Override
            public void onError(int code, String response) {
            }
        });

        // Runs independently of the vehicle and activity chain, so it can finish before or after
        // it.
        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                UserPostBean postBean = new Gson().fromJson(response, UserPostBean.class);
                if (postBean != null) {
                    // If the data or the user is missing, the city and join-day views keep their
                    // layout defaults.
                    if (postBean.getData() == null || postBean.getData().getUser() == null) {
                        return;
                    }

                    // 查询用户主页信息
                    if (postBean.getData().getUser().getCity() == null) {
                        // The icon and the text are hidden together when there is no city.
                        findViewById(R.id.cityIcon).setVisibility(View.GONE);
                        cityView.setVisibility(View.GONE);
                    } else {
                        cityView.setText("来自" + postBean.getData().getUser().getCity());
                    }
                    joinDaysView.setText("已加入示例车友社区" + postBean.getData().getJoinDays() + "天");
                }
            }

            @Override
            public void onError(int code, String response) {
            }
        });

        // Opens MyExerciseActivity, passing this user's id under "key.user.id".
        exerciseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key.user.id", userId);
                ActivityUtils.startActivity(bundle, MyExerciseActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_for_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets the field and, when arguments exist, writes the count into them so initData's getInt
     * finds it. Returns this, so it can be chained after newInstance.
     */
    public ForUserFragment setActivityCount(int activityCount) {
        this.activityCount = activityCount;
        if (getArguments() != null) {
            getArguments().putInt("activityCount", activityCount);
        }
        return this;
    }
}
