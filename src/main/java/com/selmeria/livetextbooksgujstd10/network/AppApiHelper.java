/*
 * Implements each ApiHelper call as an HTTP request built with Rx2AndroidNetworking and returned
 * as a Single. Every method follows the same chain: a base URL (Constants.BASE_URL or
 * Constants.SERVER_URL) plus a path, an optional body, build, a choice of how to parse the reply,
 * then running the request on the io scheduler and delivering the result on the Android main
 * thread. Bodies take four forms: form fields, a model serialised as JSON, a caller-built
 * JSONObject, or no body with the values placed in the query string. The class has no fields, so
 * one instance can serve every caller.
 */
package com.selmeria.livetextbooksgujstd10.network;

import com.selmeria.livetextbooksgujstd10.models.AddCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.CategoryResponse;
import com.selmeria.livetextbooksgujstd10.models.ChangePasswordReq;
import com.selmeria.livetextbooksgujstd10.models.CourseResponse;
import com.selmeria.livetextbooksgujstd10.models.DeleteCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.DeleteDeviceReq;
import com.selmeria.livetextbooksgujstd10.models.DeviceReq;
import com.selmeria.livetextbooksgujstd10.models.DeviceRes;
import com.selmeria.livetextbooksgujstd10.models.EditCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.MobileReq;
import com.selmeria.livetextbooksgujstd10.models.MobileRes;
import com.selmeria.livetextbooksgujstd10.models.OTPRequest;
import com.selmeria.livetextbooksgujstd10.models.UploadResponse;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.CourseDetailResponse;
import com.selmeria.livetextbooksgujstd10.models.idealcourse.IdealCourseResponse;
import com.selmeria.livetextbooksgujstd10.models.subject.SubjectResponse;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONObject;

public class AppApiHelper implements ApiHelper {

    /**
     * Sends a form-encoded POST, one addBodyParameter per field, to the client media upload path
     * on BASE_URL and parses the reply into UploadResponse. FilePath goes out as an ordinary text
     * field; no multipart file part is attached here.
     */
    @Override
    public Single<UploadResponse> uploadFile(String userId, String createdBySchoolId, String courseId, String ssmId,
                                             String chapterId, String topicId, String reserved,
                                             String duration, String filePath, String fileOriginalName,
                                             String mediaTitle, String mediaDescription) {

        // The request runs when the Single is subscribed, on the thread subscribeOn picks. Without
        // the io scheduler it would run on the subscribing thread, and Android rejects network
        // work on the main thread. observeOn then moves the result back to the main thread so
        // subscribers can update views. Every method below repeats this pair, so a new method
        // needs both.
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "ClientMedia/UploadClientFilesFromApp")
                .addBodyParameter("UserId", userId)
                .addBodyParameter("CreatedBySchoolId", createdBySchoolId)
                .addBodyParameter("CourseId", courseId)
                .addBodyParameter("SSMID", ssmId)
                .addBodyParameter("ChapterId", chapterId)
                .addBodyParameter("TopicId", topicId)
                .addBodyParameter("Duration", duration)
                .addBodyParameter("FilePath", filePath)
                .addBodyParameter("appid", "2")
                .addBodyParameter("FileOriginalName", fileOriginalName)
                .addBodyParameter("MediaTitle", mediaTitle)
                .addBodyParameter("MediaDescription", mediaDescription)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Serialises the AddCourseRequest to JSON with addApplicationJsonBody and posts it to the
     * course-create path on SERVER_URL. A reply that parses is delivered as a success whatever its
     * content says, so the caller has to inspect the UploadResponse for any failure it reports.
     */
    @Override
    public Single<UploadResponse> addAcademicCourse(AddCourseRequest request) {

        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/CreateCourse")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as addAcademicCourse, with an EditCourseRequest body and the edit path.
     */
    @Override
    public Single<UploadResponse> editAcademicCourse(EditCourseRequest request) {

        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/EditCourse")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removal is also sent as a POST, not an HTTP DELETE, with the request model as the JSON body.
     */
    @Override
    public Single<UploadResponse> deleteAcademicCourse(DeleteCourseRequest request) {

        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/RemoveCourse")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GET with no parameters. getObjectListSingle expects a JSON array and maps each element to a
     * CategoryResponse.
     */
    @Override
    public Single<List<CategoryResponse>> getCategory() {
        return Rx2AndroidNetworking.get(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/GetAllCategory")
                .build()
                .getObjectListSingle(CategoryResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GET with both ids joined into the query string by plain concatenation. For example,
     * classUserID "15" and bmsId "3" produce ?iClassUserId=15&BMSId=3. A null argument turns into
     * the text "null" in the URL.
     */
    @Override
    public Single<List<CourseResponse>> getStudentAcademicCourse(String classUserID, String bmsId) {
        return Rx2AndroidNetworking.get(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/GetAllStudentAcademicCourse?iClassUserId=" + classUserID + "&BMSId=" + bmsId)
                .build()
                .getObjectListSingle(CourseResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identical to getStudentAcademicCourse apart from the path, so a change to the query format
     * usually has to be made in both.
     */
    @Override
    public Single<List<CourseResponse>> getStudentOtherCourse(String classUserID, String bmsId) {
        return Rx2AndroidNetworking.get(Constants.SERVER_URL + "OnlineSchoolAPI/api/Course/GetAllStudentOtherCourse?iClassUserId=" + classUserID + "&BMSId=" + bmsId)
                .build()
                .getObjectListSingle(CourseResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Form-encoded POST on BASE_URL rather than a JSON body; the id argument goes out under the
     * name CourseId.
     */
    @Override
    public Single<CourseDetailResponse> getCourseDetails(String id, String courseCreatedBySchoolId) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "Course/GetCourseDetailWithCount")
                .addBodyParameter("CourseId", id)
                .addBodyParameter("CourseCreatedBySchoolId", courseCreatedBySchoolId)
                .build()
                .getObjectSingle(CourseDetailResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments. The user id comes from PrefHelper.getInt under AppConstant.USER_ID with
     * 0 as the second argument. It is read when this method builds the URL, not when the Single is
     * subscribed, so a Single built before the id is stored keeps the older value.
     */
    @Override
    public Single<IdealCourseResponse> getIdealCourse() {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "course/getidealcourse?IclassuserId=" + PrefHelper.getInt(AppConstant.USER_ID, 0))
                .build()
                .getObjectSingle(IdealCourseResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * POST whose only input is the id in the query string, with no body. The reply must be a JSON
     * array, each element becoming a SubjectResponse.
     */
    @Override
    public Single<List<SubjectResponse>> getSubject(String bmsId) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "subjectmaster/GetSubject?bmsid=" + bmsId)
                .build()
                .getObjectListSingle(SubjectResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The query puts userid before bmsid, the reverse of the argument order, so check both when
     * editing either.
     */
    @Override
    public Single<List<SubjectResponse>> getUserSubject(String bmsId, String userId) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "SubjectMaster/GetSubjectByUserType?userid=" + userId + "&bmsid=" + bmsId)
                .build()
                .getObjectListSingle(SubjectResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both ints are written into the query string as decimal text. For example, mediaId 42 and
     * teacherId 7 give ?MediaId=42&TeacherId=7. There is no body.
     */
    @Override
    public Single<UploadResponse> deleteFile(int mediaId, int teacherId) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "Course/RemoveCourseMedia?MediaId=" + mediaId + "&TeacherId=" + teacherId)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * JSON-body POST on SERVER_URL whose reply parses into MobileRes rather than UploadResponse.
     */
    @Override
    public Single<MobileRes> getNameSchool(MobileReq request) {
        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/user/DetailFromMobile")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(MobileRes.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the OTPRequest as JSON to the forgot-password OTP path. changePassword below posts to
     * the matching ForgotPassword path, and both share the UploadResponse reply type.
     */
    @Override
    public Single<UploadResponse> getOTP(OTPRequest request) {
        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/Client/SendOTPforForgotPassword")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * JSON-body POST of the ChangePasswordReq; as with the other UploadResponse calls, a parsed
     * reply counts as success at the Single level.
     */
    @Override
    public Single<UploadResponse> changePassword(ChangePasswordReq request) {
        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "OnlineSchoolAPI/api/Client/ForgotPassword")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Uses a different path prefix on SERVER_URL from the course and client calls, and parses the
     * reply into DeviceRes.
     */
    @Override
    public Single<DeviceRes> getDeviceInfo(DeviceReq request) {
        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "ltbapi/api/IClassUsers/DeviceInfobyIclassUserId")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(DeviceRes.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the DeleteDeviceReq to the disconnect path, under the same prefix as getDeviceInfo.
     */
    @Override
    public Single<UploadResponse> deleteDevice(DeleteDeviceReq request) {
        return Rx2AndroidNetworking.post(Constants.SERVER_URL + "ltbapi/api/IClassUsers/DisconnectOldDevices")
                .addApplicationJsonBody(request)
                .build()
                .getObjectSingle(UploadResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the typed calls, this sends the caller's JSONObject unchanged and returns the reply
     * as a JSONObject. The caller chooses the field names and reads the reply; nothing here checks
     * either.
     */
    @Override
    public Single<JSONObject> signIn(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "IClassUsers/MobileRegistration2020")
                .addJSONObjectBody(jsonObject)
                .build()
                .getJSONObjectSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same raw-JSON shape as signIn, posted to the student OTP verification path.
     */
    @Override
    public Single<JSONObject> verifyOTP(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "IClassUsers/VerifyStudentOTP")
                .addJSONObjectBody(jsonObject)
                .build()
                .getJSONObjectSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same raw-JSON shape again; the path prefix here is written in lower case, unlike the one in
     * signIn and verifyOTP.
     */
    @Override
    public Single<JSONObject> resendOTP(JSONObject jsonObject) {
        return Rx2AndroidNetworking.post(Constants.BASE_URL + "iclassusers/ResendOTP")
                .addJSONObjectBody(jsonObject)
                .build()
                .getJSONObjectSingle()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
