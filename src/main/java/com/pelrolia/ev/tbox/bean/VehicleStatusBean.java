/*
 * Holds one snapshot of a vehicle's reported state (doors, charging, climate, lights, tyres, seats
 * and more) as public fields, nearly all Strings, plus two source flags and two long timestamps.
 * Values stay as raw text: nothing here parses, scales or checks them, so the units and encodings
 * in the field comments are applied by whatever reads the bean. writeToParcel flattens every field
 * into a Parcel in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. Those two lists are the whole contract between writer and
 * reader, so a field added, dropped or moved on one side only shifts every later value into the
 * wrong field.
 */
package com.pelrolia.ev.tbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cloneable permits Object.clone, which copies each field value as it is; since every field is a
 * primitive or an immutable String, reassigning a field on the copy never changes the original.
 */
public class VehicleStatusBean implements Cloneable, Parcelable {

  // 数据来源
  public boolean fromApi;
  /**
   * The two source flags are independent booleans, and nothing here stops both from being true or
   * both false, so callers cannot assume exactly one of them is set.
   */
  public boolean fromBle;

  /** 车型 EX11 / E0010 */
  public String vehType;
  /** 车辆状态 0业务使能，1远程诊断使能，2业务与远程诊断使能，3车辆禁能，4欠费禁能 */
  public String vehStatus;
  /** 充电状态 Y/N/W 充电/未充/车辆空调导致 */
  public String chargeStatus;
  /** 剩余续航里程 km 最高有效位为1表示负数，例如1001表示-1 */
  public String mileage;
  /** 剩余电量 % */
  public String soc;
  /** 当前行驶里程 km */
  public String drivMileage;
  /** 百公里油耗 最近一段时间 */
  public String powerCons;
  /** 手刹状态 0-1 0弹起 1拉起 */
  public String handBreak;
  /** 网络型号 */
  public String anynetModel;

  /**
   * Coordinates are kept as text and never converted here; a null value survives parcelling
   * because Parcel.writeString accepts null and readString gives it back as null.
   */
  public String latitude;
  /**
   * Latitude is written and read immediately before longitude, so swapping either pair of calls
   * would swap the coordinates with no error raised.
   */
  public String longitude;
  // 信息最后更新时间 unix时间戳
  public long uploadTime;
  // 门锁开锁状态相关
  public String doorLock; // 门锁锁车状态 0锁车 1解锁
  public String lfbfDoor; // 左前车门状态 0关 1开
  public String rhbfDoor; // 右前车门状态 0关 1开
  public String lrbfDoor; // 左后车门状态 0关 1开
  public String rrbfDoor; // 右后车门状态 0关 1开
  public String trunkDoor; // 后备箱状态 0关 1开
  // 充电相关
  public String chargingGunStatus; // 充电枪状态 0未连接/1完全插入/2锁止
  public String remainingChargingTime; // 剩余充电时间 min
  public String batteryHealthIndex; // 电池健康度 %
  // 智能供电/保温/电池均衡
  public String intelligentPowerSupplyStatus; // 智能供电状态 0断开 1接通
  public String appKeepWarm; // app预约保温 0关闭 1开启
  public String batteryBallanceWorkStatus; // 动力电池均衡工作状态 0关闭 1开启
  // 是否开空调
  public String cirModel; // 内外循环模式 0外循环 1内循环
  public String airCondSwitch; // 空调开关 0关闭 1打开
  // 空调参数
  public String windLevel; // 鼓风机档位 0-7
  public String airCondModel; // 出风模式 0~5:吹脸/混合/吹脚/前脚分/后脚分/除霜
  public String tempCirculationMode; // 温度循环模式 0 auto 1 sync 2 out_circ 3 in_circ 4
  // text_max 5 text_norm
  public String intelligentPowerStatus; // 智能用电状态 0断开 1接通
  /**
   * Like the other state codes this is a String, so a code such as 2 arrives as the text "2" and
   * must be compared with equals rather than ==.
   */
  public String unlockStatus; // 开闭锁状态 0开锁成功 1开锁失败 2开锁中
  public String batteryVoltage; // 电池电压 mV
  public String batteryCapacity; // 电池额定容量 Ah

  // 锁车参数
  public String lockParameter; // 锁车参数 Byte1 充电口盖状态 Byte2 电机室盖状态 Byte3 车门状态 Byte4 车窗状态
  public String alarmMode; // 防盗报警状态 0报警关闭 1报警中 2报警解除
  public String engineSts; // 发动机启停状态
  public String wiperStatus; // 雨刷状态
  public String handBreakStatus; // 电子手刹状态
  public String engineHood; // 发动机盖状态
  public String lfbfWind; // LFBF_Wind 左前车窗位置信息
  public String rhbfWind; // 右前车窗位置信息
  public String lfatWind; // 左后车窗位置信息
  public String rhatWind; // 右后车窗位置信息
  public String scuttle; // 天窗状态
  // 胎压
  public String tirePressureWarm;// 轮胎压力预警
  public String lfbfPsi; // LFBF_Psi 左前轮胎气压
  public String rhbfPsi; // RHBF_Psi 右前轮胎气压
  public String lfatPsi; // LFAT_Psi 左后轮胎气压
  public String rhatPsi; // RHAT_Psi 右后轮胎气压

  // 油量（燃油车）
  public String fuelLevel;// 剩余油量 L
  public String avgFuelConsumption;// 平均油耗 L/100km
  public String fuelRollingCounter;// 燃油消耗滚动计数器 L/100km

  // 行驶状态
  public String avgSpeed;// 平均速度 km/h
  public String vehicleSpeed;// 车辆速度 km/h 原始
  public String engineSpeedNow;// 当前发动机转速 r/min
  public String gearPosition;// 挡位位置 […1-R档\2-N档\3-D档\4-P档]

  // 温度（Temperature）
  public String internalTemperatureRaw;// 室内温度
  public String externalTemperatureRaw;// 室外温度
  public String airAcRequest;// 压缩机状态

  // 空气净化
  public String airConditionFront;// 前排PM2.5实测值 μg/m3
  public String airConditionRear;// 后排PM2.5实测值 μg/m3
  public String airQualityIndex;// 空气质量指数 AQI
  public String airQualityLevel;// 空气质量等级 如1表示优
  public String anionPurify;// 负离子净化

  // 灯库
  public String parkingLight;// 位置灯状态
  public String highBeamLight;// 远光灯状态
  public String headLight;// 近光灯状态
  public String floorLight;// 脚灯状态
  public String atmosphereLight;// 氛围灯状态

  // 电机(Electromotor)
  public String chargeVoltage;// 充电电压 单位为0.1V，偏移量0：最小值为0V 范围为0V~3276.7V
  /**
   * Under the stated scale and offset, a raw count of 10050 means 10050 × 0.1 − 1000 = 5.0 A, and
   * a raw 0 means −1000 A; no conversion happens in this class.
   */
  public String chargeCurrent;// 充电电流 0.1A，偏移量为-1000A：范围为-1000A~3276.7A
  public String accelerationPedalTravel;// 加速踏板行程 0~100%
  public String highVoltagePowerStatus;// 高压电断电状态
  public String brakePedalTravel;// 制动踏板行程 范围为0%~100%

  // 温度
  public String steeringWheelHeatTemperature;// 方向盘加热温度 -40℃~49.6℃

  // 空调
  public String blowerGearStatus;// 鼓风机档位状态
  public String acWorkStatus;// 空调压缩机工作状态
  public String ptcWorkStatus;// ptc工作状态
  public String airConditionalTemperature;// 空调温度 0:16℃ 1:17℃ 2:18℃……14:30℃ ……30:44℃
  public String powerGearStatus;// 空调电源档状态
  public String acSwitchStatus;// 空调A/C开关状态
  public String ptcSwitchStatus;// 空调PTC开关状态

  // 座椅
  public String driveSeatHeatGearStatus;// 驾驶员座椅加热档位状态
  public String copilotSeatHeatGearStatus;// 副驾驶座椅加热档位状态
  public String rearSeatHeatGearStatus;// 后排座椅加热档位状态
  public String driveSeatVentilateGearStatus;// 驾驶员座椅通风档位状态
  public String copilotSeatHeatVentilateGearStatus;// 副驾驶座椅通风档位状态
  public String steeringWheelHeatStatus;// 方向盘加热状态

  // 消毒
  public String uvcSwitchStatus;// 紫外杀菌开关状态

  public String driveSeatBeltStatus;// 驾驶员安全带状态
  public String skylightStatus;// 天窗状态
  public String trickleChargeCoverStatus;// 慢充口盖状态
  public String fastChargeCoverStatus;// 快充口盖状态

  // 灯库
  public String leftTurnIndicatorStatus;// 左转指示灯状态
  public String rightTurnIndicatorStatus;// 右转指示灯状态
  public String positionLampStatus;// 位置灯状态
  public String brakeLampStatus;// 尾灯状态
  public String frontFogLampStatus;// 前雾灯状态
  public String rearFogLampStatus;// 后雾灯状态
  public String frontBumperFancyLampStatus;// 前保险杠炫酷灯状态
  public String courtesyLampStatus;// 车门内灯状态
  public String daytimeRunningLampStatus;// 日间行车灯状态
  public String domeLampStatus;// 车顶灯状态

  // 雨刷
  public String frontWiperSwitchStatus;// 前雨刷开关状态
  public String rearWiperSwitchStatus;// 后雨刷开关状态

  public String frontWashStatus;// 前头灯清洗状态
  public String rearWashStatus;// 后头灯清洗状态

  // 预约充电
  public String bookChargeStatus;// 预约设置状态
  public String targetSoc;// 目标SOC/%
  /**
   * Start and end times are separate strings in hour:minute form; nothing here checks that they
   * parse or that the end follows the start.
   */
  public String startTime;// 预约开始时间(时:分)
  public String endTime;// 预约结束时间（时:分）

  // 空调远控
  public String repidHeating;// 快速制热
  public String repidCooling;// 快速制冷
  public String greenCaBinAuto;
  public String sterilize;// 净化消毒

  public String seat;
  public String seatVen;
  public String seatSide;
  public String seatVenSide;
  public String steeringWheelHeating;// 方向盘加热状态

  public String gpsHeading;// 航向角

  public String autoSwitch;// 开关状态（空调远控）

  // 数据采集时间
  public long acquisitionTime;

  /**
   * The no-argument constructor sets nothing, so a fresh bean has both flags false, both
   * timestamps 0 and every String null; writeToParcel accepts that state as it is.
   */
  public VehicleStatusBean() {

  }

  /**
   * Returns 0 because only bytes, strings and longs are written and no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the one order the Parcel constructor reads them, and the flags argument
   * is not used. A new field needs a write here and a read at the identical position in the
   * constructor, or every value after it lands in the wrong field.
   */
  public void writeToParcel(Parcel dest, int flags) {
    // Each flag becomes one byte, 1 for true and 0 for false; the reader treats any non-zero byte
    // as true.
    dest.writeByte((byte) (this.fromApi ? 1 : 0));
    dest.writeByte((byte) (this.fromBle ? 1 : 0));
    dest.writeString(this.vehType);
    dest.writeString(this.vehStatus);
    dest.writeString(this.chargeStatus);
    dest.writeString(this.mileage);
    dest.writeString(this.soc);
    dest.writeString(this.drivMileage);
    dest.writeString(this.powerCons);
    dest.writeString(this.handBreak);
    dest.writeString(this.anynetModel);
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    // uploadTime goes in as a long between strings, so the reader must call readLong at exactly
    // this point; reading it as a string would throw every later field out of step.
    dest.writeLong(this.uploadTime);
    dest.writeString(this.doorLock);
    dest.writeString(this.lfbfDoor);
    dest.writeString(this.rhbfDoor);
    dest.writeString(this.lrbfDoor);
    dest.writeString(this.rrbfDoor);
    dest.writeString(this.trunkDoor);
    dest.writeString(this.chargingGunStatus);
    dest.writeString(this.remainingChargingTime);
    dest.writeString(this.batteryHealthIndex);
    dest.writeString(this.intelligentPowerSupplyStatus);
    dest.writeString(this.appKeepWarm);
    dest.writeString(this.batteryBallanceWorkStatus);
    dest.writeString(this.cirModel);
    dest.writeString(this.airCondSwitch);
    dest.writeString(this.windLevel);
    dest.writeString(this.airCondModel);
    dest.writeString(this.tempCirculationMode);
    dest.writeString(this.intelligentPowerStatus);
    dest.writeString(this.unlockStatus);
    dest.writeString(this.batteryVoltage);
    dest.writeString(this.batteryCapacity);
    dest.writeString(this.lockParameter);
    dest.writeString(this.alarmMode);
    dest.writeString(this.engineSts);
    dest.writeString(this.wiperStatus);
    dest.writeString(this.handBreakStatus);
    dest.writeString(this.engineHood);
    dest.writeString(this.lfbfWind);
    dest.writeString(this.rhbfWind);
    dest.writeString(this.lfatWind);
    dest.writeString(this.rhatWind);
    dest.writeString(this.scuttle);
    dest.writeString(this.tirePressureWarm);
    dest.writeString(this.lfbfPsi);
    dest.writeString(this.rhbfPsi);
    dest.writeString(this.lfatPsi);
    dest.writeString(this.rhatPsi);
    dest.writeString(this.fuelLevel);
    dest.writeString(this.avgFuelConsumption);
    dest.writeString(this.fuelRollingCounter);
    dest.writeString(this.avgSpeed);
    dest.writeString(this.vehicleSpeed);
    dest.writeString(this.engineSpeedNow);
    dest.writeString(this.gearPosition);
    dest.writeString(this.internalTemperatureRaw);
    dest.writeString(this.externalTemperatureRaw);
    dest.writeString(this.airAcRequest);
    dest.writeString(this.airConditionFront);
    dest.writeString(this.airConditionRear);
    dest.writeString(this.airQualityIndex);
    dest.writeString(this.airQualityLevel);
    dest.writeString(this.anionPurify);
    dest.writeString(this.parkingLight);
    dest.writeString(this.highBeamLight);
    dest.writeString(this.headLight);
    dest.writeString(this.floorLight);
    dest.writeString(this.atmosphereLight);
    dest.writeString(this.chargeVoltage);
    dest.writeString(this.chargeCurrent);
    dest.writeString(this.accelerationPedalTravel);
    dest.writeString(this.highVoltagePowerStatus);
    dest.writeString(this.brakePedalTravel);
    dest.writeString(this.steeringWheelHeatTemperature);
    dest.writeString(this.blowerGearStatus);
    dest.writeString(this.acWorkStatus);
    dest.writeString(this.ptcWorkStatus);
    dest.writeString(this.airConditionalTemperature);
    dest.writeString(this.powerGearStatus);
    dest.writeString(this.acSwitchStatus);
    dest.writeString(this.ptcSwitchStatus);
    dest.writeString(this.driveSeatHeatGearStatus);
    dest.writeString(this.copilotSeatHeatGearStatus);
    dest.writeString(this.rearSeatHeatGearStatus);
    dest.writeString(this.driveSeatVentilateGearStatus);
    dest.writeString(this.copilotSeatHeatVentilateGearStatus);
    dest.writeString(this.steeringWheelHeatStatus);
    dest.writeString(this.uvcSwitchStatus);
    dest.writeString(this.driveSeatBeltStatus);
    dest.writeString(this.skylightStatus);
    dest.writeString(this.trickleChargeCoverStatus);
    dest.writeString(this.fastChargeCoverStatus);
    dest.writeString(this.leftTurnIndicatorStatus);
    dest.writeString(this.rightTurnIndicatorStatus);
    dest.writeString(this.positionLampStatus);
    dest.writeString(this.brakeLampStatus);
    dest.writeString(this.frontFogLampStatus);
    dest.writeString(this.rearFogLampStatus);
    dest.writeString(this.frontBumperFancyLampStatus);
    dest.writeString(this.courtesyLampStatus);
    dest.writeString(this.daytimeRunningLampStatus);
    dest.writeString(this.domeLampStatus);
    dest.writeString(this.frontWiperSwitchStatus);
    dest.writeString(this.rearWiperSwitchStatus);
    dest.writeString(this.frontWashStatus);
    dest.writeString(this.rearWashStatus);
    dest.writeString(this.bookChargeStatus);
    dest.writeString(this.targetSoc);
    dest.writeString(this.startTime);
    dest.writeString(this.endTime);
    dest.writeString(this.repidHeating);
    dest.writeString(this.repidCooling);
    dest.writeString(this.greenCaBinAuto);
    dest.writeString(this.sterilize);
    dest.writeString(this.seat);
    dest.writeString(this.seatVen);
    dest.writeString(this.seatSide);
    dest.writeString(this.seatVenSide);
    dest.writeString(this.steeringWheelHeating);
    dest.writeString(this.gpsHeading);
    dest.writeString(this.autoSwitch);
    // acquisitionTime is the final value written, and its read must stay last in the constructor
    // as well.
    dest.writeLong(this.acquisitionTime);
  }

  /**
   * Rebuilds a bean from data laid out by writeToParcel with this same field list, consuming
   * values strictly in sequence from the parcel's current position.
   */
  public VehicleStatusBean(Parcel in) {
    // Byte back to boolean: 1 gives true and 0 gives false, matching the two writeByte calls.
    this.fromApi = in.readByte() != 0;
    this.fromBle = in.readByte() != 0;
    this.vehType = in.readString();
    this.vehStatus = in.readString();
    this.chargeStatus = in.readString();
    this.mileage = in.readString();
    this.soc = in.readString();
    this.drivMileage = in.readString();
    this.powerCons = in.readString();
    this.handBreak = in.readString();
    this.anynetModel = in.readString();
    this.latitude = in.readString();
    this.longitude = in.readString();
    // Mirrors the writeLong for uploadTime, which is the fourteenth value, after the two flag
    // bytes and eleven strings.
    this.uploadTime = in.readLong();
    this.doorLock = in.readString();
    this.lfbfDoor = in.readString();
    this.rhbfDoor = in.readString();
    this.lrbfDoor = in.readString();
    this.rrbfDoor = in.readString();
    this.trunkDoor = in.readString();
    this.chargingGunStatus = in.readString();
    this.remainingChargingTime = in.readString();
    this.batteryHealthIndex = in.readString();
    this.intelligentPowerSupplyStatus = in.readString();
    this.appKeepWarm = in.readString();
    this.batteryBallanceWorkStatus = in.readString();
    this.cirModel = in.readString();
    this.airCondSwitch = in.readString();
    this.windLevel = in.readString();
    this.airCondModel = in.readString();
    this.tempCirculationMode = in.readString();
    this.intelligentPowerStatus = in.readString();
    this.unlockStatus = in.readString();
    this.batteryVoltage = in.readString();
    this.batteryCapacity = in.readString();
    this.lockParameter = in.readString();
    this.alarmMode = in.readString();
    this.engineSts = in.readString();
    this.wiperStatus = in.readString();
    this.handBreakStatus = in.readString();
    this.engineHood = in.readString();
    this.lfbfWind = in.readString();
    this.rhbfWind = in.readString();
    this.lfatWind = in.readString();
    this.rhatWind = in.readString();
    this.scuttle = in.readString();
    this.tirePressureWarm = in.readString();
    this.lfbfPsi = in.readString();
    this.rhbfPsi = in.readString();
    this.lfatPsi = in.readString();
    this.rhatPsi = in.readString();
    this.fuelLevel = in.readString();
    this.avgFuelConsumption = in.readString();
    this.fuelRollingCounter = in.readString();
    this.avgSpeed = in.readString();
    this.vehicleSpeed = in.readString();
    this.engineSpeedNow = in.readString();
    this.gearPosition = in.readString();
    this.internalTemperatureRaw = in.readString();
    this.externalTemperatureRaw = in.readString();
    this.airAcRequest = in.readString();
    this.airConditionFront = in.readString();
    this.airConditionRear = in.readString();
    this.airQualityIndex = in.readString();
    this.airQualityLevel = in.readString();
    this.anionPurify = in.readString();
    this.parkingLight = in.readString();
    this.highBeamLight = in.readString();
    this.headLight = in.readString();
    this.floorLight = in.readString();
    this.atmosphereLight = in.readString();
    this.chargeVoltage = in.readString();
    this.chargeCurrent = in.readString();
    this.accelerationPedalTravel = in.readString();
    this.highVoltagePowerStatus = in.readString();
    this.brakePedalTravel = in.readString();
    this.steeringWheelHeatTemperature = in.readString();
    this.blowerGearStatus = in.readString();
    this.acWorkStatus = in.readString();
    this.ptcWorkStatus = in.readString();
    this.airConditionalTemperature = in.readString();
    this.powerGearStatus = in.readString();
    this.acSwitchStatus = in.readString();
    this.ptcSwitchStatus = in.readString();
    this.driveSeatHeatGearStatus = in.readString();
    this.copilotSeatHeatGearStatus = in.readString();
    this.rearSeatHeatGearStatus = in.readString();
    this.driveSeatVentilateGearStatus = in.readString();
    this.copilotSeatHeatVentilateGearStatus = in.readString();
    this.steeringWheelHeatStatus = in.readString();
    this.uvcSwitchStatus = in.readString();
    this.driveSeatBeltStatus = in.readString();
    this.skylightStatus = in.readString();
    this.trickleChargeCoverStatus = in.readString();
    this.fastChargeCoverStatus = in.readString();
    this.leftTurnIndicatorStatus = in.readString();
    this.rightTurnIndicatorStatus = in.readString();
    this.positionLampStatus = in.readString();
    this.brakeLampStatus = in.readString();
    this.frontFogLampStatus = in.readString();
    this.rearFogLampStatus = in.readString();
    this.frontBumperFancyLampStatus = in.readString();
    this.courtesyLampStatus = in.readString();
    this.daytimeRunningLampStatus = in.readString();
    this.domeLampStatus = in.readString();
    this.frontWiperSwitchStatus = in.readString();
    this.rearWiperSwitchStatus = in.readString();
    this.frontWashStatus = in.readString();
    this.rearWashStatus = in.readString();
    this.bookChargeStatus = in.readString();
    this.targetSoc = in.readString();
    this.startTime = in.readString();
    this.endTime = in.readString();
    this.repidHeating = in.readString();
    this.repidCooling = in.readString();
    this.greenCaBinAuto = in.readString();
    this.sterilize = in.readString();
    this.seat = in.readString();
    this.seatVen = in.readString();
    this.seatSide = in.readString();
    this.seatVenSide = in.readString();
    this.steeringWheelHeating = in.readString();
    this.gpsHeading = in.readString();
    this.autoSwitch = in.readString();
    // Closing read of acquisitionTime, matching the final writeLong; any value appended after it
    // in writeToParcel needs a matching read after this line.
    this.acquisitionTime = in.readLong();
  }

  /**
   * Android's unparcelling finds this field by the name CREATOR, so it has to keep that name and
   * stay public static final for the bean to be read back from a Parcel or an Intent extra.
   */
  public static final Parcelable.Creator<VehicleStatusBean> CREATOR = new Parcelable.Creator<VehicleStatusBean>() {
    @Override
    public VehicleStatusBean createFromParcel(Parcel source) {
      // Delegates to the Parcel constructor, which reads the bean's values from the source's
      // current position onward.
      return new VehicleStatusBean(source);
    }

    @Override
    public VehicleStatusBean[] newArray(int size) {
      // Returns an array of the requested size with every slot null, for Parcel to fill when it
      // reads typed arrays of beans.
      return new VehicleStatusBean[size];
    }
  };
}
