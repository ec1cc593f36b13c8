/*
 * Holds one snapshot of vehicle body, lock, tyre, power and engine feedback as mostly raw strings,
 * filled through setters and read back through getters. Most getters swap a null field for a
 * fallback, usually the "未反馈" placeholder and sometimes a numeric-looking default, so screens can
 * show text directly. A few getters add a unit or rescale the value, and others return the field
 * untouched, so null can still reach callers. Setters do no checks, so each value is formatted
 * only when it is read, not when it is stored.
 */
package bean;

import Interface.ResponeData;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Implements ResponeData, but every value arrives through the setters. The handle callback changes
 * no field and does not read its Context.
 */
public class CarState implements ResponeData{

    /**
     * These Boolean fields start as null rather than false, and their getters return them as they
     * are, so a caller that unboxes one into a boolean before it is set gets a
     * NullPointerException.
     */
    private Boolean PEPS_FL_Handle;             /*车辆左前门把手上的电容触发盖状态*/
    private Boolean PEPS_FR_Handle;             /*车辆右前门把手上的电容触发盖状态*/
    private String PEPS_SSBSwitchPress;         /*车辆启动按键上的电容触发盖状态*/
    private Boolean PEPS_FLSwitchPress;         /*车辆左前门把手微动开关接触状态*/
    private Boolean PEPS_FRSwitchPress;         /*车辆右前门把手微动开关接触状态*/
    private String PEPS_FL_Lock;
    private String PEPS_FL_Unlock;
    private String PEPS_FR_Lock;
    private String PEPS_FR_Unlock;
    private String HoodSts;         /*引擎盖状态*/
    private String DriverDoorSts;   /*车辆驾驶侧车门打开反馈状态*/
    private String PsngrDoorSts;    /*车辆副驾驶侧车门打开状态反馈*/
    private String LHRDoorSts;      /*车辆左后车门状态反馈*/
    private String RHRDoorSts;      /*车辆右后车门状态反馈*/
    private String TrunkSts;        /*车辆后备箱(尾门)打开状态反馈*/
    private String DriverDoorLockSts;/*车辆驾驶侧车门锁止状态反馈*/
    private String PsngrDoorLockSts; /*车辆副驾驶侧车门锁止状态反馈*/
    private String LHRDoorLockSts;   /*车辆左后车门锁止状态反馈*/
    private String RHRDoorLockSts;   /*车辆右后车门锁止状态反馈*/
    private String TrunkLockSts;     /*车辆后备箱(尾门)锁止状态反馈*/


    /**
     * Returned with no unit suffix, unlike TotalOdometer_km, whose getter appends "km".
     */
    private String ResidualOdometer;

    private String BrakePedalSts;/*制动踏板开关反馈*/
    private String BatteryVoltageLevel;/*车辆电池电压*/
    private String PEPS_Vincheck;/*BCM提供PEPS验证过程可获得信息*/
    private String KeyPosition;/*钥匙位置状态反馈*/
    private String FuelLevel; /*车辆燃油油位反馈值*/
    /**
     * A primitive int, so before setOilMass runs it reads as 0, and an unset level cannot be told
     * apart from a reported zero.
     */
    private int oilMass;    /*车辆油量*/
    private String EngineSts;/*发动机状态反馈*/

    private String ONRelaySts;      /*ON档继电器状态反馈*/
    private String ACCStatus;       /*ACC档位继电器状态反馈*/
    private String LFTyrePressure;  /*车辆左前轮胎压反馈*/
    private String LFTyreTemperature;  /*车辆左前轮胎温度*/
    private String RFTyrePressure;  /*车辆右前轮胎压力反馈*/
    private String RFTyreTemperature;  /*车辆右前轮胎温度*/
    private String LRTyrePressure;  /*车辆左后轮胎压力反馈*/
    private String LRTyreTemperature;  /*车辆左后轮胎温度*/
    private String RRTyrePressure;  /*车辆右后轮胎压力*/
    private String RRTyreTemperature;  /*车辆右后轮胎温度*/
    private String StartFailed;  /*启动引擎失败反馈*/
    private String ArmingFailed;  /*布防模式失败反馈*/
    private String FL_WIN_Postion;/*FL_WIN_Postion*/
    private String FR_WIN_Postion;/*FR_WIN_Postion*/
    private String RL_WIN_Postion;/*RL_WIN_Postion*/
    private String RR_WIN_Postion;/*RR_WIN_Postion*/
    private String BCMVersion;/*BCM 版本号*/
    /**
     * Read through a ternary that returns the same "未反馈" placeholder as the if-based getters use.
     */
    private String keyStatus;
    private String MotorTemperature;
    private String InstPowerConsum;
    private String TotalOdometer_km;
    private String AlarmMode;
    private String Centerlock;
    /**
     * Its getter has no fallback, so a response with no error reads as null here.
     */
    private String errorResponse;

    private float batteryVoltage = -1.0F;

    private static final int DEFAULT = 268435455;
    public static final float VOLT_AGE_MIN=11.2F;
    private static final long serialVersionUID = -5243496957206860483L;
    /**
     * Starts as an empty string, not null, so getAuthenticatte_Passcode returns "" by default and
     * gives its "00" fallback only after a caller passes null to the setter.
     */
    private String Authenticatte_Passcode = "";

    //////////////////////////Setter and Getter/////////////////////////////////////////////////

    public String getACCStatus() {
        // The fallback is chosen first and replaced only when the field is non-null. An empty
        // string is still returned as it is, because only null is tested.
        String ACCStatus1 = "未反馈";
        if(ACCStatus != null){
            ACCStatus1 = ACCStatus;
        }
        return ACCStatus1;
    }

    public String getAlarmMode() {
        String AlarmMode1 = "未反馈";
        if(AlarmMode != null){
            AlarmMode1 = AlarmMode;
        }
        return AlarmMode1;
    }

    public String getArmingFailed() {
        String ArmingFailed1 = "未反馈";
        if(ArmingFailed != null){
            ArmingFailed1 = ArmingFailed;
        }
        return ArmingFailed1;
    }

    public String getAuthenticatte_Passcode() {
        // The "00" default applies only to an explicit null, since the field itself starts as an
        // empty string.
        String Authenticatte_Passcode1 = "00";
        if(Authenticatte_Passcode != null){
            Authenticatte_Passcode1 = Authenticatte_Passcode;
        }
        return Authenticatte_Passcode1;
    }

    public String getBCMVersion() {
        String BCMVersion1 = "0.0.0.0";
        if(BCMVersion != null){
            BCMVersion1 = BCMVersion;
        }
        return BCMVersion1;
    }

    /**
     * Raw value is in hundredths of a volt.
     */
    public String getBatteryVoltageLevel() {
        // Both null and empty input give the placeholder. The empty check matters because
        // Double.parseDouble("") would throw.
        String BatteryVoltageLevel1 = "未反馈";
        if(BatteryVoltageLevel != null && !"".equals(BatteryVoltageLevel)){
            // The stored value is parsed, divided by 100 and printed with one decimal through df.
            // For example "1234" becomes 12.34, is printed as "12.3", and is returned as "12.3V".
            // Any non-numeric, non-empty text throws NumberFormatException out of this getter.
            BatteryVoltageLevel1 = df.format(Double.parseDouble(BatteryVoltageLevel)/100) +"V" ;
        }
        return BatteryVoltageLevel1;
    }

    /**
     * Returns the raw field with no fallback, so null passes through to the caller.
     */
    public String getBrakePedalSts() {
        return BrakePedalSts;
    }

    /**
     * Returns the raw field with no fallback.
     */
    public String getCenterlock() {
        return Centerlock;
    }

    public String getDriverDoorLockSts() {
        String LockSts1 = "未反馈";
        if(DriverDoorLockSts != null){
            LockSts1 = DriverDoorLockSts;
        }
        return LockSts1;
    }

    public String getDriverDoorSts() {
        String DriverDoorSts1 = "未反馈";
        if(DriverDoorSts != null){
            DriverDoorSts1 = DriverDoorSts;
        }
        return DriverDoorSts1;
    }

    public String getEngineSts() {
        String EngineSts1 = "未反馈";
        if(EngineSts != null){
            EngineSts1 = EngineSts;
        }
        return EngineSts1;
    }


    /**
     * Returns null when no error was set.
     */
    public String getErrorResponse() {
        return errorResponse;
    }

    public String getFL_WIN_Postion() {
        String FL_WIN_Postion1 = "未反馈";
        if(FL_WIN_Postion != null){
            FL_WIN_Postion1 = FL_WIN_Postion;
        }
        return FL_WIN_Postion1;
    }

    public String getFR_WIN_Postion() {
        String FR_WIN_Postion1 = "未反馈";
        if(FR_WIN_Postion != null){
            FR_WIN_Postion1 = FR_WIN_Postion;
        }
        return FR_WIN_Postion1;
    }

    public String getFuelLevel() {
        // A missing fuel level reads as "0" and not as the placeholder, so it looks like a real
        // empty-tank reading.
        String FuelLevel1 = "0";
        if(FuelLevel != null){
            FuelLevel1 = FuelLevel;
        }
        return FuelLevel1;
    }

    public String getHoodSts() {
        String HoodSts1 = "未反馈";
        if(HoodSts != null){
            HoodSts1 = HoodSts;
        }
        return HoodSts1;
    }

    public String getInstPowerConsum() {
        String InstPowerConsum1 = "未反馈";
        if(InstPowerConsum != null){
            InstPowerConsum1 = InstPowerConsum;
        }
        return InstPowerConsum1 ;
    }

    /**
     * Returns the raw field, unlike getKeyStatus, which gives a placeholder for null.
     */
    public String getKeyPosition() {
        return KeyPosition;
    }

    public String getKeyStatus() {
        // Null becomes the placeholder, and any other value, including an empty string, is
        // returned unchanged.
        return (keyStatus == null) ? "未反馈":keyStatus ;
    }

    public String getLFTyrePressure() {
        // A missing reading returns the four-letter text "null", not a null reference and not the
        // placeholder. Otherwise "Kpa" is appended, so "230" reads as "230Kpa".
        if(LFTyrePressure == null)
            return "null";
        return LFTyrePressure + "Kpa";
    }

    /*---------------补充轮胎温度----------------------*/

    public String getLFTyreTemperature() {
        // Same pattern as the pressure getters: null gives the text "null", and any other value
        // gets "℃" appended, so "25" reads as "25℃".
        if(LFTyreTemperature == null)
            return "null";
        return LFTyreTemperature + "℃";
    }

    /**
     * Returns the raw field, while the driver-side and trunk lock getters give the placeholder for
     * null.
     */
    public String getLHRDoorLockSts() {
        return LHRDoorLockSts;
    }

    public String getLHRDoorSts() {
        String DoorSts1 = "未反馈";
        if(LHRDoorSts != null){
            DoorSts1 = LHRDoorSts;
        }
        return DoorSts1;
    }

    /**
     * Follows the same null-text and "Kpa" rule as getLFTyrePressure.
     */
    public String getLRTyrePressure() {

        if (LRTyrePressure == null)
            return "null";

        return LRTyrePressure + "Kpa";
    }

    /**
     * Follows the same null-text and "℃" rule as getLFTyreTemperature.
     */
    public String getLRTyreTemperature() {

        if (LRTyreTemperature == null)
            return "null";

        return LRTyreTemperature + "℃";
    }

    public String getMotorTemperature() {
        String MotorTemperature1 = "未反馈";
        if(MotorTemperature != null){
            MotorTemperature1 = MotorTemperature;
        }
        return MotorTemperature1;
    }

    public String getONRelaySts() {
        String ONRelaySts1 = "未反馈";
        if(ONRelaySts != null){
            ONRelaySts1 = ONRelaySts;
        }
        return ONRelaySts1;
    }

    /**
     * Returns 0 when setOilMass was never called.
     */
    public int getOilMass() {
        return oilMass;
    }

    /**
     * May return null, because the Boolean field starts unset.
     */
    public Boolean getPEPS_FLSwitchPress() {
        return PEPS_FLSwitchPress;
    }

    public Boolean getPEPS_FL_Handle() {
        return PEPS_FL_Handle;
    }

    public String getPEPS_FL_Lock() {
        return PEPS_FL_Lock;
    }

    public String getPEPS_FL_Unlock() {
        return PEPS_FL_Unlock;
    }

    public Boolean getPEPS_FRSwitchPress() {
        return PEPS_FRSwitchPress;
    }

    public Boolean getPEPS_FR_Handle() {
        return PEPS_FR_Handle;
    }

    public String getPEPS_FR_Lock() {
        return PEPS_FR_Lock;
    }

    public String getPEPS_FR_Unlock() {
        return PEPS_FR_Unlock;
    }

    public String getPEPS_SSBSwitchPress() {
        return PEPS_SSBSwitchPress;
    }

    public String getPEPS_Vincheck() {
        // A null VIN-check value reads as "000", not as the placeholder.
        String PEPS_Vincheck1 = "000";
        if(PEPS_Vincheck != null){
            PEPS_Vincheck1 = PEPS_Vincheck;
        }
        return PEPS_Vincheck1;
    }

    /**
     * Returns the raw field with no placeholder, unlike getPsngrDoorSts just below.
     */
    public String getPsngrDoorLockSts() {
        return PsngrDoorLockSts;
    }

    public String getPsngrDoorSts() {
        String PsngrDoorSts1 = "未反馈";
        if(PsngrDoorSts != null){
            PsngrDoorSts1 = PsngrDoorSts;
        }
        return PsngrDoorSts1;
    }

    /**
     * Follows the same null-text and "Kpa" rule as the other tyre pressure getters.
     */
    public String getRFTyrePressure() {

        if (RFTyrePressure == null)
            return "null";

        return RFTyrePressure + "Kpa";
    }

    public String getRFTyreTemperature() {

        if (RFTyreTemperature == null)
            return "null";

        return RFTyreTemperature + "℃";
    }

    /**
     * Returns the raw field with no placeholder.
     */
    public String getRHRDoorLockSts() {
        return RHRDoorLockSts;
    }

    public String getRHRDoorSts() {
        String RHRDoorSts1 = "未反馈";
        if(RHRDoorSts != null){
            RHRDoorSts1 = RHRDoorSts;
        }
        return RHRDoorSts1;
    }

    public String getRL_WIN_Postion() {
        String RL_WIN_Postion1 = "未反馈";
        if(RL_WIN_Postion != null){
            RL_WIN_Postion1 = RL_WIN_Postion;
        }
        return RL_WIN_Postion1;
    }

    /**
     * Follows the same null-text and "Kpa" rule as the other tyre pressure getters.
     */
    public String getRRTyrePressure() {
        if (RRTyrePressure == null)
            return "null";

        return RRTyrePressure + "Kpa";
    }

    public String getRRTyreTemperature() {

        if (RRTyreTemperature == null)
            return "null";

        return RRTyreTemperature + "℃";
    }

    public String getRR_WIN_Postion() {
        String RR_WIN_Postion1 = "未反馈";
        if(RR_WIN_Postion != null){
            RR_WIN_Postion1 = RR_WIN_Postion;
        }
        return RR_WIN_Postion1;
    }

    public String getResidualOdometer() {
        String ResidualOdometer1 = "未反馈";
        if(ResidualOdometer != null){
            ResidualOdometer1 = ResidualOdometer;
        }
        return ResidualOdometer1 ;
    }

    /**
     * Returns the raw field, while getArmingFailed gives the placeholder for null.
     */
    public String getStartFailed() {
        return StartFailed;
    }

    /**
     * Null gives the placeholder. Otherwise "km" is appended, so "12500" reads as "12500km".
     */
    public String getTotalOdometer_km() {
        if (TotalOdometer_km == null)
            return "未反馈";
        return TotalOdometer_km + "km";
    }

    /**
     * Uses the same placeholder fallback as the door-open getters.
     */
    public String getTrunkLockSts() {
        String TrunkLockSts1 = "未反馈";
        if(TrunkLockSts != null){
            TrunkLockSts1 = TrunkLockSts;
        }
        return TrunkLockSts1;
    }

    public String getTrunkSts() {
        String TrunkSts1 = "未反馈";
        if(TrunkSts != null){
            TrunkSts1 = TrunkSts;
        }
        return TrunkSts1;
    }

    /**
     * Setters store the argument as they get it, with no trimming, parsing or null check. Any
     * formatting happens later, in the matching getter.
     */
    public void setACCStatus(String ACCStatus) {
        this.ACCStatus = ACCStatus;
    }

    public void setAlarmMode(String AlarmMode) {
        this.AlarmMode = AlarmMode;
    }

    public void setArmingFailed(String ArmingFailed) {
        this.ArmingFailed = ArmingFailed;
    }

    public void setAuthenticatte_Passcode(String Authenticatte_Passcode) {
        this.Authenticatte_Passcode = Authenticatte_Passcode;
    }

    public void setBCMVersion(String x) {
        BCMVersion = x;
    }

    /**
     * The value should be numeric text in hundredths of a volt or empty, because
     * getBatteryVoltageLevel parses it and would throw on other text.
     */
    public void setBatteryVoltageLevel(String bVL){
        BatteryVoltageLevel = bVL;
    }

    public void setBrakePedalSts(String BrakePedalSts) {
        this.BrakePedalSts = BrakePedalSts;
    }

    public void setCenterlock(String Centerlock) {
        this.Centerlock = Centerlock;
    }

    public void setDriverDoorLockSts(String DriverDoorLockSts) {
        this.DriverDoorLockSts = DriverDoorLockSts;
    }

    public void setDriverDoorSts(String DriverDoorSts) {
        this.DriverDoorSts = DriverDoorSts;
    }

    public void setEngineSts(String EngineSts) {
        this.EngineSts = EngineSts;
    }

    /**
     * Whatever is stored here is returned unchanged by getErrorResponse, null included.
     */
    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setFL_WIN_Postion(String FL_WIN_Postion) {
        this.FL_WIN_Postion = FL_WIN_Postion;
    }

    public void setFR_WIN_Postion(String FR_WIN_Postion) {
        this.FR_WIN_Postion = FR_WIN_Postion;
    }

    /**
     * A null set here makes getFuelLevel return "0" again.
     */
    public void setFuelLevel(String FuelLevel) {
        this.FuelLevel = FuelLevel;
    }

    public void setHoodSts(String HoodSts) {
        this.HoodSts = HoodSts;
    }

    public void setInstPowerConsum(String InstPowerConsum) {
        this.InstPowerConsum = InstPowerConsum;
    }

    public void setKeyPosition(String KeyPosition) {
        this.KeyPosition = KeyPosition;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setLFTyrePressure(String LFTyrePressure) {
        this.LFTyrePressure = LFTyrePressure;
    }

    /*---------------补充轮胎温度----------------------*/

    public void setLFTyreTemperature(String LFTyreTemperature) {
        this.LFTyreTemperature = LFTyreTemperature;
    }

    public void setLHRDoorLockSts(String LHRDoorLockSts) {
        this.LHRDoorLockSts = LHRDoorLockSts;
    }

    public void setLHRDoorSts(String LHRDoorSts) {
        this.LHRDoorSts = LHRDoorSts;
    }

    public void setLRTyrePressure(String LRTyrePressure) {
        this.LRTyrePressure = LRTyrePressure;
    }

    public void setLRTyreTemperature(String LRTyreTemperature) {
        this.LRTyreTemperature = LRTyreTemperature;
    }

    public void setMotorTemperature(String MotorTemperature) {
        this.MotorTemperature = MotorTemperature;
    }

    public void setONRelaySts(String ONRelaySts) {
        this.ONRelaySts = ONRelaySts;
    }

    /**
     * Takes a primitive int, so the level can never be reset to an unknown state once set.
     */
    public void setOilMass(int oilMass) {
        this.oilMass = oilMass;
    }

    /**
     * Accepts null, which clears the switch state back to unknown.
     */
    public void setPEPS_FLSwitchPress(Boolean PEPS_FLSwitchPress) {
        this.PEPS_FLSwitchPress = PEPS_FLSwitchPress;
    }

    public void setPEPS_FL_Handle(Boolean PEPS_FL_Handle) {
        this.PEPS_FL_Handle = PEPS_FL_Handle;
    }

    public void setPEPS_FL_Lock(String PEPS_FL_Lock) {
        this.PEPS_FL_Lock = PEPS_FL_Lock;
    }

    public void setPEPS_FL_Unlock(String PEPS_FL_Unlock) {
        this.PEPS_FL_Unlock = PEPS_FL_Unlock;
    }

    public void setPEPS_FRSwitchPress(Boolean PEPS_FRSwitchPress) {
        this.PEPS_FRSwitchPress = PEPS_FRSwitchPress;
    }

    public void setPEPS_FR_Handle(Boolean PEPS_FR_Handle) {
        this.PEPS_FR_Handle = PEPS_FR_Handle;
    }

    public void setPEPS_FR_Lock(String PEPS_FR_Lock) {
        this.PEPS_FR_Lock = PEPS_FR_Lock;
    }

    public void setPEPS_FR_Unlock(String PEPS_FR_Unlock) {
        this.PEPS_FR_Unlock = PEPS_FR_Unlock;
    }

    public void setPEPS_SSBSwitchPress(String PEPS_SSBSwitchPress) {
        this.PEPS_SSBSwitchPress = PEPS_SSBSwitchPress;
    }

    /**
     * A null set here makes getPEPS_Vincheck return "000" again.
     */
    public void setPEPS_Vincheck(String PEPS_Vincheck) {
        this.PEPS_Vincheck = PEPS_Vincheck;
    }

    public void setPsngrDoorLockSts(String PsngrDoorLockSts) {
        this.PsngrDoorLockSts = PsngrDoorLockSts;
    }

    public void setPsngrDoorSts(String PsngrDoorSts) {
        this.PsngrDoorSts = PsngrDoorSts;
    }

    public void setRFTyrePressure(String RFTyrePressure) {
        this.RFTyrePressure = RFTyrePressure;
    }

    public void setRFTyreTemperature(String RFTyreTemperature) {
        this.RFTyreTemperature = RFTyreTemperature;
    }

    public void setRHRDoorLockSts(String RHRDoorLockSts) {
        this.RHRDoorLockSts = RHRDoorLockSts;
    }

    public void setRHRDoorSts(String RHRDoorSts) {
        this.RHRDoorSts = RHRDoorSts;
    }

    public void setRL_WIN_Postion(String RL_WIN_Postion) {
        this.RL_WIN_Postion = RL_WIN_Postion;
    }

    public void setRRTyrePressure(String RRTyrePressure) {
        this.RRTyrePressure = RRTyrePressure;
    }

    public void setRRTyreTemperature(String RRTyreTemperature) {
        this.RRTyreTemperature = RRTyreTemperature;
    }

    public void setRR_WIN_Postion(String RR_WIN_Postion) {
        this.RR_WIN_Postion = RR_WIN_Postion;
    }

    public void setResidualOdometer(String ResidualOdometer) {
        this.ResidualOdometer = ResidualOdometer;
    }

    public void setStartFailed(String StartFailed) {
        this.StartFailed = StartFailed;
    }

    /**
     * Store the number without a unit, because getTotalOdometer_km appends "km" itself.
     */
    public void setTotalOdometer_km(String TotalOdometer_km) {
        this.TotalOdometer_km = TotalOdometer_km;
    }

    public void setTrunkLockSts(String TrunkLockSts) {
        this.TrunkLockSts = TrunkLockSts;
    }

    public void setTrunkSts(String TrunkSts) {
        this.TrunkSts = TrunkSts;
    }

    /**
     * Format with one decimal place, used for the battery voltage.
     */
    public DecimalFormat df = new DecimalFormat("0.0");


    /**
     * Meets the ResponeData callback contract without reading its Context or changing any field,
     * so callers must still read values through the getters.
     */
    @Override
    public void handle(Context data) {
        // nothing to handle for this response
    }


}
