/*
 * Base for a single device sensor. Subclasses pick the sensor type through init(int), and readings
 * are stored as x, y, z objects in one JSON array with millisecond timestamps in a parallel array.
 * start clears the buffers and registers at SENSOR_DELAY_GAME rate, and stop unregisters but keeps
 * the data. Pausing drops readings without unregistering. Stored readings are at least
 * mTimeInterval milliseconds apart.
 */
package com.pingan.pabrlib.check;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.pingan.pabrlib.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器抽象类,基于传感器的可以继承该方法，传感器可进行自定义扩展.
 */
public abstract class SensorController implements SensorEventListener {
    private Context context;
    private Sensor sensor;
    private SensorManager sensorManager;
    /**
     * 记录上次传感器采集数据点的时间
     */
    private long lastTime = 0;
    private JSONObject xyzJsonObject = new JSONObject();
    private JSONArray dataJsonArray = new JSONArray();
    private JSONArray timesJsonArray = new JSONArray();
    private JSONObject dataJsonObject = new JSONObject();

    public SensorController(Context context) {
        this.context = context;
    }

    /**
     * 是否暂停采集
     */
    private boolean isSensorPause = false;

    /**
     * 判断是否能获取到传感器数据
     *
     * @return 是否能获取到传感器
     */
    public boolean hasSensor() {
        // False when the device lacks this sensor type or init has not yet run.
        return sensor != null;
    }

    public abstract void init();

    public void init(int sensorType) {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // Returns null when the device lacks this type; startSensor and stopSensor then do
        // nothing.
        sensor = sensorManager.getDefaultSensor(sensorType);
    }


    /**
     * 传感器数据采集
     */
    public void collectionData(double x, double y, double z) {
        // 程序中的mTimeInterval控制每次传感器的采集间隔
        if (isSensorPause) {
            return;
        }
        // A fresh object for each reading keeps stored entries distinct. Reusing one object would
        // make every array slot point at the same values.
        xyzJsonObject = new JSONObject();
        long currentTime = System.currentTimeMillis();

        // The test is strictly greater-than and lastTime starts at 0, so the first reading is
        // always stored. With interval 200 and a reading stored at 5000, one at 5200 is dropped
        // and one at 5201 is kept.
        if (currentTime - lastTime > mTimeInterval) {
            lastTime = currentTime;
            try {
                xyzJsonObject.put("x", x);
                xyzJsonObject.put("y", y);
                xyzJsonObject.put("z", z);
            } catch (JSONException es) {
                Log.e(es);
            }
            dataJsonArray.put(xyzJsonObject);
            timesJsonArray.put(currentTime);
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 获取收集到的数据array
     *
     * @return 收集到的传感器数据array
     */
    public JSONObject getCollectedJsonData() {
        // The arrays are put by reference into a reused object, so readings arriving after this
        // call still show up in the returned object.
        try {
            dataJsonObject.put("data", dataJsonArray);
            dataJsonObject.put("times", timesJsonArray);
        } catch (JSONException es) {
            Log.e(es);
        }
        return dataJsonObject;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Reads three values, which accelerometer, linear-acceleration and gyroscope events all
        // provide.
        collectionData(event.values[0], event.values[1],
                event.values[2]);
    }

    /**
     * 传感器数据采集间隔
     */
    private int mTimeInterval = 200;


    /**
     * 设置传感器监听时间间隔
     *
     * @param interval 设置传感器监听时间间隔
     */
    public void setCollectionInterval(int interval) {
        // No validation is done. With 0, every reading in a later millisecond than the last stored
        // one is kept.
        mTimeInterval = interval;
    }

    /**
     * 暂停传感器数据采集
     */
    public void setSensorPause() {
        // Pausing does not reset lastTime, so the first reading after restart is kept only if the
        // interval has passed.
        isSensorPause = true;
    }

    /**
     * 重启传感器数据采集
     */
    public void setSensorReStart() {
        isSensorPause = false;
    }

    /**
     * 注册传感器监听事件
     */
    public void startSensor() {
        if (sensor != null) {
            // Registers this object as the listener, so each event flows through onSensorChanged
            // into collectionData.
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }


    }

    /**
     * 反注册传感器监听事件
     */
    public void stopSensor() {
        if (sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }


    /**
     * 开始监听传感器事件
     */
    public void start() {
        // 初始化数据收集容器
        xyzJsonObject = new JSONObject();
        // New containers rather than cleared ones, so an object returned earlier by
        // getCollectedJsonData keeps the previous session's data.
        dataJsonArray = new JSONArray();
        timesJsonArray = new JSONArray();
        dataJsonObject = new JSONObject();

        // 设置上次采集数据时间为0
        lastTime = 0;

        // 开始传感器监听.
        startSensor();

    }


    /**
     * 停止传感器监听
     */
    public void stop() {
        // Only unregisters; the collected arrays remain available to getCollectedJsonData.
        stopSensor();
    }
}
