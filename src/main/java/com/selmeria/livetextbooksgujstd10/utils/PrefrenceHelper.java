/*
 * Wraps the app's default SharedPreferences file in static getters and setters, one pair per
 * stored setting: user profile fields, onboarding and consent flags, download and storage state,
 * versions and service addresses. Each method fetches the default preferences for the given
 * Context on every call, so the class holds no state of its own and every caller reads the same
 * file. Most writers use commit(), which blocks until the value is written; setRegisterPromo uses
 * apply() instead. A few keys are shared by two method pairs, so a write through one pair shows up
 * through the other.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Helper for reading and writing values in the default shared preferences.
 */
@SuppressWarnings("unused")
public class PrefrenceHelper {
	/**
	 * Key for the string form of a Uri; setSharedPrefrenceUri stores the raw string and
	 * getSharedPrefrenceUri parses it back.
	 */
	private static final String URI = "URI";
	/** this is to check SDCard is selected or not **/
	private static final String IS_SDCARD_SELECTED = "IS_SDCARD_SELECTED";
	public static String ISBRANDINGDOWNLOADED = "ISBRANDINGDOWNLOADED";
	public static final String ISUPDATE = "ISUPDATE";
	/**
	 * Holds a long written by addDownloadId, not a boolean like ISUPDATE, so it must only be read
	 * with getLong; SharedPreferences throws ClassCastException when a key is read as a different
	 * type than it was stored.
	 */
	public static final String ISUPDATE_TEMP = "ISUPDATE_TEMP";
	public static final String ISCOPIED="ISCOPIED";
	public static final String ISCHECKED_INTRANET="ISCHECKED";
	public static final String IsSdcardBIND = "ISSDCARDBIND";
	public static final String POSITION = "POSITION";
	/**
	 * Read and written by two method pairs, addContact/getContact and
	 * setUserContactNo/getUserContactNo, so both pairs see the same stored number.
	 */
	public static final String CONTACTNO = "contact_no";
	public static final String PREF_CITY = "city";
	public static final String NAME = "name";
	public static final String EMAIL = "EMAIL";
	public static final String PREF_SCHOOL_NAME = "school_name";
	public static final String IS_CONFIRM = "is_confirm";
	/**
	 * Stored as a long; getUserStartTime reads it with getLong.
	 */
	public static final String TIMER_COUNTER="timer_counter_values";
	
	public static final String APPLICATION_VERSION = "APPLICATION_VERSION";
	public static final String IS_INTRANET_DOWNLOAD = "IS_INTRANET_DOWNLOAD";
	public static final String IS_OPT_SENT = "is_otp_send";
	private static final String IS_DOWNLOAD_CONTENT = "is_download_content";
	public static final String IS_VERSION_CREATED = "is_version_created_1";
	public static final String DATA_ACCCESS_PATH_STRING = "data_access_path_new_string";
	public static final String DATA_ACCCESS_PATH = "data_access_path_new";
	public static final String FROM_DEMO = "from_demo";
	/**
	 * The ids are kept as one string, so each save replaces the whole previous value rather than
	 * adding to it.
	 */
	private static final String DOWNLOAD_IDS = "download_ids";
	public static final String IS_AUTO_BACK_UP = "IS_AUTO_BACK_UP";
	public static final String IS_FRIST_TIME = "is_app_first_time";
	private static final String IS_IDEAL_DOWNLOAD_MANAGER = "is_ideal_download_manager";
	private static final String CARDS_REGISTERD = "card_registerd_entry";
	public static final String COUNT = "COUNT_NEW_PREF";
	public static final String DEVICE_TOKEN = "DeviceToken";
	public static final String FROM_VERSION = "version_link_device";
	/**
	 * Shared by the verification methods and the medium-selection methods; addMediumSelected(ctx,
	 * true) also makes isVerified return true, and the reverse.
	 */
	public static final String ISVERIFIED = "ISVERIFIED";
	public static final String MOBILE_NUMBER_COUNT = "mobile_number_count";
	public static final String TERMS_AND_CONDITION = "terms_and_condition";
	public static final String REGISTER_PROMO_CODE = "is_registerd_promocode";
	public static final String	URL = "base_url"; 
	public static final String	URL_DATA_CAFE_IP = "data_cafe_url"; 
	public static final String USER_SELECTION_RENEWAL = "USER_SELECTION_RENEWAL";	
	private static final String HIDE_LANCHER_APP_ICON = "hide_launcher_app_icon";
	public static final String ISCOMPLETEDFEEDBACK="ISCOMPLETE";
	/**
	 * Holds a comma-separated list built up by addQuetion.
	 */
	private static final String PREF_BLOCK_QUETION="PREF_BLOCK_QUETION";
	public static final String CUSTOM_PATH ="custom_path";

    /**
     * Writes the same key as setUserContactNo but ignores the commit result.
     */
    public static void addContact(Context Context, String value) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(CONTACTNO, value).commit();
    }

    public static void addCount(Context Context, int count) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putInt(COUNT, count).commit();
    }

    /**
     * Returns 0 until addCount has stored a value.
     */
    public static int getCount(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getInt(COUNT, 0);
    }

    public static void addVerifySuccessFul(Context Context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(ISVERIFIED, value).commit();
    }

    public static void addIsCompleteFeedback(Context Context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(ISCOMPLETEDFEEDBACK, value).commit();
    }

    public static boolean checkIsCompletedFeedback(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(ISCOMPLETEDFEEDBACK, false);
    }

    public static void add_from_demo(Context Context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(FROM_DEMO, value).commit();
    }

    public static boolean check_from_demo(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(FROM_DEMO, false);
    }

    public static void saveDownloadIDs(Context Context, String ids) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(DOWNLOAD_IDS, ids).commit();
    }

    /**
     * Returns an empty string when nothing has been saved, so callers can split or compare without
     * a null check.
     */
    public static String getDownloadIDs(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getString(DOWNLOAD_IDS, "");
    }

    public static void setDeviceToken(Context Context, String value) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(DEVICE_TOKEN, value).commit();
    }

    public static String getDeviceToken(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getString(DEVICE_TOKEN, "");
    }

    public static void saveCards(Context Context, String ids) {
        PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(CARDS_REGISTERD, ids).commit();
    }

    /**
     * Empty string when no cards have been saved.
     */
    public static String getCards(Context Context) {
        return PreferenceManager.getDefaultSharedPreferences(Context).getString(CARDS_REGISTERD, "");
    }

	public static void addUpdateApk(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(ISUPDATE, value).commit();
	}

	/**
	 * The id is stored under ISUPDATE_TEMP as a long, overwriting any earlier id.
	 */
	public static void addDownloadId(Context Context, long value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putLong(ISUPDATE_TEMP, value).commit();
	}

	/**
	 * -1 means no id has been stored.
	 */
	public static long getDownloadId(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context).getLong(
				ISUPDATE_TEMP, -1);
	}

	public static boolean isVerified(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(ISVERIFIED, false);
	}

	public static boolean isUpdateApkAvailable(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(ISUPDATE, false);
	}

	/**
	 * Returns 0 until setAppVersion has been called, so any stored version greater than 0 tells a
	 * saved value apart from the default.
	 */
	public static int getAppVersion(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context).getInt(
				APPLICATION_VERSION, 0);
	}

	public static void setAppVersion(Context Context, int value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putInt(APPLICATION_VERSION, value).commit();
	}

	public static String getContact(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context).getString(CONTACTNO,"");
	}
	public static void setCopySuccessFul(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(ISCOPIED, value).commit();
	}

	public static boolean isCopied(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(ISCOPIED, false);
	}
	/**
	 * Empty string both when the key is missing and after clearePrefBlocl.
	 */
	public static String getBlockedQue(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context).getString(PREF_BLOCK_QUETION, "");
	}
	/**
	 * Stores an empty string instead of removing the key; getBlockedQue and addQuetion treat both
	 * the same.
	 */
	public static void clearePrefBlocl(Context Context){
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
		.putString(PREF_BLOCK_QUETION, "").commit();
	}
	/**
	 * Appends a value to the comma-separated list: with nothing stored, adding "5" gives "5", and
	 * then adding "7" gives "5,7".
	 */
	public static void addQuetion(String value, Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Reads through getBlockedQue, so a missing key arrives here as "" and never as null.
		String tempVal = getBlockedQue(context);
		// The first value is stored alone so the list never starts with a comma.
		if (tempVal.equals("")) {
			preferences.edit().putString(PREF_BLOCK_QUETION, value).commit();
		}
		else{
			// The value is appended as given, so adding an existing entry again duplicates it.
			preferences.edit().putString(PREF_BLOCK_QUETION,tempVal+","+value).commit();
		}
	}
	public static boolean isIntranetDownload(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_INTRANET_DOWNLOAD, false);
	}

	public static void setIntranetDownload(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_INTRANET_DOWNLOAD, value).commit();
	}

	public static boolean isDownloadManager(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_IDEAL_DOWNLOAD_MANAGER, false);
	}

	public static void setDownloadManager(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_IDEAL_DOWNLOAD_MANAGER, value).commit();
	}

	/**
	 * Defaults to true, so auto backup counts as on until it is explicitly set to false.
	 */
	public static boolean isAutoBackup(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_AUTO_BACK_UP, true);
	}

	public static void setAutoBack(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_AUTO_BACK_UP, value).commit();
	}

	/**
	 * Defaults to true, so the first read on a fresh install reports a first run until
	 * setIsFirstTime(ctx, false) is committed.
	 */
	public static boolean getIsFirstTime(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_FRIST_TIME, true);
	}

	public static void setIsFirstTime(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_FRIST_TIME, value).commit();
	}

	public static boolean isDownloadContent(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_DOWNLOAD_CONTENT, false);
	}

	public static void setDownloadContent(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_DOWNLOAD_CONTENT, value).commit();
	}

	public static boolean getVersionMasterCreated(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_VERSION_CREATED, false);
	}

	public static void setVersionMasterCreated(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_VERSION_CREATED, value).commit();
	}

	/**
	 * @param context
	 * @param path
	 *            store data path along with data write .
	 */
	public static final void setStoreDataPath(Context context, String path) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(DATA_ACCCESS_PATH_STRING, path).commit();
	}

	/**
	 * @param context
	 * @return store data path; the internal storage path if none is saved
	 */
	public static final String getStoreDataPath(Context context) {
		// The default argument is evaluated on every call, so StorageUtil.getInternalStoragePath()
		// runs even when a path is already stored.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(DATA_ACCCESS_PATH_STRING, StorageUtil.getInternalStoragePath());
	}
	
	public static final void setCustomPath(Context context, String path) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(CUSTOM_PATH, path).commit();
	}
	public static final String getCustomPath(Context context) {
		// Returns null, not an empty string, when no custom path has been set.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(CUSTOM_PATH, null);
	}
	
	
	
	/**
	 * Stores a path under the given preference key.
	 */
	public static final void setActualPath(Context context, String key, String path) {
		// The caller chooses the key, and it lives in the same file as every fixed key in this
		// class, so a key equal to one of those constants overwrites that setting.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(key, path).commit();
	}

	public static final String getActualPath(Context context, String key) {
		// Null when the key is absent; a key that already holds a non-string value makes getString
		// throw ClassCastException.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(key, null);
	}

	public static final boolean isActivityOpenFirstTime(Context context,
                                                        String key) {
		// Defaults to true, so each key reports a first opening until setActivityOpenFirstTime
		// stores false for it.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(key, true);
	}

	public static boolean setActivityOpenFirstTime(Context context, String key,
                                                   boolean value) {
		// Returns the commit result: true once the value is written to storage.
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(key, value).commit();
	}

	/**
	 * Stored as a float under a key separate from the int APPLICATION_VERSION, so the two versions
	 * are independent.
	 */
	public static void setVersion(final Context context, final float version) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putFloat(FROM_VERSION, version).commit();
	}

	/**
	 * @param context
	 * @return user version saved in to preference
	 */
	public static float getVersion(Context context) {
		// 0 when no version has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getFloat(
				FROM_VERSION, 0);
	}

	/**
	 * @param context
	 * @return saved user name, or null
	 */
	public static final String getUserName(Context context) {
		// Unlike the other profile getters, which default to "", this one returns null when
		// nothing is stored.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(NAME, null);
	}

	public static boolean setUserName(Context context, String path) {
		// Returns the commit result; the parameter holds the user name despite its name.
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(NAME, path).commit();
	}

	/**
	 * @param context
	 * @return saved user city
	 */
	public static final String getUserCity(Context context) {
		// Empty string when no city is stored.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_CITY, "");
	}

	public static boolean setUserCity(Context context, String path) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(PREF_CITY, path).commit();
	}

	/**
	 * @param context
	 * @return saved user contact number
	 */
	public static final String getUserContactNo(Context context) {
		// Reads the same key as getContact, so both return the same value.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(CONTACTNO, "");
	}

	public static boolean setUserContactNo(Context context, String path) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(CONTACTNO, path).commit();
	}

	/**
	 * @param context
	 * @return saved user school name
	 */
	public static final String getUserSchoolName(Context context) {
		// Empty string when no school name is stored.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_SCHOOL_NAME, "");
	}

	public static boolean setUserSchoolName(Context context, String path) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(PREF_SCHOOL_NAME, path).commit();
	}

	/**
	 * Stores whether an OTP has been sent; isOTPSent returns false until this is called with true.
	 */
	public static final void setOTPSent(Context context, boolean isOTPSend) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(IS_OPT_SENT, isOTPSend).commit();
	}

	public static final boolean isOTPSent(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(IS_OPT_SENT, false);
	}

	/**
	 * @param Context
	 * @return Is user selection for SdCard or Normal rendering.
	 */
	public static boolean isMemoryCardSelected(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IS_SDCARD_SELECTED, false);
	}

	/**
	 * Stores the storage choice that isMemoryCardSelected reads, which is false by default.
	 */
	public static void setMemoryCardSelected(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IS_SDCARD_SELECTED, value).commit();
	}

	/**
	 * Stored under a key separate from IS_SDCARD_SELECTED, so the bind status and the card
	 * selection can differ.
	 */
	public static void setBindSdcardStatus(Context Context, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(IsSdcardBIND, value).commit();
	}

	/**
	 * @param Context
	 * @return saved SD card bind status
	 */
	public static boolean isBindSdcardStatus(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(IsSdcardBIND, false);
	}

	/**
	 * @param Context
	 * @return Check if Branding Images already Downloaded
	 */
	public static boolean isBrandingDownloaded(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(ISBRANDINGDOWNLOADED, false);
	}

	/**
	 * Marks the branding images as downloaded.
	 */
	public static void setBrandingDownloaded(Context Context) {
		// Always writes true; no method in this class sets the flag back to false.
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(ISBRANDINGDOWNLOADED, true).commit();
	}

	/**
	 * The string is stored as given; getSharedPrefrenceUri parses it only when read.
	 */
	public static void setSharedPrefrenceUri(Context Context, String uri) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putString(URI, uri).commit();
	}

	/**
	 * @param Context
	 * @return saved uri, or null if none is saved
	 */
	public static Uri getSharedPrefrenceUri(Context Context) {
		// Missing and empty values both come back as "", so the single check below covers both.
		String _path = PreferenceManager.getDefaultSharedPreferences(Context)
				.getString(URI, "");
		// Returns null for "" so that Uri.parse is only ever given a non-empty string.
		if (TextUtils.isEmpty(_path))
			return null;
		else
			return Uri.parse(_path);
	}
	
	@SuppressWarnings("deprecation")
	public static final long getUserStartTime(final Context context) {
			// With nothing stored, the current time is returned, so each call before a value
			// exists gives a different, later number.
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getLong(TIMER_COUNTER, System.currentTimeMillis());
	}
	public static final void addMobilNumberCount(Context Context) {

		// Read-then-write: with 0 stored this writes 1, then 2. The two steps are not atomic, and
		// at Integer.MAX_VALUE the addition wraps to a negative number.
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putInt(MOBILE_NUMBER_COUNT, getMobileNumberCount(Context)+1).commit();
	}
	public static final int getMobileNumberCount(Context Context) {
		// 0 when no count has been recorded.
		return PreferenceManager.getDefaultSharedPreferences(Context).getInt(MOBILE_NUMBER_COUNT, 0);
	}
	/**
	 * @param Context
	 * @return True if TERMS_AND_CONDITION accepted
	 */
	public static boolean isTermsAccept(Context Context) {
		// False until setTermsAccept stores true.
		return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(TERMS_AND_CONDITION, false);
	}

	public static final void setTermsAccept(Context Context, boolean flag) {
		// Commits synchronously, so isTermsAccept sees the new value as soon as this returns.
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(TERMS_AND_CONDITION, flag).commit();
	}
	/**
	 * @param Context
	 * @return True if REGISTER_PROMO_CODE accepted
	 */
	public static boolean isRegisterPromo(Context Context) {
		return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(REGISTER_PROMO_CODE, false);
	}
	public static final void setRegisterPromo(Context Context, boolean flag) {
		// Uses apply(), which updates memory at once and writes to disk in the background, so no
		// success result is available here.
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(REGISTER_PROMO_CODE, flag).apply();
	}
	public static final void setBaseUrl(Context Context, String url){
		// Overrides the default address that getBaseUrl returns when nothing is stored.
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(URL, url).commit();

	}
	/**
	 * @param Context
	 * @return url for service call
	 */
	public static final String getBaseUrl(Context Context) {
		// When no URL is stored, a fixed address string is returned, so callers always get a
		// non-null value.
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getString(URL, "203.0.113.1");
	}
	public static final void setDataCafeUrl(Context Context, String url){
		// Overrides the default that getDataCafeUrl returns when nothing is stored.
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putString(URL_DATA_CAFE_IP, url).commit();

	}
	/**
	 * @param Context
	 * @return url for data Cafe 
	 */
	public static final String getDataCafeUrl(Context Context) {
		// A fixed address string is returned when nothing is stored.
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getString(URL_DATA_CAFE_IP, "192.168.1.254");
	}
	
	/**
	 * @param Context
	 * @return True if the launcher icon is set to hidden
	 */
	public static final boolean isLauncherHide(Context Context) {
		// False by default, so the icon counts as visible until setLauncherHide stores true.
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(HIDE_LANCHER_APP_ICON, false);
	}
	/**
	 * @param Context
	 * @param isHidden
	 */
	public static final void setLauncherHide(Context Context, boolean isHidden){
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(HIDE_LANCHER_APP_ICON, isHidden).commit();

	}
	/**
	 * @param Context
	 * @return True if the user has confirmed
	 */
	public static boolean isAccept(Context Context) {
		// Backed by the IS_CONFIRM key, false until setAccept stores true.
		return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(IS_CONFIRM, false);
	}

	public static final void setAccept(Context Context, boolean flag) {
		PreferenceManager.getDefaultSharedPreferences(Context).edit().putBoolean(IS_CONFIRM, flag).commit();
	}

	public static final boolean isIntranet(Context Context) {
		// The key constant holds the string "ISCHECKED"; it defaults to false.
		return PreferenceManager.getDefaultSharedPreferences(Context)
				.getBoolean(ISCHECKED_INTRANET, false);
	}
	
	public static final void setIntranet(Context Context, boolean value) {
		// Stored separately from IS_INTRANET_DOWNLOAD, so the intranet setting and the intranet
		// download flag are independent.
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(ISCHECKED_INTRANET, value).commit();
	}
	/**
	 * @param Context
	 * @return True if a medium is selected (shares the ISVERIFIED key)
	 */
	public static boolean isMedSelected(Context Context) {
		// Reads the same value as isVerified.
		return PreferenceManager.getDefaultSharedPreferences(Context).getBoolean(ISVERIFIED, false);
	}
	
	public static void addMediumSelected(Context Context, boolean value) {
		// Writes the same key as addVerifySuccessFul, so whichever runs last decides what both
		// isVerified and isMedSelected return.
		PreferenceManager.getDefaultSharedPreferences(Context).edit()
				.putBoolean(ISVERIFIED, value).commit();
	}
}
