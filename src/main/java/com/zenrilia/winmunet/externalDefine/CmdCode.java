/*
 * The KeyCode annotation is used only as a namespace for command-key String constants. It declares
 * no members, so applying it sets nothing. Every value spells out its own field name except the
 * one noted below. Code that compares received strings must therefore match the value, not the
 * field name. The values come in three groups of different letter case, and the comparisons are
 * case-sensitive.
 */
package com.zenrilia.winmunet.externalDefine;

public class CmdCode {
    public @interface KeyCode {
        String POWER_ON_OFF = "POWER_ON_OFF";
        String STEERING_WHEEL_HEATING = "STEERING_WHEEL_HEATING";
        String SEAT_HEATING = "SEAT_HEATING";
        String SEAT_VEN = "SEAT_VEN";
        String SECNE_CTRL = "SECNE_CTRL";
        String CAB_OVERHEAT_PROTECTION_MODE = "CAB_OVERHEAT_PROTECTION_MODE";
        String TRUNK_DOOR = "TRUNK_DOOR";
        String WINDOW_ALL = "WINDOW_ALL";
        String DEFROSTING = "DEFROSTING";
        String AIR_CONDITION_LEVEL = "AIR_CONDITION_LEVEL";
        String AIR_CONDITION_CTRL_MODE = "AIR_CONDITION_CTRL_MODE";
        String CANCEL_CHARGE = "CANCEL_CHARGE";
        String CHARGE_NOW = "CHARGE_NOW";
        /**
         * Here the field name and its value differ: CHARGETYPE holds "CHARGE_TYPE", so a match
         * against the text "CHARGETYPE" finds nothing.
         */
        String CHARGETYPE = "CHARGE_TYPE";
        String ELE_LOCK_CHARGING_PORT_CONTROL = "ELE_LOCK_CHARGING_PORT_CONTROL";
        String MANUALAIR_TIMELY = "MANUALAIR_TIMELY";
        String AUTOAIR_TIMELY = "AUTOAIR_TIMELY";
        String GREENCABIN_MANUAL = "GREENCABIN_MANUAL";
        String GREENCABIN_AUTO = "GREENCABIN_AUTO";
        String POWER_PHEV = "POWER_PHEV";
        String STERILIZE = "STERILIZE";
        String LIGHT_SHOW_MODEL = "LIGHT_SHOW_MODEL";
        String REMOTE_DOG_MODE = "REMOTE_DOG_MODE";
        String REMOTE_SENTINE_MODE = "REMOTE_SENTINE_MODE";
        String REMOTE_FRAGRANCE = "REMOTE_FRAGRANCE";
        String REMOTE_CAMPING_MODE = "REMOTE_CAMPING_MODE";
        String EXAM_CHECKUP = "EXAM_CHECKUP";
        String REMOTE_CABIN_CLEANING = "REMOTE_CABIN_CLEANING";

        /**
         * Camel-case values start here; "keepWarm" is a different key from an upper-case form such
         * as "KEEP_WARM".
         */
        String keepWarm = "keepWarm";
        String powerSupply = "powerSupply";
        String highTempKillGerms = "highTempKillGerms";
        String airConditionerClean = "airConditionerClean";
        String batteryEqualization = "batteryEqualization";

        /**
         * These are mixed case again, and the last two return to upper snake case; each value
         * still equals its field name exactly.
         */
        String StartVehicle = "StartVehicle";
        String DoorLock = "DoorLock";
        String FindCar = "FindCar";
        String Light = "Light";
        String AirConditioner = "AirConditioner";
        String AirPurifier = "AirPurifier";
        String WinSkylight = "WinSkylight";
        String CAMERA_VSIR = "CAMERA_VSIR";
        String Fortification = "Fortification";
        String LightShow = "LightShow";
        String AutoAirConditioner = "AutoAirConditioner";
        String quickWarmUp = "quickWarmUp";
        String quickCoolDown = "quickCoolDown";
        String receiveVisitors = "receiveVisitors";
        String quickGoHome = "quickGoHome";
        String REMOTE_VALET_MODE = "REMOTE_VALET_MODE";
        String REMOTE_DEFENSE_MODE = "REMOTE_DEFENSE_MODE";
    }
}
