/*
 * Holds the dashboard text in LiveData, set once at construction so that observers receive it as
 * soon as they subscribe.
 */
package com.pelrolia.ev.ui.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }
}
