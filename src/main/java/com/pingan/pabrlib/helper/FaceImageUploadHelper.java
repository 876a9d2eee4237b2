/*
 * Posts a face image with its transaction id as form fields through the business client's
 * UploadService. The two-argument overload supplies a callback that reports success to
 * EventManager under "FaceImageUpload%s" and only logs a failure.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.OkCallBack;
import com.pingan.pabrlib.http.clients.ClientsFactory;
import com.pingan.pabrlib.model.ModelWrapper;
import com.pingan.pabrlib.model.ServerResult;
import com.pingan.pabrlib.util.Log;

/**
 * Uploads the face image of a living detection.
 */
class FaceImageUploadHelper {
    static void upload(String image, String txnId) {
        // The anonymous subclass fixes the type argument, which OkCallBack reads by reflection to
        // parse the JSON into ModelWrapper<ServerResult>.
        upload(image, txnId, new OkCallBack<ModelWrapper<ServerResult>>() {
            @Override
            public void onSuccess(ModelWrapper<ServerResult> result) {
                EventManager.getInstance().onSeverResultEvent("FaceImageUpload%s", result);
            }

            @Override
            public void onFail(String error) {
                Log.w("FaceImageUploadHelper", "upload failed: " + error);
            }
        });
    }

    static void upload(String image, String txnId, OkCallBack<ModelWrapper<ServerResult>> callback) {
        // enqueue returns at once, and the callback runs later on an OkHttp thread.
        ClientsFactory.getBusinessClients().getRetrofit().create(UploadService.class)
                .uploadImage(txnId, image).enqueue(callback);
    }
}
