/*
 * Retrofit service description in which every method returns an RxJava Observable whose HTTP call
 * is built from the annotations. Relative paths resolve against the Retrofit base URL, while the
 * Google Maps methods use absolute URLs that go straight to that host. Protected endpoints take
 * the Authorization header value as a plain String argument, passed in on each call. Several
 * operations come in pairs, a multipart form that carries a file and a plain-body form without
 * one, both on the same path.
 */
package com.renvevan.rentcarapplication.model.bean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiManager {


    @GET
    Observable<ServiceVersionJson> getServiceVersion(@Url String url);

    /**
     * The request object is serialized into the body by the configured converter; no Authorization
     * header is sent.
     */
    @POST("users/common")
    Observable<ComRegisterResponse> comRegister(@Body ComRegisterRequest comRegisterRequest);

    /**
     * Sent without a token, like the other registration, reset and code calls.
     */
    @POST("user/login")
    Observable<LoginResponse> userLogin(@Body LoginRequest loginRequest);

    /**
     * The file and the text fields all travel as multipart parts; a null field is left out.
     */
    @Multipart
    @POST("users/special")
    Observable<ComRegisterResponse> speRegister(@Part MultipartBody.Part file,
                                                @Part("name") RequestBody name,
                                                @Part("phone") RequestBody phone,
                                                @Part("alt_phone_1") RequestBody alt_phone_1,
                                                @Part("alt_phone_2") RequestBody alt_phone_2,
                                                @Part("address") RequestBody address,
                                                @Part("reward") RequestBody reward,
                                                @Part("payment_method") RequestBody payment_method,
                                                @Part("password") RequestBody password,
                                                @Part("payment_account") RequestBody payment_account,
                                                @Part("contactor") RequestBody contactor,
                                                @Part("contact_phone") RequestBody contact_phone);

    /**
     * Counterpart of speRegister for when no file is chosen; the fields travel as one serialized
     * object instead of separate parts.
     */
    @POST("users/special")
    Observable<ComRegisterResponse> speRegisterNoFile(@Body SpeRegisterRequest speRegisterRequest);

    /**
     * The caller builds the full cancel URL, so the string holds more than a bare id despite its
     * name.
     */
    @POST
    Observable<ComRegisterResponse> cancelOffer(@Header("Authorization") String token,
                                                @Url String offerId);

    @GET
    Observable<RunningCaseResponse> getComRunningCase(@Header("Authorization") String token,
                                                      @Url String text);

    @GET
    Observable<UserAnnounceResponse> getUserAnnounce(@Header("Authorization") String token,
                                                     @Url String announceType);

    /**
     * Issued as GET; what to delete is encoded entirely in the caller-built URL.
     */
    @GET
    Observable<ComRegisterResponse> deleteOneAnnounce(@Header("Authorization") String token,
                                                      @Url String userWebAnnounceBean);

    @GET("user/profile")
    Observable<MemProfileResponse> getMemInfo(@Header("Authorization") String token);

    /**
     * Each map entry becomes one part named by its key, next to the file part.
     */
    @Multipart
    @POST("user/profile")
    Observable<MemInfoModifyResponse> modifyMemInfo(@Header("Authorization") String token,
                                                    @Part MultipartBody.Part file,
                                                    @PartMap Map<String, RequestBody> infoMap);

    /**
     * Same path as modifyMemInfo, used without a file; the changes go as a single body.
     */
    @POST("user/profile")
    Observable<MemInfoModifyResponse> modifyMemInfoNotFile(@Header("Authorization") String token,
                                                           @Body MemInfoModifyRequest memInfoModifyRequest);

    /**
     * Reverse geocoding: latLng is passed as the API's latlng value, commonly "lat,lng", and key
     * is the Maps API key.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Observable<MapGeocodeLatResponse> getAddStrFromLAT_LNG(@Query("latlng") String latLng,
                                                           @Query("key") String key);

    /**
     * Forward geocoding; the address text is URL-encoded as a query value.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Observable<MapGeocodeAddStrResponse> getLAT_LNGFromAddStr(@Query("address") String address,
                                                              @Query("key") String key);

    /**
     * All five values are sent as query parameters; origin and destination may be address text or
     * coordinates in the API's format.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Observable<GoogleDirectionBean> getRoute(
            @Query("language") String language,
            @Query("mode") String mode,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("key") String key
    );

    /**
     * The Double values are written with toString, so 22.3 becomes latitude=22.3; Retrofit leaves
     * out a null query value.
     */
    @GET("user/neardrivers")
    Observable<NearDriversResponse> getNearDrivers(@Header("Authorization") String token,
                                                   @Query("latitude") Double latitude,
                                                   @Query("longitude") Double longitude);

    /**
     * No token: the request body itself identifies the rejected account.
     */
    @POST("user/preprofile")
    Observable<MemProfileResponse> rejectedSpeMemInfo(@Body RejectedSpeMemRequest rejectedSpeMemRequest);

    /**
     * Multipart variant with a file; the file-less variant below shares the same path.
     */
    @Multipart
    @POST("user/fixprofile")
    Observable<MemInfoModifyResponse> rejectedSpeMemModifyInfo(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> infoMap
    );

    @POST("user/fixprofile")
    Observable<MemInfoModifyResponse> rejectedSpeMemModifyInfoNoFile(
            @Body RejectedSpeMemModifyRequest rejectedSpeMemModifyRequest
    );

    /**
     * Each case-creation call here returns the same CarInstantResponse type, whatever the case
     * kind.
     */
    @POST("cases/instant")
    Observable<CarInstantResponse> carInstant(@Header("Authorization") String token,
                                              @Body CarInstantRequest carInstantRequest);

    @POST("cases/battery-boost")
    Observable<CarInstantResponse> answerCar(@Header("Authorization") String token,
                                             @Body AnswerCarRequest answerCarRequest);

    /**
     * Carry requests with an attached file; carryCarNotFile covers the same path without one.
     */
    @Multipart
    @POST("cases/delivery")
    Observable<CarInstantResponse> carryCar(@Header("Authorization") String token,
                                            @Part MultipartBody.Part file,
                                            @PartMap Map<String, RequestBody> infoMap);

    @POST("cases/delivery")
    Observable<CarInstantResponse> carryCarNotFile(@Header("Authorization") String token,
                                                   @Body CarryCarRequest carryCarRequest);

    @POST
    Observable<ComRegisterResponse> trackCar(@Header("Authorization") String token,
                                             @Url String offerId);

    /**
     * getCarCurStatus and getCarCurStatusMulOffer differ only in the response type used to parse
     * the body, so the caller picks the method that matches the URL it builds.
     */
    @GET
    Observable<CarCurStatusResponse> getCarCurStatus(@Header("Authorization") String token,
                                                     @Url String trakcing);

    @GET
    Observable<CarTrackResponse> getCarTrackRecord(@Header("Authorization") String token,
                                                   @Url String comCarId);

    @GET
    Observable<CarCurStatusMulOfferResponse> getCarCurStatusMulOffer(@Header("Authorization") String token,
                                                                     @Url String trakcing);

    @POST
    Observable<ComRegisterResponse> cancelCallCar(@Header("Authorization") String token,
                                                  @Url String call_id);

    @GET("user/blacklists")
    Observable<BlackListResponse> getBlackLists(@Header("Authorization") String token);

    @GET
    Observable<TakeCarInfoDetailResponse> getTakeCarDetailInfo(@Header("Authorization") String token,
                                                               @Url String takeCarModifyInfo);

    /**
     * DELETE whose full target is built by the caller, as in deleteOneSetting.
     */
    @DELETE
    Observable<ComRegisterResponse> deleteBlackList(@Header("Authorization") String token,
                                                    @Url String currentBlacklistInfoId);

    @DELETE
    Observable<ComRegisterResponse> deleteOneSetting(@Header("Authorization") String token,
                                                     @Url String currentSetInfoId);

    /**
     * The URL selects the setting, and the body holds its new values; addSetting posts the same
     * body type to create one.
     */
    @PUT
    Observable<ComRegisterResponse> putOneSetting(@Header("Authorization") String token,
                                                  @Url String currentSetInfoId,
                                                  @Body PutOneSetRequest putOneSetRequest);

    @POST("messages/lost")
    Observable<LostResponse> msgLost(@Header("Authorization") String token,
                                     @Body LostRequest lostRequest);

    /**
     * The ids go in the query string, and the POST has no body.
     */
    @POST("messages/rush")
    Observable<LostResponse> rushCar(@Header("Authorization") String token,
                                     @Query("case_id") int case_id,
                                     @Query("offer_id") int offer_id);

    @POST("cases/tour")
    Observable<CarInstantResponse> carTour(@Header("Authorization") String token,
                                           @Body TourCarRequest tourCarRequest);

    @POST("cases/designated-driver")
    Observable<CarInstantResponse> driveCar(@Header("Authorization") String token, @Body DriveCarRequest driveCarRequest);

    /**
     * The type query selects which group of cases the server returns.
     */
    @GET("user/cases")
    Observable<RecordResponse> getRecordInfo(@Header("Authorization") String token,
                                             @Query("type") String type);

    /**
     * start and end are sent as given; their format is set by the caller.
     */
    @GET("user/bills")
    Observable<BillRecordResponse> getBillRecords(@Header("Authorization") String token,
                                                  @Query("start") String start,
                                                  @Query("end") String end);

    @GET("user/preference")
    Observable<SettingResponse> getSettingList(@Header("Authorization") String token);

    @POST("user/preference")
    Observable<ComRegisterResponse> addSetting(@Header("Authorization") String token,
                                               @Body PutOneSetRequest putOneSetRequest);

    @GET
    Observable<OneSettingResponse> getOneSetting(@Header("Authorization") String token,
                                                 @Url String currentSetInfoId);

    @POST("user/blacklists")
    Observable<ComRegisterResponse> addBlackList(@Header("Authorization") String token,
                                                 @Body AddBlackListRequest addBlackListRequest);

    @GET("user/billing/list")
    Observable<BillListResponse> getUserBillList(@Header("Authorization") String token);

    @GET("casereward/try")
    Observable<CaseRewardTryResponse> getCaseRewardTry(@Header("Authorization") String token,
                                                       @Query("start") String start,
                                                       @Query("end") String end);

    @GET("casereward/apply")
    Observable<CaseRewardApplyResponse> getCaseRewardApply(@Header("Authorization") String token,
                                                           @Query("start") String start,
                                                           @Query("end") String end);

    @GET("casereward/left")
    Observable<CaseRewardLeftResponse> getSumToYesterdayReward(@Header("Authorization") String token);

    /**
     * Paged listing: page and pagesize are sent alongside the date range.
     */
    @GET("casereward/list")
    Observable<CaseRewardRecordListResponse> getCaseRewardList(@Header("Authorization") String token,
                                                               @Query("start") String start,
                                                               @Query("end") String end,
                                                               @Query("page") int page,
                                                               @Query("pagesize") int pagesize);

    @GET("caserewardbill/list")
    Observable<CaseRewardBillListResponse> getCaseRewardBillListWithPS(@Header("Authorization") String token,
                                                                       @Query("page") int page,
                                                                       @Query("pagesize") int pagesize);

    /**
     * Same path as getCaseRewardBillListWithPS but without paging parameters.
     */
    @GET("caserewardbill/list")
    Observable<CaseRewardBillListResponse> getCaseRewardBillList(@Header("Authorization") String token);

    /**
     * A GET that cancels the bill given by bill_id.
     */
    @GET("caserewardbill/cancel")
    Observable<ComRegisterResponse> caseRewardBillCancel(@Header("Authorization") String token,
                                                         @Query("bill_id") int bill_id);

    @POST("user/reset-password")
    Observable<ComRegisterResponse> resetPsd(@Body ResetPsdRequest resetPsdRequest);

    @POST("users/common4code")
    Observable<ComRegisterResponse> getPhoneCode(@Body PhoneCodeRequest phoneCodeRequest);

    /**
     * The result is typed as Object, so the body is converted to a generic structure instead of a
     * bean.
     */
    @POST
    Observable<Object> testConfirmCode(@Url String text);

    @GET("user/logout")
    Observable<ComRegisterResponse> userLogout(@Header("Authorization") String token);

    @POST("cases/booked")
    Observable<CarInstantResponse> carBooked(@Header("Authorization") String token,
                                             @Body CarBookRequest carBookRequest);

    /**
     * Retrofit repeats the parameter once for each vararg, e.g. times a and b give
     * payment_method=X&case_time[]=a&case_time[]=b, with the brackets URL-encoded; passing no
     * times sends no case_time parameter.
     */
    @POST("user/bill")
    Observable<ComRegisterResponse> applyBill(@Header("Authorization") String token,
                                              @Query("payment_method") String paymentMethod,
                                              @Query("case_time[]") String... case_times);

    /**
     * Uses the same repeated case_time[] encoding as applyBill.
     */
    @GET("user/billing/request")
    Observable<ApplyPayDetailResponse> getApplyDetail(@Header("Authorization") String token,
                                                      @Query("case_time[]") String... case_times);

    /**
     * The rating data travels in the body, and the token authorizes the call.
     */
    @POST("user/ratings")
    Observable<ComRegisterResponse> driverRate(@Header("Authorization") String token,
                                               @Body DriverRateRequest driverRateRequest);
}
