/*
 * Sets up a maintenance booking form screen. initView gives each row a title string, hides its
 * leading icon, shows a right arrow and clears its content. Text-entry rows go through
 * bindEditItem and pick-only rows go through bindItem. getClickViews hands the row roots and the
 * submit button to the base activity so that taps reach onClick.
 */
package com.pelrolia.ev.ui.pelvivan.service

import android.view.View
import com.common.aac.BaseVCActivity
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityScheduleMaintenanceBinding
import com.pelrolia.ev.databinding.LayoutCommonEditItemBinding
import com.pelrolia.ev.databinding.LayoutCommonItemBinding

/**
 * 预约保养
 */
class ScheduleMaintenanceActivity : BaseVCActivity<ActivityScheduleMaintenanceBinding>() {

    override fun initTitle(): String {
        return getString(R.string.schedule_maintenance)
    }

    override fun getClickViews(): Array<View> {
        // The whole row root is registered instead of its inner views, so a tap anywhere on a row
        // counts. The vehicleType and drivingMileage rows are bound in initView but are not in
        // this array.
        return arrayOf(mViewBinding.name.root,mViewBinding.phone.root, mViewBinding.vehicle.root,
            mViewBinding.vehiclePlate.root,mViewBinding.maintenanceContent.root
            ,mViewBinding.serviceCenter.root, mViewBinding.maintenanceTime.root, mViewBinding.submitBtn)
    }

    override fun initView(contentView: View?){
        bindEditItem(mViewBinding.name,R.string.order_name)
        bindEditItem(mViewBinding.phone,R.string.order_phone)
        bindItem(mViewBinding.vehicle,R.string.order_vehicle)
        bindItem(mViewBinding.vehicleType,R.string.order_vehicle_type)
        bindEditItem(mViewBinding.vehiclePlate,R.string.order_vehicle_plate)
        bindItem(mViewBinding.maintenanceContent,R.string.maintenance_content)
        bindItem(mViewBinding.drivingMileage,R.string.driving_mileage)
        bindItem(mViewBinding.serviceCenter,R.string.service_center)
        bindItem(mViewBinding.maintenanceTime,R.string.maintenance_time)
    }

    override fun initData(contentView: View?) {
    }

    override fun onClick(view: View?) {
        when(view?.id){

        }
    }

    /**
     * Works on the non-editable row layout. Both helpers run the same steps and differ only in the
     * binding type they accept, so each row layout gets a matching overload.
     */
    fun bindItem(rowView: LayoutCommonItemBinding,resId: Int){
        rowView.icon.visibility = View.GONE
        rowView.enter.visibility = View.VISIBLE
        rowView.enter.setImageResource(R.drawable.ic_arrow_right)
        rowView.title.setText(resId)

        // The content is cleared so every row starts blank until a value is filled in.
        rowView.content.setText("")
    }
    fun bindEditItem(rowView: LayoutCommonEditItemBinding,resId: Int){
        rowView.icon.visibility = View.GONE
        rowView.enter.visibility = View.VISIBLE
        rowView.enter.setImageResource(R.drawable.ic_arrow_right)
        rowView.title.setText(resId)
       rowView.content.setText("")
    }

}
