/*
 * Shows a three-column grid of exercise entries decoded from a JSON string that newInstance stores
 * in the fragment arguments.
 */
package com.pelrolia.ev.ui.user.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.user.adapter.UserExerciseAdapter;

public class UserInfoExerciseFragment extends HiBaseFragment {
    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Passing the data as a JSON string in the arguments lets it survive the fragment being
     * recreated, because the bundle is restored while fields are not.
     */
    public static UserInfoExerciseFragment newInstance(String json){
        Bundle bundle =new Bundle();
        bundle.putString("json",json);
        UserInfoExerciseFragment fragm = new UserInfoExerciseFragment();

        fragm.setArguments(bundle);
        return fragm;
    }
    public ExerciseList exerciseList ;
    // layout of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.user_info_exercise_fragment;
    }
    public UserExerciseAdapter adapter;
    @Override
    public void initData() {
        String json = getArguments().getString("json");
        // Gson decodes the JSON again on each initData call, and its data list fills the adapter
        // before the adapter is attached.
        exerciseList = new Gson().fromJson(json, ExerciseList.class);

        // Three columns per row, so seven entries fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager  =  new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserExerciseAdapter(getActivity());
        adapter.replaceData(exerciseList.getData());
        recyclerView.setAdapter(adapter);
    }
}
