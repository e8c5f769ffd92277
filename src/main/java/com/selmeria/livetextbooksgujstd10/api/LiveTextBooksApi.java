/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; RestClient.setupRestClient turns
 * it into the shared API_CLIENT, and callers pass the returned Call objects to
 * RestClient.makeApiRequest, which enqueues them and hands the typed body to the listener. Every
 * path is relative, so it resolves against Constants.BASE_URL, and each request and response body
 * is mapped to and from JSON by the Gson converter. Most calls are POSTs carrying a request object
 * in the body; the bms lookups and the banner call instead send their inputs as query parameters.
 */
package com.selmeria.livetextbooksgujstd10.api;

import com.selmeria.livetextbooksgujstd10.models.ActivateScratchCardRes;
import com.selmeria.livetextbooksgujstd10.models.DeactivatePackageReq;
import com.selmeria.livetextbooksgujstd10.models.DeactivatePackageRes;
import com.selmeria.livetextbooksgujstd10.models.DeleteAccountReq;
import com.selmeria.livetextbooksgujstd10.models.DeleteAccountRes;
import com.selmeria.livetextbooksgujstd10.models.EditProfileReq;
import com.selmeria.livetextbooksgujstd10.models.EditProfileResponse;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDReq;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDRes;
import com.selmeria.livetextbooksgujstd10.models.GenerateRazorpayOrderIDReq;
import com.selmeria.livetextbooksgujstd10.models.GenerateRazorpayOrderIDRes;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListReq;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;
import com.selmeria.livetextbooksgujstd10.models.GetActivateScratchCardReq;
import com.selmeria.livetextbooksgujstd10.models.GetBannerListRes;
import com.selmeria.livetextbooksgujstd10.models.GetBoardListRes;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListReq;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListRes;
import com.selmeria.livetextbooksgujstd10.models.GetMediumListRes;
import com.selmeria.livetextbooksgujstd10.models.GetSemesterListRes;
import com.selmeria.livetextbooksgujstd10.models.GetStandardListRes;
import com.selmeria.livetextbooksgujstd10.models.GetStoreDetailsReq;
import com.selmeria.livetextbooksgujstd10.models.GetStoreDetailsRes;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListByQRCodeReq;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListReq;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.models.GetVideoDownloadURLRes;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListReq;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListRes;
import com.selmeria.livetextbooksgujstd10.models.PackagesListReq;
import com.selmeria.livetextbooksgujstd10.models.PackagesListRes;
import com.selmeria.livetextbooksgujstd10.models.PostRazorPayDetailRes;
import com.selmeria.livetextbooksgujstd10.models.RazorPayPaymentResponse;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorListRes;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorReq;
import com.selmeria.livetextbooksgujstd10.models.ValidatePromoCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidatePromoCodeRes;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveTextBooksApi {

    /**
     * Takes no arguments and declares no body, so the POST carries no payload; the board list
     * comes back wrapped in GetBoardListRes.
     */
    @POST("bms/GetBoard")
    Call<GetBoardListRes> getBoardList();

    /**
     * The id goes into the query string, e.g. getMediumList(3) posts to bms/GetMedium?boardid=3.
     */
    @POST("bms/GetMedium")
    Call<GetMediumListRes> getMediumList(@Query("boardid") int boardId);

    /**
     * Same pattern as getMediumList: getStandardList(7) posts to bms/GetStandard?mediumid=7.
     */
    @POST("bms/GetStandard")
    Call<GetStandardListRes> getStandardList(@Query("mediumid") int mediumId);

    @POST("bms/GetSemester")
    Call<GetSemesterListRes> getSemesterList(@Query("standardid") int standardId);

    /**
     * The response type is a List, so the server's JSON must be a top-level array; an object at
     * the top level fails conversion and reaches the callback's onFailure.
     */
    @POST("Packages/GetPackagesForOnlineSchoolStudentV2")
    Call<List<PackagesListRes>> getPackagesList(@Body PackagesListReq packagesListReq);

    /**
     * Shares GetTopicListRes with getTopicListByQRCode, so the chapter-based and the QR-based
     * lookup can be handled with the same model.
     */
    @POST("Video/GetOnlineSchool_TopicListByChapterID")
    Call<GetTopicListRes> getTopicList(@Body GetTopicListReq getTopicListReq);

    @POST("Video/Client_TopicListByQrCode")
    Call<GetTopicListRes> getTopicListByQRCode(@Body GetTopicListByQRCodeReq getTopicListByQRCodeReq);

    @POST("Video/GetOnlineSchool_ChapterListBySSMID")
    Call<GetChapterListRes> getChapterTopicVideosList(@Body GetChapterListReq chapterListReq);

    /**
     * The id is a String query value; Retrofit leaves the parameter out when it is null.
     */
    @POST("BannerData/GetBannersInApp")
    Call<GetBannerListRes> getBannerList(@Query("OnlineSchoolId") String onlineSchoolId);

    @POST("IClassUsers/FetchActiveSubjectFromUserIdByBMS")
    Call<GetActivateSSMIdListRes> getActivateSSMIdList(@Body GetActivateSSMIdListReq activateSSMIdListReq);

    @POST("IClassUsers/GetClientInfo")
    Call<GetStoreDetailsRes> getStoreDetails(@Body GetStoreDetailsReq storeDetailsReq);

    /**
     * Like getPackagesList, this expects a top-level JSON array.
     */
    @POST("IClassUsers/Nearbystorelocator")
    Call<List<StoreLocatorListRes>> getNearestStoreLocator(@Body StoreLocatorReq locatorReq);

    @POST("IClassUsers/GetUserPackageDetail")
    Call<MyCoursesListRes> getMyCoursesList(@Body MyCoursesListReq myCoursesListReq);

    @POST("Scratchcard/ActivateScratchcardIS")
    Call<ActivateScratchCardRes> activateScratchCard(@Body GetActivateScratchCardReq activateScratchCardReq);

    @POST("IClassUsers/UpdateUserProfile")
    Call<EditProfileResponse> callEditProfileApi(@Body EditProfileReq editProfileRequest);

    @POST("PromoCode/ValidatePromoCode")
    Call<ValidatePromoCodeRes> validatePromoCode(@Body ValidatePromoCodeReq validatePromoCodeReq);

    @POST("IClassUsers/AddPromoCode")
    Call<ValidateReferralCodeRes> validateReferralCode(@Body ValidateReferralCodeReq validateReferralCodeReq);

    @POST("IClassUsers/DeactivatePackage")
    Call<DeactivatePackageRes> deactivatePackage(@Body DeactivatePackageReq deactivatePackageReq);

    @POST("IClassUsers/DeleteAccount")
    Call<DeleteAccountRes> deleteAccount(@Body DeleteAccountReq deleteAccountReq);

    @POST("pg/AddRazorpayOrder")
    Call<GenerateOrderIDRes> getOrderID(@Body GenerateOrderIDReq generateOrderIDReq);

    @POST("pg/AddOrderRazorPay")
    Call<GenerateRazorpayOrderIDRes> getRazorpayOrderID(@Body GenerateRazorpayOrderIDReq generateRazorpayOrderIDReq);

    /**
     * Posts the RazorPayPaymentResponse model itself as the request body, so its fields are
     * serialized as the JSON sent to the server.
     */
    @POST("pg/AddRazorPaymentGatewayResponseToDatabseNew")
    Call<PostRazorPayDetailRes> postRazorPayPaymentDetails(@Body RazorPayPaymentResponse razorPayPaymentResponse);

    /**
     * The only GET and the only call that sets a header: the caller supplies the whole
     * Authorization value, since no interceptor in RestClient adds one. The path segment is
     * URL-encoded, so a value containing a slash is sent as %2F rather than as a deeper path, and
     * the relative path still resolves against Constants.BASE_URL.
     */
    @GET("videos/{vimeoID}")
    Call<GetVideoDownloadURLRes> getVideoDownloadURL(@Header("Authorization") String accessToken, @Path("vimeoID") String vimeoID);
}
