/*
 * Read-only holder for the manual review's settings. Every private field has a getter, and the
 * class has no setter or constructor, so nothing here assigns them. They stay null until they are
 * filled from outside. hiddenScanBtn is the exception: it is public and has no getter. MsgChannel
 * nests two identifiers under the same getter-only rule.
 */
package com.pingan.pabrlib.manual;

/**
 * Parameters of the manual (video) review, as the server sends them.
 */
public class ManualReviewParams {
    private MsgChannel msgChannel;
    /**
     * Flag-like values such as isHiddenAllBtn, useHungupRemind and isMobileNetWorkTips are
     * Strings, not booleans, so callers must compare text and handle null.
     */
    private String channelId, channelScene, authKey, flowtype, areaId, queueId, getConfigUrl, cameraType,
            isHiddenAllBtn, lbId, prepostion, uiCustom, useHungupRemind, isMobileNetWorkTips, liveRecordChallengeTypes;
    public String hiddenScanBtn;

    /**
     * getMsgChannel returns null until this nested object is set; its two getters return null the
     * same way.
     */
    public static class MsgChannel {
        private String businessJnlNo;
        private String prdId;

        public String getBusinessJnlNo() {
            return businessJnlNo;
        }

        public String getPrdId() {
            return prdId;
        }
    }

    public MsgChannel getMsgChannel() {
        return msgChannel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelScene() {
        return channelScene;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getFlowtype() {
        return flowtype;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getGetConfigUrl() {
        return getConfigUrl;
    }

    public String getCameraType() {
        return cameraType;
    }

    public String getIsHiddenAllBtn() {
        return isHiddenAllBtn;
    }

    public String getLbId() {
        return lbId;
    }

    public String getPrepostion() {
        return prepostion;
    }

    public String getUiCustom() {
        return uiCustom;
    }

    public String getUseHungupRemind() {
        return useHungupRemind;
    }

    public String getIsMobileNetWorkTips() {
        return isMobileNetWorkTips;
    }

    public String getLiveRecordChallengeTypes() {
        return liveRecordChallengeTypes;
    }
}
