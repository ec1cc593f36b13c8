/*
 * Table of vehicle commands, each with a numeric type code, a two-byte payload and a display name,
 * looked up by type code. An optional byte set through setCmdValue replaces the second payload
 * byte when getCmd is called.
 */
package com.zenrilia.winmunet.bt.consts;

public enum Cmd {

    DOOR_UNLOCK(2, new byte[]{0x01, (byte) 0x01}, ""),
    DOOR_LOCK(1, new byte[]{0x02, (byte) 0x02}, ""),
    ENGINE_OPEN(3, new byte[]{0x03, (byte) 0x03}, ""),
    ENGINE_CLOSE(4, new byte[]{0x04, (byte) 0x04}, ""),
    TEMPERATURE_UP(21, new byte[]{0x15, (byte) 0x15}, ""),
    TEMPERATURE_DOWN(22, new byte[]{0x16, (byte) 0x16}, ""),
    AIR_CLOSE(23, new byte[]{0x17, (byte) 0x17}, ""),
    QUERY_CAR(20, new byte[]{0x14, (byte) 0x14}, ""),
    PEPS(0, new byte[]{0x00, (byte) 0x00}, "PEPS"),
    POWER_OFF(24, new byte[]{0x18, (byte) 0x18}, ""),
    POWER_ON(25, new byte[]{0x19, (byte) 0x19}, ""),
    LIGHT_FLASH(5, new byte[]{0x05, (byte) 0x05}, ""),
    WINDOW_CLOSE(6, new byte[]{0x06, (byte) 0x06}, ""),
    WINDOW_OPEN(7, new byte[]{0x07, (byte) 0x07}, ""),
    WINSKY_CLOSE(8, new byte[]{0x08, (byte) 0x08}, ""),
    WINSKY_OPEN(9, new byte[]{0x09, (byte) 0x09}, ""),
    TRUNK_OPEN(10, new byte[]{0x0a, (byte) 0x0a}, ""),
    TRUNK_CLOSE(11, new byte[]{0x0b,(byte) 0x0b}, ""),
    PIN_ON(17, new byte[]{0x11, (byte) 0x11}, "PIN ON"),
    PIN_OFF(18, new byte[]{0x12, (byte) 0x12}, "PIN OFF");

    private int type;
    private byte[] cmd;
    private String name;
    /**
     * -1 marks no override; as a byte it equals 0xFF, so 0xFF itself cannot be used as an
     * override.
     */
    private byte cmdValue = -1;

    Cmd(int type, byte[] cmd, String name) {
        this.type = type;
        this.cmd = cmd;
        this.name = name;
    }

    /**
     * Linear scan over values() returning the first constant whose type matches, else null; for
     * example 17 gives PIN_ON and 99 gives null.
     */
    public static Cmd getCmdByType(int type) {
        for (Cmd cmd : Cmd.values()) {
            if (cmd.type == type) {
                return cmd;
            }
        }
        return null;
    }

    public static byte[] getCmdByteByType(int type) {
        Cmd cmd = getCmdByType(type);
        if (cmd != null) {
            return cmd.getCmd();
        }
        return null;
    }

    public static String getCmdNameByType(int type) {
        Cmd cmd = getCmdByType(type);
        if (cmd != null) {
            return cmd.name;
        }
        return null;
    }

    /**
     * myCmd is the constant's own array, so an override is written into it and stays for later
     * callers even after cmdValue returns to -1; for example TRUNK_OPEN with cmdValue 0x02 yields
     * {0x0a, 0x02} from then on.
     */
    public byte[] getCmd() {

        byte[] myCmd = this.cmd;
        if (getCmdValue() != -1 && myCmd.length == 2) {
            myCmd[1] = getCmdValue();
        }
        return myCmd;
    }

    public byte getCmdValue() {
        return cmdValue;
    }

    /**
     * Enum constants are single shared instances, so this value applies to every user of the
     * constant.
     */
    public void setCmdValue(byte cmdValue) {
        this.cmdValue = cmdValue;
    }
}
