package app.vehicle2;

import com.pelrolia.ev.model.ResultBean;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.tbox.param.VehicleParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 汽车 相关接口
 */
public interface VehicleApi {
    /**
     * 查询用户绑定的车辆
     */
    @POST("crm/binding/queryUserVehicles")
    Call<ResultBean<List<CarList.DataBean>>> queryUserVehicles(@Body VehicleParam vehicleParam);
}
