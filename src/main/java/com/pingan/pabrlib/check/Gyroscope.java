/*
 * Sensor controller for the device's default gyroscope; the constructor calls init so the sensor
 * is looked up before use.
 */
package com.pingan.pabrlib.check;

import android.content.Context;
import android.hardware.Sensor;

public class Gyroscope extends SensorController {

    public Gyroscope(Context context) {
        super(context);
        init();
    }

    @Override
    public void init() {
        super.init(Sensor.TYPE_GYROSCOPE);
    }
}
