package com.qualatro.moequest.network;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Calls of the app's server. Each answer is JSON with an integer "result", 1 when done.
 */
public interface EssayApi {

    /** On result 1 the answer also holds "userid" and "username". */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> loginApi(@Field("username") String username,
                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("modifyPwd")
    Observable<ResponseBody> modifyPwdApi(@Field("userid") String userid,
                                          @Field("oldpwd") String oldpwd,
                                          @Field("newpwd") String newpwd);

    @FormUrlEncoded
    @POST("sendMessage")
    Observable<ResponseBody> sendMessageApi(@Field("userid") String userid,
                                            @Field("appid") String appid,
                                            @Field("otherid") String otherid,
                                            @Field("content") String content);
}
