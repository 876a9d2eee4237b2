/*
 * Holds the state for on-device MNN face models: a landmark model and a color model, each with its
 * own download task, plus a model list, a native model-file config, an init flag and the caller's
 * ModelInitCallback. All of the methods are native, including those that check the online config,
 * download, copy files, initialise MNN and report success or failure.
 */
package com.pingan.pabrlib.mnn;

import com.pingan.pabrlib.model.DetectModelBean;
import com.pingan.pabrlib.model.OnlineModelConfig;
import com.pingan.pabrlib.nativeso.NativeConfig;

import java.util.List;

public class ModelFileManager {

    private DetectModelBean landmarkModel;
    private DetectModelBean colorModel;

    /**
     * File names of the two models this manager handles.
     */
    public static final String MODEL_LANDMARK_NAME = "face_landmark.mnn";
    public static final String MODEL_COLOR_NAME = "face_color_detection.mnn";
    /**
     * Directory name written with a slash at both ends.
     */
    private static final String DIR_MNN_MODEL = "/face/mnn_model/";

    private List<DetectModelBean> modelList;

    /**
     * Reports a single outcome: true on success, false on failure.
     */
    public interface ModelInitCallback {
        void onResult(boolean isSuccess);
    }

    private NativeConfig.ModelFileConfig modelFileConfig = new NativeConfig.ModelFileConfig();

    /**
     * Callback passed to check, kept so the result can be reported once setup finishes.
     */
    private ModelInitCallback callback;

    /**
     * 在线模型的初始化流程
     *
     * @param onlineModelConfig 模型配置
     * @param callback          模型下载流程回调
     */
    public native void check(OnlineModelConfig onlineModelConfig, ModelInitCallback callback);

    public native void download();

    /**
     * 使用内置模型
     * 初始化本地模型mnn库
     */
    public native void initMnnLocalModel();

    /**
     * 获取mnn模型路径
     */
    public native static String getMnnDir();

    private boolean isInit;

    public native static boolean colorDetectAvailable();

    private native void copyModelFile();

    private native void setModelData();

    private native void setModelEvent();

    /**
     * 初始化mnn库
     */
    private native void initMnn();

    private native void initMnnFail();

    private native void initMnnSuccess();

    private native void initMnnDetect(NativeConfig.ModelFileConfig modelFileConfig);

    /**
     * 基础版本号
     */
    private static final String BASE_VERSION = "1.0";

    private static final String TAG = ModelFileManager.class.getName();

    private DownloadModelTask landmarkTask;//Landmark模型 下载任务
    private DownloadModelTask colorTask;//人脸砸屏 下载任务

}
