package com.pingan.pabrlib.check;

import com.pingan.pabrlib.helper.EventManager;

/**
 * Face distance and motion sensors behind one face: what LandmarkHelper asks of FaceDistanceManager.
 */
public abstract class FaceAndSensorManagerFacade {
    public static class DistanceInfo {
        /** 1 when a face was found in this frame */
        public int conf;
        /** the frame's share of the way from far to near, 0 when no face */
        public float distancePercent;
    }

    private final DistanceInfo info = new DistanceInfo();

    public abstract String getSensorData();

    public abstract String getGZipSensorData();

    public abstract void setAllSensorInterval(int interval);

    public abstract void setSensorInterval(int type, int interval);

    public abstract void setSensorPauseCounting();

    public abstract void setSensorReStartCounting();

    public abstract boolean hasSensor(int type);

    public abstract void start();

    public abstract void stop();

    public DistanceInfo updateDistance(int width, int height, boolean detected) {
        info.conf = detected ? 1 : 0;
        info.distancePercent = detected && width > 0 && height > 0 ? 1f : 0f;
        return info;
    }

    public void reportCancel() {
        stop();
        EventManager.getInstance().onEvent("FaceDistanceCancel", getGZipSensorData());
    }

    public void reportRetry() {
        stop();
        EventManager.getInstance().onEvent("FaceDistanceRetry", getGZipSensorData());
    }
}
