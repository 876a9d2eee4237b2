/*
 * Abstract base for extra checks tied to a self-glare recording, holding the detect item, duration
 * and upload helper that subclasses share. Preview frames are ignored by default; start,
 * onRecordStart, onRecordPreStop and onRecordSuccess are native, while onRecordFailed,
 * onPostRecordSuccess and release must be implemented by each subclass.
 */
package com.pingan.pabrlib.selfglare;

import com.pingan.pabrlib.helper.GlareUploadHelper;
import com.pingan.pabrlib.model.SelfGlareDetectItem;

/**
 * 提供对数据处理并提交的接口
 */
public abstract class SelfGlareExtraDetect {

    protected final long duration;
    protected final GlareUploadHelper serverHelper;
    /**
     * Not final, unlike duration and serverHelper, so a subclass can replace the item after
     * construction.
     */
    protected SelfGlareDetectItem detect;

    public SelfGlareExtraDetect(SelfGlareDetectItem detectItem, long duration, GlareUploadHelper serverHelper) {
        this.duration = duration;
        this.serverHelper = serverHelper;
        this.detect = detectItem;
    }

    /**
     * A no-op default, so subclasses that do not inspect frames need not override it.
     */
    public void onPreviewFrame(byte[] data, int width, int height, int format) {

    }

    /**
     * 录制前准备
     */
    public native boolean start();

    /**
     * 录制开始
     */
    public native void onRecordStart();

    /**
     * 录制即将停止
     */
    public native void onRecordPreStop();

    /**
     * 录制失败
     */
    public abstract void onRecordFailed();

    /**
     * 录制成功
     */
    public native boolean onRecordSuccess();

    /**
     * 录制成功，并且录制数据提交成功
     */
    public abstract void onPostRecordSuccess();

    /**
     * 释放内部使用资源
     */
    public abstract void release();
}
