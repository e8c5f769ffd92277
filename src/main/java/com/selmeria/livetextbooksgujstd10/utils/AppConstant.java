/*
 * Gathers app-wide values in static fields: storage path fragments, string key names, remote base
 * URLs and region names. It also holds two static lists of chapter and topic data shared across
 * the process. Most String fields are not final, so any code can reassign them at run time. The
 * storage paths are computed once, when the class is first initialized.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.os.Environment;

import com.amazonaws.regions.Regions;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Chapter;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Topic;

import java.io.File;
import java.util.List;

public class AppConstant {

    public static final String BUCKET_NAME = "idealdatastore";

    /**
     * Evaluated once at class initialization; the directory's string form plus a separator gives a
     * prefix ending in the separator, so relative parts can be appended without adding one.
     */
    public static final String INTERNAL = Environment.getExternalStorageDirectory() + File.separator;
    public static final String FOLDER_PATH = "LiveTextBooks/";
    public static final String FOLDER_PATH_DOWNLOAD = "";
    /**
     * Ends with the platform separator, giving "temp/" on Android.
     */
    public static final String DOWNLOAD_TEMP_FOLDER = "temp" + File.separator;



    /**
     * These key strings are public and non-final, so a reassignment anywhere changes the value
     * every later reader sees.
     */
    public static String USER_ID = "user_id";
    public static String MEDIUM_ID = "medium_id";
    public static String SSM_ID = "ssm_id";
    public static String SUBJECT_NAME = "subject_name";
    public static String USER_ID_ENCRYPTED = "user_id_encrypted";
    public static String SCHOOL_ID = "school_id";
    public static String FULL_NAME = "full_name";
    public static String MOBILE_NO = "mobile_no";
    public static String EMAIL = "email";
    public static String SCHOOL_NAME = "school_name";
    public static String SCHOOL_LOGO = "school_logo";
    public static String DISTRICT_NAME = "district_name";
    public static String REGISTERED_SSM_ID = "RegisteredSSMId";
    public static String NOTIFICATION_COUNT="notification_count";
    public static String USER_PACKGE_TYPE = "UserPackageType";
    public static String USER_TYPE_BANNER="UserTypeBanner";
    public static String SELECTED_MED="selectedMed";
    public static String IS_MEDIUM_SELECTED = "isMediumSelected";
    public static String SELECTED_STANDARD_SEMESTER = "selectedStandardSemester";
    public static String NOTIFICATION_LIST = "notification_list";
    public static String BMS_ID = "bms_id";
    public static String SEM1ID = "sem_1_id";
    public static String SEM2ID = "sem_2_id";
    public static String STD_BMS_ID = "std_bms_id";
    public static String ACTIVATED_EXPIRED_DATE_IN_MILLIS = "activated_expired_date_in_millis";
    public static String STORED_DATE = "stored_date";
    public static String IS_SCRACTCHCARD_ACTIVTED = "IsScratchCardActivated";
    /**
     * Unlike its neighbours this holds a mutable number rather than a key name, starting at 0.
     */
    public static int CHAPTERID = 0;
    public static String USER_TYPE = "user_type";
    public static String IS_NOTIFICATION_COME = "is_notification_come";

    public static String TOPIC_LIST = "TopicList";
    public static String SUBJECT_LIST = "SubjectList";
    public static String CHAPTER_LIST = "ChapterList";
    public static String FOLDER_NAME = "LiveTextBooks";
    public static String IS_SEM_1 = "isSem1";
    public static String IS_SEMESTER = "isSemester";
    public static String SCAN_COUNT = "ScanCount";
    public static int MAX_SCAN_COUNT = 2;

    /**
     * Both lists are null until some code assigns them, and they form unsynchronized process-wide
     * state.
     */
    public static List<Chapter> mCourseChapters;
    public static List<Topic> mCourseTopic;

    public static final String COGNITO_POOL_ID = "YOUR_COGNITO_POOL_ID";

    /**
     * getName() yields the region's string form, "us-west-2"; the same region is used for both the
     * Cognito pool and the bucket.
     */
    public static final String COGNITO_POOL_REGION = Regions.US_WEST_2.getName();

    public static final String BUCKET_REGION = Regions.US_WEST_2.getName();


    public static final String Avs_s3_path = "https://datastore.example/";

    //AWS

    public static String IP_INTERNET = "https://storage.example/datastore/main/en/";

    public static String IP_FILE_THUMB_PATH = "https://thumbs.example/main/";

    public static String AWS_FILE_THUMB_PATH = "https://thumbs.example/schoolchannel/de/";

    public static String course_name = "course_name";

    /**
     * Has no trailing slash, unlike the base URLs, which end in "/" so object keys can be appended
     * directly.
     */
    public static final String AWS_S3_PROFILE_PIC_DIR_NAME = "schoolchannel/de";
    public static final String IdealAWSURL = "https://datastore.example/main/de/";
    public static final String AWSURL = "https://datastore.example/schoolchannel/de/";

    public static final String folderPath = "LiveTextBooks/";

}
