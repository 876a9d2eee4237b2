/*
 * Retrofit service for three uploads: zip and video as one multipart file part, and the image as
 * the form fields txnId and image.
 */
package com.pingan.pabrlib.helper;

import com.pingan.pabrlib.http.HttpUrls;

import okhttp3.Call;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface UploadService {
    /**
     * The raw okhttp3.Call return type comes from the call adapter in BaseClients, which builds it
     * from the request.
     */
    @Multipart
    @POST(HttpUrls.UPLOAD_ZIP)
    Call uploadZip(@Part MultipartBody.Part file);

    @Multipart
    @POST(HttpUrls.UPLOAD_VIDEO)
    Call uploadVideo(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST(HttpUrls.UPLOAD_IMAGE)
    Call uploadImage(@Field("txnId") String txnId, @Field("image") String image);
}
