/*
 * Holds OTA upgrade entries under appOtaVo, one OTAInfoBean each. Each entry combines display text
 * (description, tips, release note and failure message), the unit name and app version, and the
 * estimated duration as an int. It also carries the send time as a long and a task id string.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

public class OTAUpgradeBean {

    public List<OTAInfoBean> appOtaVo;

    public static class OTAInfoBean {
        /**
         * ota消息描述
         */
        public String otaDesc;

        /**
         * OTA 单元名称
         */
        public String otaUnitName;

        /**
         * 预计升级时长
         */
        public int durationTime;

        /**
         * 当前升级状态
         */
        public String upgradeStatus;

        /**
         * 存在升级任务的app当前版本
         */
        public String appVersion;

        /**
         * 免责声明地址
         */
        public String disclaimerAddress;

        /**
         * 发送时间
         */
        public long sendTime;

        /**
         * 温馨提示内容
         */
        public String tipsContent;

        /**
         * 温馨提示标题
         */
        public String tipsTitle;

        /**
         * 升级失败原因
         */
        public String failureMessage;

        /**
         * 任务编号
         */
        public String taskId;

        /**
         * 发布说明
         */
        public String releaseNote;
    }

}
