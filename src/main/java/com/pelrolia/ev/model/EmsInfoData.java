/*
 * Holds parcel tracking: data names the express carrier and expressNo and lists traces. Each trace
 * is a TraceBean with an acceptAddress, a remark and an acceptTime.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Parcel tracking answer.
 */
public class EmsInfoData {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String express;
        private String expressNo;
        /**
         * TraceBean is a sibling of DataBean inside EmsInfoData, not nested in DataBean, hence the
         * qualified type.
         */
        private List<EmsInfoData.TraceBean> traces;

        public String getExpress() {
            return express;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<EmsInfoData.TraceBean> getTraces() {
            return traces;
        }
    }

    public static class TraceBean {
        private String acceptAddress;
        private String remark;
        /**
         * Kept as a string; this class does not sort traces by it.
         */
        private String acceptTime;

        public String getAcceptAddress() {
            return acceptAddress;
        }

        public String getRemark() {
            return remark;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
