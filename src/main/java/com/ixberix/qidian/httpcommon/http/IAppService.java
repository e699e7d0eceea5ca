/*
 * Declares generic Retrofit calls whose target URL is passed on each call, so one service instance
 * can reach any endpoint in API. Every method returns an RxJava Observable of BaseEntity wrapping
 * a raw JsonElement, which leaves parsing of the payload to the caller.
 */
package com.ixberix.qidian.httpcommon.http;

import com.ixberix.qidian.httpcommon.base.BaseEntity;
import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The two postCommon overloads differ in encoding: the map version sends form fields and the
 * RequestBody version sends the body as given. uploadImage sends a multipart form with the entity
 * part, the filed part and the file part.
 */
public interface IAppService {

    /**
     * 通用Post请求接口
     */
    @FormUrlEncoded
    @POST()
    Observable<BaseEntity<JsonElement>> postCommon(
            @Url String url, @FieldMap Map<String, String> params);


    /**
     * 通用Post请求接口
     */
    @POST()
    Observable<BaseEntity<JsonElement>> postCommon(
            @Url String url, @Body RequestBody body);


    /**
     * 通用Get请求接口
     */
    @GET()
    Observable<BaseEntity<JsonElement>> getCommon(
            @Url String url, @QueryMap Map<String, String> params);

    /**
     * 通用Get请求接口
     */
    @GET()
    Observable<BaseEntity<JsonElement>> getCommon(
            @Url String url);


    /**
     * 通用上传接口
     */
    @Multipart
    @POST
    Observable<BaseEntity<JsonElement>> uploadImage(
            @Url String url,
            @Part("entity") RequestBody map,//要修改信息
            @Part("filed") RequestBody desc,//图片对于的服务器字段名称
            @Part MultipartBody.Part part);//图片
}
