/*
 * Records head pose (yaw, pitch, roll) from face detection and readings from the linear
 * accelerometer, accelerometer and gyroscope, then packages the sensor part as JSON, optionally
 * compressed. start must run before collection: it resets cached results, creates the pose arrays
 * and starts all three sensor controllers. Until then collectionData ignores poses because
 * dataJsonArray is null. getSensorData builds the combined sensor JSON once per start and caches
 * it, and getGZipSensorData caches the compressed copy. Readings that arrive after the first call
 * therefore do not appear until the next start.
 */
package com.pingan.pabrlib.check;

import android.content.Context;

import com.pingan.pabrlib.nativeso.PoseInfo;
import com.pingan.pabrlib.util.Base64Util;
import com.pingan.pabrlib.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DetectLiveness（人脸距离，加速度，线性加速度，陀螺仪）
 */
public class FaceDistanceManager extends FaceAndSensorManagerFacade {

    private static final String TAG = "FaceDistanceManager";


    /**
     * 线性加速度
     */
    public static final int SENSOR_TYPE_LINEAR_ACCELERATION = 1;
    /**
     * 加速度
     */
    public static final int SENSOR_TYPE_ACCELEROMETER = 2;
    /**
     * 陀螺仪
     */
    public static final int SENSOR_TYPE_GYROSCOPE = 3;


    /**
     * 线性加速器
     */
    private LinearAcceleration linearAcceleration;
    /**
     * 加速器
     */
    private Acceleration acceleration;
    /**
     * 陀螺仪
     */
    private Gyroscope gyroscope;

    /**
     * Pose values and their timestamps grow in parallel: entry i of times is the millisecond time
     * of pose i. Both arrays are null until start.
     */
    private JSONArray dataJsonArray;
    private JSONArray timesJsonArray;
    private JSONObject allCollectedJsonObject = new JSONObject();

    /**
     * Null means the combined JSON has not been built since the last start.
     */
    private String allCollectedJsonString = null;
    private String allCollectedJsonGZipString = null;

    /**
     * 获取传感器数据
     *
     * @return 返回json 字符串
     */
    @Override
    public String getSensorData() {

        // Builds the result once, keyed by the type constants as strings "1", "2" and "3". Later
        // calls return the cached string unchanged.
        if (allCollectedJsonString == null) {
            try {
                // A controller without a sensor still contributes an entry, with empty arrays.
                allCollectedJsonObject.put(String.valueOf(SENSOR_TYPE_LINEAR_ACCELERATION), linearAcceleration.getCollectedJsonData());
                allCollectedJsonObject.put(String.valueOf(SENSOR_TYPE_ACCELEROMETER), acceleration.getCollectedJsonData());
                allCollectedJsonObject.put(String.valueOf(SENSOR_TYPE_GYROSCOPE), gyroscope.getCollectedJsonData());
            } catch (JSONException es) {
                Log.e(es);
            }
            allCollectedJsonString = allCollectedJsonObject.toString();
        }
        return allCollectedJsonString;
    }

    /**
     * 获取被压缩的传感器数据
     *
     * @return 被压缩的传感器数据
     */
    @Override
    public String getGZipSensorData() {
        if (null == allCollectedJsonGZipString) {
            // Compresses the cached JSON string with Base64Util.compress and caches the result
            // until the next start.
            allCollectedJsonGZipString = Base64Util.compress(getSensorData());
        }
        return allCollectedJsonGZipString;
    }

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public FaceDistanceManager(Context context) {
        linearAcceleration = new LinearAcceleration(context);
        acceleration = new Acceleration(context);
        gyroscope = new Gyroscope(context);
    }


    /**
     * 是否采集
     */
    private boolean isCollectData = true;

    /**
     * 采集人脸姿态数据
     *
     * @param poseInfo 脸部信息
     */

    public void collectionData(PoseInfo poseInfo) {
        // Drops the pose when collection is off, the pose is null, or start has not run.
        if (!isCollectData || poseInfo == null || dataJsonArray == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();


        // The test is strictly greater-than. With the 200 ms interval and a pose stored at 1000, a
        // pose at 1200 is rejected and one at 1201 is kept.
        if (currentTime - lastDetectionTime > mTimeInterval) {
            lastDetectionTime = currentTime;

            JSONObject poseJsonObject = new JSONObject();
            try {
                poseJsonObject.put("yaw", poseInfo.getYaw());
                poseJsonObject.put("pitch", poseInfo.getPitch());
                poseJsonObject.put("roll", poseInfo.getRoll());
            } catch (JSONException es) {
                Log.e(es);
            }
            dataJsonArray.put(poseJsonObject);
            timesJsonArray.put(currentTime);
        }


    }

    /**
     * Starts at zero, so the first pose is always stored; start does not reset it.
     */
    private long lastDetectionTime = 0;
    /**
     * 人脸数据采集间隔
     */
    private int mTimeInterval = 200;


    /**
     * 得到收集到本地的数据
     *
     * @return 返回本地数据
     */
    public JSONObject getCollectedJsonData() {
        // Returns only the pose arrays; getSensorData does not include them.
        JSONObject collectedJsonObject = new JSONObject();
        try {
            collectedJsonObject.put("data", dataJsonArray);
            collectedJsonObject.put("times", timesJsonArray);
        } catch (JSONException es) {
            Log.e(es);
        }
        return collectedJsonObject;
    }

    /**
     * 设置传感器监听时间间隔
     *
     * @param interval 传感器监听时间间隔
     */
    @Override
    public void setAllSensorInterval(int interval) {
        // Changes only the three sensor controllers, not the 200 ms pose interval.
        linearAcceleration.setCollectionInterval(interval);
        acceleration.setCollectionInterval(interval);
        gyroscope.setCollectionInterval(interval);
    }

    @Override
    public void setSensorInterval(int type, int interval) {
        // Unknown type values are ignored.
        switch (type) {
            case SENSOR_TYPE_LINEAR_ACCELERATION:
                linearAcceleration.setCollectionInterval(interval);
                break;
            case SENSOR_TYPE_ACCELEROMETER:
                acceleration.setCollectionInterval(interval);
                break;
            case SENSOR_TYPE_GYROSCOPE:
                gyroscope.setCollectionInterval(interval);
                break;
            default:
                break;
        }
    }


    @Override
    public void setSensorPauseCounting() {
        // 暂停传感器计时
        linearAcceleration.setSensorPause();
        // Pausing keeps the listeners registered but drops incoming readings.
        acceleration.setSensorPause();
        gyroscope.setSensorPause();
    }

    @Override
    public void setSensorReStartCounting() {
        // 重启传感器计时
        linearAcceleration.setSensorReStart();
        acceleration.setSensorReStart();
        gyroscope.setSensorReStart();
    }

    @Override
    public boolean hasSensor(int type) {
        // Unknown type values report no sensor.
        switch (type) {
            case SENSOR_TYPE_LINEAR_ACCELERATION:
                return linearAcceleration.hasSensor();
            case SENSOR_TYPE_ACCELEROMETER:
                return acceleration.hasSensor();
            case SENSOR_TYPE_GYROSCOPE:
                return gyroscope.hasSensor();
            default:
                return false;
        }
    }

    @Override
    public void start() {
        // Resetting the caches here is what lets getSensorData reflect the new session.
        allCollectedJsonObject = new JSONObject();
        allCollectedJsonString = null;
        allCollectedJsonGZipString = null;
        dataJsonArray = new JSONArray();
        timesJsonArray = new JSONArray();

        linearAcceleration.start();
        acceleration.start();
        gyroscope.start();
    }


    @Override
    public void stop() {
        // Only unregisters the listeners; collected data and cached strings are kept, so
        // getSensorData still works after stop.
        linearAcceleration.stop();
        acceleration.stop();
        gyroscope.stop();
    }
}
