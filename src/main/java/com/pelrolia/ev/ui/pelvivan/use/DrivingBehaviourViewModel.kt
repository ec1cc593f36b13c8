/*
 * Loads driving data for the driving behaviour screens and hands results to callers through
 * LiveData and, for the rank header, a callback as well. loadRankBeat runs the score request and
 * then the tags request in sequence, merging whatever succeeded into one RankBeatTagBean.
 * loadRoutePoints fetches one trip's detail and turns its journey positions into map coordinates
 * for routePointsLiveData. Both post from request callbacks with postValue, and a complete failure
 * is posted as null.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.common.aac.vm.BaseViewModel
import com.lib.ut.util.NumberUtils
import com.blankj.utilcode.util.Utils
import com.pelrolia.ev.tbox.bean.DrivingBehaviourBean
import com.pelrolia.ev.tbox.bean.DrivingBehaviourDetailBean
import com.pelrolia.ev.tbox.bean.DrivingBehaviourScoreBean
import com.pelrolia.ev.tbox.bean.DrivingTagsBean
import com.pelrolia.ev.tbox.bean.RankBeatTagBean
import app.ui.dialog.ValueCallback2
import app.vehicle2.TboxRequests
import app.net.callback.ResultListener
import app.nav.MapUtils

class DrivingBehaviourViewModel(application: Application) : BaseViewModel(application) {
    private val drivingBehaviourListLiveData = MutableLiveData<DrivingBehaviourBean>()
    /**
     * Holds the converted track of the last requested trip, or null when the request fails or the
     * trip has no journey points.
     */
    val routePointsLiveData = MutableLiveData<ArrayList<LatLng>>()

    val rankBeatLiveData = MutableLiveData<RankBeatTagBean>()
    /**
     * Four outcomes: both succeed gives rankBeat and tags, only the score gives rankBeat alone,
     * only the tags give tags alone, and both failing gives null. Each result goes both to
     * rankBeatLiveData and to listener.
     */
    fun loadRankBeat(listener: ValueCallback2<RankBeatTagBean>) {
        TboxRequests.queryDrivingScore(object : ResultListener<DrivingBehaviourScoreBean> {
            override fun onError(code: Int, msg: String?) {
                //这里不影响加载tag
                TboxRequests.queryDrivingTags(object : ResultListener<DrivingTagsBean> {
                    override fun onError(code: Int, msg: String?) {
                        rankBeatLiveData.postValue(null)
                        listener?.onValue(null)
                    }

                    override fun onSuccess(tags: DrivingTagsBean?, msg: String?) {
                        val bean = RankBeatTagBean()
                        bean.tags = tags
                        rankBeatLiveData.postValue(bean)
                        listener?.onValue(bean)
                    }
                })
            }

            override fun onSuccess(score: DrivingBehaviourScoreBean?, msg: String?) {
                // Tags are requested only after the score returns, so the score is captured here
                // and merged with whatever the tags request yields.
                TboxRequests.queryDrivingTags(object : ResultListener<DrivingTagsBean> {
                    override fun onError(code: Int, msg: String?) {
                        val bean = RankBeatTagBean()
                        bean.rankBeat = score
                        rankBeatLiveData.postValue(bean)
                        listener?.onValue(bean)
                    }

                    override fun onSuccess(tags: DrivingTagsBean?, msg: String?) {
                        val bean = RankBeatTagBean()
                        bean.rankBeat = score
                        bean.tags = tags
                        rankBeatLiveData.postValue(bean)
                        listener?.onValue(bean)
                    }

                })

            }
        })
    }

    fun loadRoutePoints(travelId: String) {
        //查询行车报告统计数据，包含轨迹点数据信息
        TboxRequests.queryDrivingBehaviourDetail(travelId,
            object : ResultListener<DrivingBehaviourDetailBean> {
                override fun onError(code: Int, msg: String?) {
                    routePointsLiveData.postValue(null)
                }

                override fun onSuccess(bean: DrivingBehaviourDetailBean?, msg: String?) {
                    val positions = bean?.journeys
                    // A missing or empty journey list posts null rather than an empty list.
                    if (positions == null || positions.isEmpty()) {
                        routePointsLiveData.postValue(null)
                        return
                    }

                    val list = ArrayList<LatLng>()
                    // Only positions whose isValid equals the string "0" are kept; a null isValid
                    // fails TextUtils.equals and is skipped. The coordinate strings are parsed to
                    // doubles and passed longitude first to convertGpsToAmap.
                    positions.forEach { position ->
                        if (TextUtils.equals("0", position.isValid)) {
                            list.add(
                                MapUtils.convertGpsToAmap(
                                    Utils.getApp(),
                                    NumberUtils.parseDouble(position.longitude),
                                    NumberUtils.parseDouble(position.latitude)
                                )
                            )
                        }
                    }
                    // If no position qualifies, this posts an empty list, unlike the null posted
                    // for a missing list.
                    routePointsLiveData.postValue(list)
                }
            })
    }
}
