/*
 * Declares every network call the app makes, each returning an RxJava Single so a request yields
 * exactly one value or one error to its subscriber. AppApiHelper is the implementation shown, and
 * callers depend on this interface, so adding an endpoint means declaring it here and implementing
 * it there. The calls come in three shapes: sign-in and OTP calls that exchange raw JSONObject
 * values; upload and course-editing calls that take request models or plain strings and return
 * UploadResponse; and lookup calls that return typed lists or envelopes.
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

import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

public interface ApiHelper {

    Single<JSONObject> signIn(JSONObject jsonObject);

    Single<JSONObject> verifyOTP(JSONObject jsonObject);

    Single<JSONObject> resendOTP(JSONObject jsonObject);

    /**
     * Twelve strings in a fixed order that AppApiHelper maps by position to named form fields.
     * Swapping two of them still compiles but sends the wrong data under each name.
     */
    Single<UploadResponse> uploadFile(String userId, String createdBySchoolId, String courseId, String ssmId,
                                      String chapterId, String topicId, String reserved,
                                      String duration, String filePath, String fileOriginalName, String mediaTitle,
                                      String mediaDescription);

    Single<UploadResponse> addAcademicCourse(AddCourseRequest request);

    Single<UploadResponse> editAcademicCourse(EditCourseRequest request);

    Single<UploadResponse> deleteAcademicCourse(DeleteCourseRequest request);

    Single<List<CategoryResponse>> getCategory();

    Single<List<CourseResponse>> getStudentAcademicCourse(String classUserID, String bmsId);

    Single<List<CourseResponse>> getStudentOtherCourse(String classUserID, String bmsId);

    Single<CourseDetailResponse> getCourseDetails(String id, String courseCreatedBySchoolId);

    Single<IdealCourseResponse> getIdealCourse();

    Single<List<SubjectResponse>> getSubject(String bmsId);

    Single<List<SubjectResponse>> getUserSubject(String bmsId, String userId);

    /**
     * The implementation names the first argument mediaId and sends it as MediaId.
     */
    Single<UploadResponse> deleteFile(int fileId, int teacherId);

    Single<MobileRes> getNameSchool(MobileReq request);

    Single<UploadResponse> getOTP(OTPRequest request);

    Single<UploadResponse> changePassword(ChangePasswordReq request);

    Single<DeviceRes> getDeviceInfo(DeviceReq request);

    Single<UploadResponse> deleteDevice(DeleteDeviceReq request);

}
