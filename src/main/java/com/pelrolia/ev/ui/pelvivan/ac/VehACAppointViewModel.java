/*
 * Sends the requests behind the air-conditioning appointment screens and publishes their replies
 * as one-shot events for the host activity to route. List queries and queryAppointDepend go
 * through TboxRequests and post to appointListData and appointDependData. Add, edit and delete go
 * through RemoteCommands with a callback from buildRemoteCallback, whose results the activity
 * reads from getCommandResultLiveData.
 */
package com.pelrolia.ev.ui.pelvivan.ac;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.aac.event.SingleLiveEvent;
import com.pelrolia.ev.tbox.bean.ACAppointListTimer;
import com.pelrolia.ev.tbox.bean.AppointmentDependBean;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;

import java.util.List;

import app.net.callback.ResultListener;
import app.view.picker.RepeatPicker;
import app.vehicle2.RemoteCommands;
import app.vehicle2.TboxRequests;

public class VehACAppointViewModel extends VehicleViewModel {

    public SingleLiveEvent<ACAppointListTimer> appointListData = new SingleLiveEvent<>();
    public SingleLiveEvent<AppointmentDependBean> appointDependData = new SingleLiveEvent<>();

    public VehACAppointViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * An error and a successful reply without data both post a bean built from "0" and the
     * message, so observers always receive a non-null bean.
     */
    public void queryAppointDepend(
            int hour, int minute, int airMode, int repeatType, List<Integer> weekList) {
        TboxRequests.submitAppointment(hour, minute, airMode, repeatType, weekList,
                new ResultListener<AppointmentDependBean>() {

                    @Override
                    public void onError(int code, String msg) {
                        appointDependData.postValue(
                                new AppointmentDependBean(String.valueOf(0), msg));
                    }

                    @Override
                    public void onSuccess(AppointmentDependBean data, String msg) {
                        if (data == null) {
                            appointDependData.postValue(
                                    new AppointmentDependBean(String.valueOf(0), msg));
                            return;
                        }
                        appointDependData.postValue(data);
                    }
                });
    }

    /**
     * The repeat type is sent with the schedule and is also mapped through
     * RepeatPicker.getCodeForOption to label the result callback.
     */
    public void addAppoint(int hour, int minute, int repeatType, List<Integer> weekList) {
        String logMessage = "增加空调预约 airMode=" + repeatType;
        RemoteCommands.sendSchedule(hour, minute, repeatType, weekList,
                buildRemoteCallback(RepeatPicker.getCodeForOption(repeatType)));
    }

    public void deleteAppoint(int taskIdAir) {
        RemoteCommands.cancelSchedule(taskIdAir, buildRemoteCallback(""));
    }

    /**
     * Uses the same callback mapping as addAppoint. The state flag carries the enabled value that
     * the list's toggle flips.
     */
    public void editAppoint(int taskIdAir, int hour, int minute, int repeatType,
            boolean state, List<Integer> week) {
        String logMessage = "编辑空调预约 airMode=" + repeatType;
        RemoteCommands.sendScheduleTimer(hour, minute, repeatType,
                week, taskIdAir, state,
                buildRemoteCallback(RepeatPicker.getCodeForOption(repeatType)));
    }

    public void queryAppointList() {
        // A failure posts null, so the list fragment clears its rows instead of keeping the
        // previous ones.
        TboxRequests.queryAppointmentTimers(new ResultListener<ACAppointListTimer>() {
            @Override
            public void onError(int code, String msg) {
                appointListData.postValue(null);
            }

            @Override
            public void onSuccess(ACAppointListTimer data, String msg) {
                appointListData.postValue(data);
            }
        });
    }
}
