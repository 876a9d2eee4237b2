/*
 * Static helpers that send a DataReport asynchronously through OkHttp-based clients. Send paths
 * use the business client's reportInfo, the report client's reportLogInfo, or both. On a
 * successful response each callback logs, then passes the ModelWrapper to EventManager under an
 * event key template, mostly with the check item name. Every onFail body is empty, so a failed
 * request raises no event. reportLivingFail also checks the server code: on "0" it decrypts the
 * signed payload into KJRetryCountHolder before notifying its listener. report returns the OkHttp
 * Call and releases a waiting presenter once the report is done or skipped.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.http.clients.ClientsFactory;
import com.pingan.pabrlib.listener.LivingFailReportListener;
import com.pingan.pabrlib.model.DataReport;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.presenter.BaseFaceDetectPresenter;
import com.pingan.pabrlib.util.EncryptUtil;
import com.pingan.pabrlib.util.Log;

import okhttp3.Call;

import org.json.JSONObject;

public class ReportHelper {

    private static final String TAG = "ReportHelper";

    public static void reportInfo(final DataReport data) {
        ClientsFactory.getBusinessClients().reportInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                Log.d(TAG, data.checkItem + " report data success");
                // The server result goes to EventManager under a key template plus the check item
                // name, so subscribers can tell reports apart.
                EventManager.getInstance().onSeverResultEvent("%sReportInfo%s", serverResult, data.getCheckItemName());
            }

            @Override
            public void onFail(String msg) {
            }

        });
    }

    public static void reportLog(final DataReport data) {
        // A null report is dropped silently, with no request and no event.
        if (data == null) {
            return;
        }
        ClientsFactory.getReportClients().reportLogInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                Log.d(TAG, data.getCheckItemName() + " report log data");
                EventManager.getInstance().onSeverResultEvent("%sReportLogInfo%s", serverResult, data.getCheckItemName());
            }

            @Override
            public void onFail(String msg) {
            }

        });
    }

    public static void reportLivingFailedImage(final DataReport data) {
        if (data == null) {
            return;
        }
        // Uses the same log endpoint as reportLog, but its event key is fixed and carries no check
        // item name.
        ClientsFactory.getReportClients().reportLogInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                Log.d(TAG, data.getCheckItemName() + " report log data");
                EventManager.getInstance().onSeverResultEvent("LivingFailedImageReportLogInfo%s", serverResult);
            }

            @Override
            public void onFail(final String msg) {
            }

        });
    }

    public static void reportLivingFail(final DataReport data, final LivingFailReportListener listener) {
        if (data == null) {
            return;
        }
        ClientsFactory.getReportClients().reportLogInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                Log.d(TAG, data.getCheckItemName() + " report log data： " + serverResult.toString());
                EventManager.getInstance().onSeverResultEvent("%sReportLogInfo%s", serverResult,
                        data.getCheckItemName());
                // Only code "0" counts as success. The retry count is stored before
                // listener.onSuccess, so the listener already sees the updated KJRetryCountHolder.
                // Any other code calls listener.onFail, and a transport failure calls neither. The
                // listener must be non-null once a response arrives.
                if ("0".equals(serverResult.code)) {
                    getAvailableCount(serverResult);
                    listener.onSuccess();
                } else {
                    listener.onFail();

                }

            }

            @Override
            public void onFail(String msg) {
            }

        });
    }

    /**
     * Leaves the stored count unchanged when the model or dataSign is null, or when decryption or
     * JSON parsing throws, because every exception is caught and logged. Otherwise the decrypted
     * text is parsed as JSON. For example, {"availableCount":2} stores 2, and {} stores 0 through
     * the optInt default.
     */
    public static void getAvailableCount(ModelWrapper<ServerResult> serverResultModelWrapper) {

        try {
            ServerResult serverResult = serverResultModelWrapper.model;
            if (serverResult == null || serverResult.dataSign == null) {
                return;
            }
            String dataSign = serverResult.dataSign;
            String priKey =
                    "YOUR_PRIVATE_KEY";
            String data = EncryptUtil.asymmetricDecrypt(priKey, dataSign);
            Log.d(TAG, "getAvailableCount data: " + data);
            JSONObject jsonObject = new JSONObject(data);
            int availableCount = jsonObject.optInt("availableCount", 0);
            KJRetryCountHolder.getInstance().setCount(availableCount);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public static Call report(final BaseFaceDetectPresenter presenter, final DataReport data, int uploadCountIfNeed) {
        // Both conditions are needed to send. With uploadCountIfNeed 0, or a null report, nothing
        // is sent and null is returned.
        if (uploadCountIfNeed > 0 && data != null) {
            // The returned Call lets the caller cancel the in-flight report.
            // presenter.doneIfWaitFor runs only if the request succeeds.
            return ClientsFactory.getBusinessClients().reportInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
                @Override
                public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                    Log.d(TAG, data.checkItem + " report data success");
                    EventManager.getInstance().onSeverResultEvent("%sReportInfo%s", serverResult, data.getCheckItemName());
                    if (presenter != null) {
                        presenter.doneIfWaitFor();
                    }
                }

                @Override
                public void onFail(String msg) {
                }

            });
        } else {
            Log.d(TAG, "report data invalidate");
            // The skipped path releases the presenter immediately, so a waiting presenter is
            // unblocked whether or not anything was uploaded.
            if (presenter != null) {
                presenter.doneIfWaitFor();
            }
            return null;
        }
    }

    public static void failReport(final DataReport data) {
        if (data == null) {
            return;
        }
        Log.d(TAG, "cancel report");
        // The same report goes to the log endpoint and then to the business endpoint. Both are
        // asynchronous, so their callbacks can complete in either order.
        reportLog(data);
        ClientsFactory.getBusinessClients().reportInfo(data, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> serverResult) {
                Log.d(TAG, data.getCheckItemName() + " report data failed : ");
                EventManager.getInstance().onSeverResultEvent("%sReportInfo%s", serverResult, data.getCheckItemName());
            }

            @Override
            public void onFail(String msg) {
            }

        });
    }
}
