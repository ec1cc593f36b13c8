/*
 * Builds a vehicle health-check report from one raw check query and exposes it to the screen
 * through LiveData. loadVehicleCheck shows a loading dialog and requests the raw check. On success
 * it labels each status entry, sets its normal flag by a per-entry rule and groups the entries
 * into nine named system modules. It then posts both the grouped list and a flattened list of
 * headers with their abnormal children. On null data or error both lists are posted as null, and
 * the dialog is dismissed on every path. refreshCheck separately triggers the inherited status
 * fetch, optionally with a loading indicator.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.vehicle2.TboxRequests
import app.net.callback.ResultListener
import com.common.aac.event.LoadingDialogProperty
import com.lib.ut.util.NumberUtils
import com.pelrolia.ev.tbox.bean.VehCheckStatusBean
import com.pelrolia.ev.tbox.bean.VehicleCheckBean
import com.pelrolia.ev.tbox.bean.VehicleCheckItemBean
import com.pelrolia.ev.tbox.bean.VehicleRawCheckBean
import com.pelrolia.ev.tbox.bean.VehicleStatusBean
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel

/**
 * 整车体检 ViewModel
 */
class VehPhysicalCheckViewModel(application: Application) : VehicleViewModel(application) {

    //刷新体检数据
    fun refreshCheck(isShowLoading: Boolean) {
        // Only the loading indicator depends on the flag; fetchVehicleStatus is called in both
        // cases.
        if (isShowLoading) {
            showLoading(true, "")
        }
        fetchVehicleStatus()
    }

    //本地也使用同一类型数据展示
    val vehicleStatusLiveData: MutableLiveData<VehicleStatusBean>
        get() {
            // Returns the inherited statusLiveData instance itself, so observers of either name
            // receive the same values.
            return statusLiveData
        }

    /**
     * Grouped result with one VehicleCheckBean per system in fixed order: charging, motor,
     * battery, EPS, ABS, power, wireless, airbag, tire pressure. It is posted as null when the
     * query fails or returns no data.
     */
    val checkListLiveData = MutableLiveData<List<VehicleCheckBean>>()

    /**
     * Flattened rows from buildCheckItems, posted alongside checkListLiveData and nulled in the
     * same cases. Because it is a var, assigning a new instance would leave observers of the old
     * one without updates.
     */
    var checkItemsLiveData = MutableLiveData<ArrayList<VehicleCheckItemBean>>()

    /**
     * Set only on a non-null success, so after a failure it keeps whatever value it last held.
     */
    val collectionTimeLiveData = MutableLiveData<Long>()

    //加载车辆体检数据
    fun loadVehicleCheck() {
        // The dialog is opened before the request, and every branch of the callback posts
        // dismissDialogEvent, so it closes on success, on empty data and on error.
        uiChangeEvent.showDialogEvent().postValue(LoadingDialogProperty(true))
        TboxRequests.queryRawCheck(object : ResultListener<VehicleRawCheckBean> {

            override fun onSuccess(
                vehRawCheckBean: VehicleRawCheckBean?,
                bean: String?
            ) {
                if (vehRawCheckBean != null) {
                    // Posted before any module is built, so observers may see the new time
                    // slightly ahead of the lists.
                    collectionTimeLiveData.postValue(vehRawCheckBean.collectionTime)
                    val checkList = ArrayList<VehicleCheckBean>()

                    //充电系统
                    val vehicleCheckBean = VehicleCheckBean("充电系统")
                    val chargingLineConnectionStatus =
                        vehRawCheckBean.chargingLineConnectionStatus
                    val chargingStatus = vehRawCheckBean.chargingStatus
                    // Names and normal flags are written onto the raw bean's own status objects.
                    // Those same objects are then added as module children, so what is set here is
                    // exactly what buildCheckItems later reads.
                    chargingLineConnectionStatus?.name = "充电线连接状态"
                    val chargingLineConnectionStatusValue: String? =
                        chargingLineConnectionStatus?.value

                    // 充电相关状态均按正常处理
                    chargingLineConnectionStatus?.let {
                        // Both charging entries are marked normal whatever their value, so the
                        // charging header always ends up normal and contributes no abnormal rows.
                        it.normal = true
                    }
                    chargingStatus?.name = "充电状态"
                    chargingStatus?.value
                    chargingStatus?.let {
                        it.normal = true
                    }

                    // addChildStatus appends in call order, so the order of these calls sets the
                    // display order within the module.
                    addChildStatus(
                        vehicleCheckBean.vehChildModes,
                        vehRawCheckBean.chargingLineConnectionStatus
                    )
                    addChildStatus(vehicleCheckBean.vehChildModes, vehRawCheckBean.chargingStatus)
                    checkList.add(vehicleCheckBean)

                    //电机系统
                    val vehicleCheckBean2 = VehicleCheckBean("电机系统")
                    val motorTemperature = vehRawCheckBean.motorTemperature
                    val controllerTemperature = vehRawCheckBean.controllerTemperature
                    val motorModeFault = vehRawCheckBean.motorModeFault

                    motorTemperature?.name = "电机温度"
                    // -1000 lies outside every range checked below, so if parseInt falls back to
                    // it the entry is judged abnormal.
                    val motorTemperatureValue = NumberUtils.parseInt(motorTemperature?.value, -1000)

                    /**
                     * 温度 -40~150℃正常
                     */
                    motorTemperature?.let {
                        // Inclusive range: "150" is normal, "151" is abnormal, "-40" is normal and
                        // "-41" is abnormal.
                        if (motorTemperatureValue in -40..150) {
                            it.normal = true
                        } else {
                            it.normal = false
                        }
                    }

                    controllerTemperature?.name = "控制器温度"
                    val controllerTemperatureValue =
                        NumberUtils.parseInt(controllerTemperature?.value, -1000)

                    /**
                     * 温度
                     * -40~80℃正常（O）
                     */
                    controllerTemperature?.let {
                        // Inclusive range: "80" is normal, while "81" and "-41" are abnormal.
                        it.normal = controllerTemperatureValue in -40..80
                    }
                    motorModeFault?.name = "电机故障模式故障"
                    val motorModeFaultValue: String? = motorModeFault?.value

                    /**
                     * 正常（白）	正常1           (不是正常0)
                     */
                    motorModeFault?.let {
                        // Comparison is by string equality, so only exactly "1" is normal; null,
                        // "0" or " 1" are all abnormal.
                        it.normal = isSameValue(motorModeFaultValue, "1")
                    }
                    addChildStatus(vehicleCheckBean2.vehChildModes, vehRawCheckBean.motorTemperature)
                    addChildStatus(vehicleCheckBean2.vehChildModes, vehRawCheckBean.controllerTemperature)
                    addChildStatus(vehicleCheckBean2.vehChildModes, vehRawCheckBean.motorModeFault)
                    checkList.add(vehicleCheckBean2)

                    //电池系统
                    val vehicleCheckBean3 = VehicleCheckBean("电池系统")
                    val batteryTemperature = vehRawCheckBean.batteryTemperature
                    val batteryRunningStatus = vehRawCheckBean.batteryRunningStatus
                    val thermalRunawayAlarm = vehRawCheckBean.thermalRunawayAlarm
                    val insulationFault = vehRawCheckBean.insulationFault
                    val powerBatteryFaultAlarm = vehRawCheckBean.powerBatteryFaultAlarm
                    batteryTemperature?.name = "电池平均温度"
                    val batteryTemperatureValue =
                        NumberUtils.parseInt(batteryTemperature?.value, -1000)

                    batteryTemperature?.let {
                        // Inclusive range: "55" and "-21" are normal, while "56" and "-22" are
                        // abnormal, as is the -1000 fallback.
                        if (batteryTemperatureValue in -21..55) {
                            // -21~55℃正常（O）
                            it.normal = true
                        } else {
                            it.normal = false
                        }
                    }
                    //电池运行状态
                    batteryRunningStatus?.name = "电池运行状态"
                    val batteryRunningStatusValue: String? = batteryRunningStatus?.value

                    /**
                     * 0~10 及 13 视为正常，其余视为异常
                     */
                    batteryRunningStatus?.let {
                        // Values are matched as strings, so "11", "12", "14" or "05" are abnormal,
                        // and a null value fails every comparison.
                        it.normal = (isSameValue(batteryRunningStatusValue, "0")
                                || isSameValue(batteryRunningStatusValue, "1")
                                || isSameValue(batteryRunningStatusValue, "2")
                                || isSameValue(batteryRunningStatusValue, "3")
                                || isSameValue(batteryRunningStatusValue, "4")
                                || isSameValue(batteryRunningStatusValue, "5")
                                || isSameValue(batteryRunningStatusValue, "6")
                                || isSameValue(batteryRunningStatusValue, "7")
                                || isSameValue(batteryRunningStatusValue, "8")
                                || isSameValue(batteryRunningStatusValue, "9")
                                || isSameValue(batteryRunningStatusValue, "10")
                                || isSameValue(batteryRunningStatusValue, "13"))
                    }
                    thermalRunawayAlarm?.name = "热失控报警"
                    val thermalRunawayAlarmValue: String? = thermalRunawayAlarm?.value

                    // Normal only when the value is exactly "1"; any other value, or null, is
                    // abnormal.
                    thermalRunawayAlarm.normal = isSameValue(thermalRunawayAlarmValue, "1")
                    insulationFault?.name = "绝缘故障"
                    val insulationFaultValue: String? = insulationFault?.value

                    // Same rule as the thermal runaway entry: only "1" is normal.
                    insulationFault.normal = isSameValue(insulationFaultValue, "1")
                    powerBatteryFaultAlarm?.name = "动力蓄电池故障报警"
                    // This rule is inverted: every value except "1", including null, marks the
                    // entry normal.
                    val powerBatteryFaultAlarmValue: String? = powerBatteryFaultAlarm?.value

                    /**
                     * 正常（白）	无报警   (不是正常1)
                     */
                    powerBatteryFaultAlarm.normal = isSameValue(powerBatteryFaultAlarmValue, "1").not()

                    addChildStatus(vehicleCheckBean3.vehChildModes, vehRawCheckBean.batteryTemperature)
                    addChildStatus(vehicleCheckBean3.vehChildModes, vehRawCheckBean.batteryRunningStatus)
                    addChildStatus(vehicleCheckBean3.vehChildModes, vehRawCheckBean.thermalRunawayAlarm)
                    addChildStatus(vehicleCheckBean3.vehChildModes, vehRawCheckBean.insulationFault)
                    addChildStatus(vehicleCheckBean3.vehChildModes, vehRawCheckBean.powerBatteryFaultAlarm)
                    checkList.add(vehicleCheckBean3)

                    //EPS系统
                    val vehicleCheckBean4 = VehicleCheckBean("EPS系统")

                    val epsFaultStatus = vehRawCheckBean.epsFaultStatus
                    epsFaultStatus?.name = "EPS故障灯"
                    // Unlike most entries, the EPS lamp counts as normal only at "0".
                    val epsFaultStatusValue: String? = epsFaultStatus?.value

                    /**
                     * 正常（白）	正常0
                     */
                    epsFaultStatus.normal = isSameValue(epsFaultStatusValue, "0")

                    addChildStatus(vehicleCheckBean4.vehChildModes, vehRawCheckBean.epsFaultStatus)
                    checkList.add(vehicleCheckBean4)

                    //ABS系统
                    val vehicleCheckBean5 = VehicleCheckBean("ABS系统")

                    val absFaultLight = vehRawCheckBean.absFaultLight
                    absFaultLight?.name = "ABS故障灯"
                    // The ABS lamp counts as normal only at "2".
                    val absFaultLightValue: String? = absFaultLight?.value

                    /**
                     * 正常（白）	未使能2
                     */
                    absFaultLight.normal = isSameValue(absFaultLightValue, "2")

                    addChildStatus(vehicleCheckBean5.vehChildModes, vehRawCheckBean.absFaultLight)
                    checkList.add(vehicleCheckBean5)

                    //动力系统
                    val vehicleCheckBean6 = VehicleCheckBean("动力系统")
                    val vehicleFaultLight = vehRawCheckBean.vehicleFaultLight
                    val faultSpeedLimit = vehRawCheckBean.faultSpeedLimit
                    vehicleFaultLight?.name = "整车故障灯"
                    val vehicleFaultLightValue: String? = vehicleFaultLight?.value
                    /**
                     * 正常（白）	未使能（未选装）2
                     */
                    vehicleFaultLight.normal = isSameValue(vehicleFaultLightValue, "2")
                    faultSpeedLimit?.name = "故障限速"
                    val faultSpeedLimitValue: String? = faultSpeedLimit?.value

                    /**
                     * 正常（白）	未使能（未选装）2
                     */
                    faultSpeedLimit.normal = isSameValue(faultSpeedLimitValue, "2")
                    addChildStatus(vehicleCheckBean6.vehChildModes, vehRawCheckBean.vehicleFaultLight)
                    addChildStatus(vehicleCheckBean6.vehChildModes, vehRawCheckBean.faultSpeedLimit)
                    checkList.add(vehicleCheckBean6)

                    //无线通讯系统
                    val vehicleCheckBean7 = VehicleCheckBean("无线通讯系统")
                    val rvmLightStatus = vehRawCheckBean.rvmLightStatus
                    rvmLightStatus?.name = "RVM灯"
                    val rvmLightStatusValue: String? = rvmLightStatus?.value
                    // The RVM light counts as normal only at "1".
                    rvmLightStatus.normal = isSameValue(rvmLightStatusValue, "1")

                    addChildStatus(vehicleCheckBean7.vehChildModes, vehRawCheckBean.rvmLightStatus)
                    checkList.add(vehicleCheckBean7)

                    //安全气囊系统
                    val vehicleCheckBean8 = VehicleCheckBean("安全气囊系统")
                    val airBagFaultStatus = vehRawCheckBean.airBagFaultStatus
                    airBagFaultStatus?.name = "安全气囊故障灯"
                    val airBagFaultStatusValue: String? = airBagFaultStatus?.value
                    // The airbag fault light counts as normal only at "1".
                    airBagFaultStatus.normal = isSameValue(airBagFaultStatusValue, "1")

                    addChildStatus(vehicleCheckBean8.vehChildModes, vehRawCheckBean.airBagFaultStatus)
                    checkList.add(vehicleCheckBean8)
                    //轮胎胎压
                    val vehicleCheckBean9 = VehicleCheckBean("胎压监测系统")
                    val tpmsFaultStatus = vehRawCheckBean.tpmsFaultStatus
                    tpmsFaultStatus?.name = "胎压"
                    val tpmsFaultStatusValue: String? = tpmsFaultStatus?.value
                    // Tire pressure counts as normal only at "1".
                    tpmsFaultStatus.normal = isSameValue(tpmsFaultStatusValue, "1")
                    addChildStatus(vehicleCheckBean9.vehChildModes, vehRawCheckBean.tpmsFaultStatus)
                    checkList.add(vehicleCheckBean9)
                    // Both outputs are posted after all nine modules are built, and
                    // buildCheckItems reads the same checkList, so the grouped and flattened views
                    // share identical normal flags.
                    checkListLiveData.postValue(checkList)
                    checkItemsLiveData.postValue(buildCheckItems(checkList))
                    uiChangeEvent.dismissDialogEvent().postValue(null)
                } else {
                    // Posts null rather than an empty list, so observers must handle null to clear
                    // their view.
                    checkListLiveData.postValue(null)
                    checkItemsLiveData.postValue(null)
                    uiChangeEvent.dismissDialogEvent().postValue(null)
                }
            }

            // The error code and description are not used; the outcome is the same as a success
            // with null data.
            override fun onError(errorCode: Int, desc: String?) {
                checkListLiveData.postValue(null)
                checkItemsLiveData.postValue(null)
                uiChangeEvent.dismissDialogEvent().postValue(null)
            }
        })
    }

    /**
     * Plain append with no null or duplicate check; the order of calls is the display order.
     */
    fun addChildStatus(
        childModels: ArrayList<VehCheckStatusBean>,
        checkStatus: VehCheckStatusBean
    ) {
        childModels.add(checkStatus)
    }

    /**
     * 判断字符串内容是否一致
     */
    fun isSameValue(value: String?, expected: String?): Boolean {
        // TextUtils.equals is true when both are null. Every caller here passes a non-null literal
        // as expected, so a null value never matches.
        return TextUtils.equals(value, expected)
    }

    /**
     * 结构转换
     * @param list
     * @return
     */
    private fun buildCheckItems(list: ArrayList<VehicleCheckBean>): ArrayList<VehicleCheckItemBean> {
        // Interleaves one header row per module with only that module's abnormal children; normal
        // children are dropped. For example, battery temperature "60" with all other battery
        // entries normal yields header "电池系统" with normal=false, followed by one row "电池平均温度" with
        // normal=false.
        val addList = ArrayList<VehicleCheckItemBean>()
        // 以Header为分割线，再去添加有异常的子内容
        for (checkBean in list) {
            val headerItemBean = VehicleCheckItemBean()
            headerItemBean.name = checkBean.vehModuleName
            headerItemBean.header = true
            addList.add(headerItemBean)
            var hasError = false
            // The safe call means a null child list produces a header marked normal with no rows
            // under it.
            checkBean.vehChildModes?.forEach {
                if (!it.normal) {
                    val errorItemBean = VehicleCheckItemBean()
                    errorItemBean.normal = it.normal
                    errorItemBean.name = it.name
                    // The child's content is copied as it is held; this file never assigns
                    // content.
                    errorItemBean.content = it.content
                    errorItemBean.header = false
                    addList.add(errorItemBean)
                    // The flag only ever changes from false to true; the header's normal value is
                    // derived from it after the loop.
                    if (!hasError) {
                        hasError = true
                    }
                }
            }

            // Header 是否正常取决于其下是否有异常子项
            headerItemBean.normal = !hasError
        }
        // There is one header per module (nine from loadVehicleCheck), so the size is nine plus
        // the number of abnormal entries.
        return addList
    }
}
