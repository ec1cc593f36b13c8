// Stand-in for the key vendor's protobuf messages (com.trustlink.virtualkey, not served): the
// virtual-key info the KDC issues (VCKINFO) and the command result the car returns (COMMAND_ORG).
// The vendor's .proto is not in the tree; these field numbers are the stand-in's own.
package com.trustlink.virtualkey;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class VKProtol {

    /** Fields: 1 thing id, 2 user id, 3 start time, 4 end time (strings), 5 permission (varint). */
    public static final class VCKINFO {

        private String thingId = "";
        private String userId = "";
        private String startTime = "";
        private String endTime = "";
        private int permission;

        public static VCKINFO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            VCKINFO info = new VCKINFO();
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1: info.thingId = in.readString(); break;
                        case 2: info.userId = in.readString(); break;
                        case 3: info.startTime = in.readString(); break;
                        case 4: info.endTime = in.readString(); break;
                        case 5: info.permission = in.readInt32(); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return info;
        }

        public String getTHINGID() {
            return thingId;
        }

        public String getUSERID() {
            return userId;
        }

        public String getSTARTTIME() {
            return startTime;
        }

        public String getENDTIME() {
            return endTime;
        }

        public int getPERMISSION() {
            return permission;
        }

        @Override
        public String toString() {
            return "VCKINFO{thingId=" + thingId + ", userId=" + userId + ", startTime=" + startTime
                    + ", endTime=" + endTime + ", permission=" + permission + "}";
        }
    }

    /** Fields: 1 sn, 2 command, 4 result (varints), 3 param, 5 extra (bytes). */
    public static final class COMMAND_ORG {

        private int sn;
        private int command;
        private ByteString param = ByteString.EMPTY;
        private int result;
        private ByteString extra = ByteString.EMPTY;

        public static COMMAND_ORG parseFrom(byte[] data) throws InvalidProtocolBufferException {
            COMMAND_ORG org = new COMMAND_ORG();
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1: org.sn = in.readInt32(); break;
                        case 2: org.command = in.readInt32(); break;
                        case 3: org.param = in.readBytes(); break;
                        case 4: org.result = in.readInt32(); break;
                        case 5: org.extra = in.readBytes(); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return org;
        }

        public int getSn() {
            return sn;
        }

        public int getCommand() {
            return command;
        }

        public ByteString getParam() {
            return param;
        }

        public int getResult() {
            return result;
        }

        public ByteString getExtra() {
            return extra;
        }
    }
}
