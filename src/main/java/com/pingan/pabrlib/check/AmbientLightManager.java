/*
 * Samples the ambient light sensor and classifies readings as dark, moderate or strong against two
 * thresholds, to decide whether lighting is unacceptable. The constructor registers the listener
 * right away. The listener always tracks the latest reading and its time. Between startCollect and
 * stopCollect it also stores classified samples, keyed by timestamp and spaced at least
 * intervalMills apart. check turns the stored samples into a verdict, getCollectData serialises
 * them, and release stops collecting and unregisters the listener.
 */
package com.pingan.pabrlib.check;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.pingan.pabrlib.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

public class AmbientLightManager {

    public final static String TAG = "AmbientLightManager";

    public static final int LIGHT_DARK = -1;
    public static final int LIGHT_MODERATE = 0;
    public static final int LIGHT_STRONG = 1;

    private final SensorManager sensorManager;
    Sensor sensor;
    /**
     * 当前光强
     */
    private float currentLight = -10000;
    private long currentLightTime = 0;
    /**
     * Zero means no reference time yet, so the next reading only sets one.
     */
    private long lastTime = 0;
    /**
     * Maps a millisecond timestamp, as a string, to a light type. Two stored readings in the same
     * millisecond would share a key, and the later one wins.
     */
    private ConcurrentHashMap<String, Integer> dataMap = new ConcurrentHashMap<>(16);

    boolean stopOnFailure = false;
    /**
     * A reading at or above the strong threshold counts as strong, and one at or below the dark
     * threshold counts as dark.
     */
    float lightStrongThresholds = 0;
    float lightDarkThresholds = 0;
    /**
     * Number of strong or dark samples check needs before it reports that verdict. Zero or a
     * negative value disables both verdicts.
     */
    int sampleQuantity = 0;
    int intervalMills = 0;

    /**
     * Set by startCollect and cleared by stopCollect; read on each sensor callback.
     */
    private boolean collecting = false;

    public AmbientLightManager(
            Context context,
            boolean stopOnFailure,
            float lightStrongThresholds,
            float lightDarkThresholds,
            int sampleQuantity,
            int intervalMills
    ) {
        this.stopOnFailure = stopOnFailure;
        this.lightStrongThresholds = lightStrongThresholds;
        this.lightDarkThresholds = lightDarkThresholds;
        this.sampleQuantity = sampleQuantity;
        this.intervalMills = intervalMills;


        sensorManager
                = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

        // getDefaultSensor returns null on devices without a light sensor. init then skips
        // registration, nothing is collected, and check returns LIGHT_MODERATE.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        init();
    }

    public void init(){
        reset();
        if(sensor != null){
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void reset(){
        dataMap.clear();
    }

    private void collectData(){
        // The first reading after startCollect only sets the reference time and is not stored.
        if(lastTime == 0L){
            lastTime = currentLightTime;
            return;
        }

        long dTime = currentLightTime - lastTime;
        // Example with intervalMills 500 and a reference at 1000: a reading at 1300 is skipped,
        // and one at 1600 is stored and becomes the new reference.
        if(dTime >= intervalMills){
            lastTime = currentLightTime;

            int lightType = LIGHT_MODERATE;
            // Dark is tested first, so with overlapping thresholds a reading in both ranges counts
            // as dark. With dark 10 and strong 1000, readings of 10, 500 and 1000 give dark,
            // moderate and strong.
            if(lightDarkThresholds >= currentLight){
                lightType = LIGHT_DARK;
            }else if(lightStrongThresholds <= currentLight){
                lightType = LIGHT_STRONG;
            }

            dataMap.put(String.valueOf(currentLightTime), lightType);
        }
    }

    public String getCollectData(){
        JSONObject jsonObject = new JSONObject();
        try{
            // "data" holds the map's toString text as a plain string, not nested JSON; "count" is
            // the number of stored samples.
            jsonObject.put("data", dataMap.toString());
            jsonObject.put("intervalMills", intervalMills);
            jsonObject.put("count", dataMap.size());
        }catch (JSONException e){
            Log.e(e);
        }
        return jsonObject.toString();
    }

    private final SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[0] of a light sensor event is the illuminance in lux.
            currentLight = event.values[0];
            currentLightTime = System.currentTimeMillis();
            if(collecting) {
                collectData();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    public void startCollect(){
        // Clearing the reference and old samples makes each collection window independent of
        // earlier ones.
        lastTime = 0;

        reset();
        collecting = true;
    }

    public void stopCollect(){
        collecting = false;

        lastTime = 0;
    }

    public void release(){
        stopCollect();
        sensorManager.unregisterListener(listener, sensor);
    }

    /**
     * Strong is checked first and wins when both counts reach sampleQuantity. With sampleQuantity
     * 3, 3 strong and 5 dark samples give LIGHT_STRONG.
     */
    public int check(){
        int darkCount = 0;
        int strongCount = 0;

        for(Integer value : dataMap.values()){
            if(value == LIGHT_DARK){
                darkCount++;
            }else if(value == LIGHT_STRONG){
                strongCount++;
            }
        }

        if(sampleQuantity > 0 && strongCount >= sampleQuantity){
            return LIGHT_STRONG;
        }

        if(sampleQuantity > 0 && darkCount >= sampleQuantity){
            return LIGHT_DARK;
        }

        return LIGHT_MODERATE;
    }
}
