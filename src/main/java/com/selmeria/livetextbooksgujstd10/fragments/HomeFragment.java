/*
 * Builds the home screen of the dashboard: a two-column grid of subjects for the selected standard
 * or semester, a banner carousel, shortcut tiles and status texts. onViewCreated finds the views,
 * wires the tiles and starts the subject, course and banner loads, and onResume re-checks the
 * user's activation status. Server replies come back through onApiResponse, told apart by the
 * integer tags 1016, 1044, 1085 and 1180 given to dashActivity.restClient.makeApiRequest, while
 * subjects arrive through an AppApiHelper subscription. State passes between these methods mostly
 * through PrefHelper keys such as BMS_ID, SCHOOL_ID and REGISTERED_SSM_ID, which one step writes
 * and a later one reads.
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.ActivateLicenceActivity;
import com.selmeria.livetextbooksgujstd10.activities.ChapterListingNewActivity;
import com.selmeria.livetextbooksgujstd10.activities.CoursesActivity;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.DonatePaymentActivity;
import com.selmeria.livetextbooksgujstd10.activities.IdealChannelListActivity;
import com.selmeria.livetextbooksgujstd10.activities.LatestStandardSelectionActivity;
import com.selmeria.livetextbooksgujstd10.activities.NotificationListActivity;
import com.selmeria.livetextbooksgujstd10.activities.PaymentActivity;
import com.selmeria.livetextbooksgujstd10.activities.SignInActivity;
import com.selmeria.livetextbooksgujstd10.activities.SplashScreenActivity;
import com.selmeria.livetextbooksgujstd10.activities.StoreLocatorActivity;
import com.selmeria.livetextbooksgujstd10.adapters.BannerListAdapter;
import com.selmeria.livetextbooksgujstd10.adapters.SubjectListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListReq;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;
import com.selmeria.livetextbooksgujstd10.models.GetBannerListRes;
import com.selmeria.livetextbooksgujstd10.models.GetUpNextVideosRes;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListReq;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListRes;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeRes;
import com.selmeria.livetextbooksgujstd10.models.subject.SubjectResponse;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.selmeria.livetextbooksgujstd10.widgets.AnimatedRecyclerView;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.selmeria.livetextbooksgujstd10.widgets.banner.BannerLayout;
import com.selmeria.registration.ActivationDetail;
import com.selmeria.registration.HardwareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements SubjectListAdapter.ItemListener so that bindSubjectsList can pass this fragment to
 * each adapter it creates, and a tap on a subject card then reaches onItemClickSubjects.
 */
public class HomeFragment extends BaseFragment implements SubjectListAdapter.ItemListener {

    /**
     * Request code sent with the camera permission request; onRequestPermissionsResult compares
     * against it before it opens the scanner screen.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 1006;
    public static final String SHARE_SUBJECT = "IDeAL Student App";
    /**
     * Body of the share text; createShareIntent appends the store link for this package and then
     * SHARE_MESSAGE1.
     */
    public static final String SHARE_MESSAGE = "Home Learning માટે ઉત્તમ અને પોષાય એવી App. મેં તો આ App થી મારા બાળક ને ભણવાની તક આપી છે આપ પણ આ તક આપી જુવો.\nતો aa link પર થી ideal student app install કરો\nBest Home Learning for Gujarat Board Students.\n\nIdeal Student App Link :\n";
    public static final String SHARE_MESSAGE1 = "\n\nRegards,\nExample Education Co.";
    private static final String SHARE_MESSAGEOLD = "ગુજરાત બોર્ડના તમામ વિદ્યાર્થીઓ માટે શિક્ષણ તમારા ઘરઆંગણે.\nતમારા શાળાકીય અભ્યાસમાં  lockdown na ડરને knockdown કરો.\nIdeal student ફોર્સમાં જોડાઓ અને તમારા સમયનો સદુપયોગ કરો, સોશિયલ ડિસ્ટન્સને ડિસ્ટન્સ લર્નિંગમાં તબદીલ કરો.\n1લી એપ્રિલથી 31 may 2020 સુધી,  શાળાઓ ફરીથી ખુલે તે પહેલાં તદ્દન વિનામૂલ્યે શિક્ષણ મેળવો. અને તમારે ભણવાના વિષયોમાં આત્મવિશ્વાસ કેળવો.\n\n*1. ઓડિયો-વિઝ્યુઅલ કન્ટેન્ટની મદદથી ધોરણ 1થી 8ના વિષયવસ્તુને શીખવાનો ઘરબેઠા આનંદ મેળવો*\n\n*2. India book of records  અને International book of records હોલ્ડર  મિસ્ટર રાજ મહેતા - આઈડિયલ મેથેમેજીશીયન પાસેથી activity  અને game based ઘડિયા શીખો.*\n\n*3. અંગ્રેજી ગ્રામરના નિયમો અને એના સ્ટ્રક્ચરની માથાકૂટમાં પડ્યા વગર અંગ્રેજી ભાષાના કમ્યુનિકેશનમાં આત્મવિશ્વાસ કેળવો.*\n..તમામ વાલીશ્રી, શિક્ષકશ્રી, અને શાળા સુધી આ મેસેજ ફોરવર્ડ કરવા વિનંતી... ક્લિક કરો અને એપ્લિકેશન ડાઉનલોડ કરો.\n\nIdeal Student App Link :\n";
    /**
     * Static, so it is shared by every instance of this fragment and by any other code that reads
     * it; each authenticated 200 reply to tag 1016 replaces the whole list.
     */
    public static ArrayList<GetActivateSSMIdListRes.LiveEvent> liveEvents = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView rvViewedVideos;
    View rootView;
    private ImageView ivSchoolLogo;
    private IntentFilter s_intentFilter;
    private AnimatedRecyclerView rvSubjects;
    private CardView cvMyCourse;
    private BannerLayout recyclerBanner;
    private LinearLayout llNotification, llVideos, llRateApp, llShareApp, llNearestStore, llReferApp;
    private LinearLayout llDonate, llLiveChannel, llUserDetails, llScan;
    public ToggleSwitch toggleSwitch;
    /**
     * Registered in onViewCreated for time ticks, timezone changes and date changes; tick
     * broadcasts arrive each minute but match neither check, so only a date or timezone change
     * shows the toast.
     */
    public BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_DATE_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                Toast.makeText(dashActivity, "Date changed", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private ImageView ivPackageType;
    private TextView tvStandardName, tvQRCode, tvNotificationCount, tvUserName, tvSchoolName, tvWelcome, tvMyCoursesWithSchoolName;
    private TextView tvClickForActivate, tvRateUs, tvShareLable, tvNoViewed;
    private LinearLayout llFreeUser, llDashMessage;
    private GetActivateSSMIdListRes getActivateSSMIdListRes;
    private TextView tvDashMessage;
    private boolean isShowReferralDialog = false;
    /**
     * Referral title from the last 1016 reply; the referral dialog shows it, and it stays empty if
     * that dialog opens before any reply has come.
     */
    private String discountText = "";
    /**
     * The referral dialog that is open now; the 1180 success branch dismisses it after two
     * seconds, so showReferralCodeRedeemDialog must have set it before that request goes out.
     */
    private Dialog dialog;
    private ProgressBar pbUpNext, pbViewed;
    private TextView tvNoUpNext;

    /**
     * Builds day/month/year with no zero padding and adds one to the month because Calendar months
     * start at 0; DATE 5 with MONTH 2 gives a string that begins 5/3/. getMilliSecondsFromDate
     * reads this form back.
     */
    public static String getDate(Calendar calendar) {
        return calendar.get(Calendar.DATE) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }

    /**
     * Replaced by each getSubjectList reply; bindSubjectsList shows it and visibleHideMarkingImage
     * compares its ids with the registered ones.
     */
    private List<SubjectResponse> subjectList = new ArrayList<>();
    /**
     * After a 1044 reply, holds the user's packages filtered to the stored STD_BMS_ID; the expiry
     * scan in that branch walks this list.
     */
    private ArrayList<MyCoursesListRes.UserPackages> listMessages = new ArrayList<>();
    /**
     * Banners from the last non-empty 1085 reply; an empty reply leaves the previous list and
     * carousel in place.
     */
    private ArrayList<GetBannerListRes.banner> bannerArrayList = new ArrayList<GetBannerListRes.banner>();
    private ArrayList<GetUpNextVideosRes.Videos> listUpNextVideos = new ArrayList<>();
    /**
     * Confetti view inside the referral dialog; showReferralCodeRedeemDialog sets it and the 1180
     * success branch animates it.
     */
    private KonfettiView konfettiView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Kept so initialiseViews, initialiseToggleSwitch and visibleHideMarkingImage can look up
        // children after this method has returned.
        rootView = view;

        // Get Firebase Remote Config instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of zero means each fetchAndActivate goes to the server instead
        // of reusing cached values.
        FirebaseRemoteConfigSettings mFirebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0).build();

        // Set Remote Config Settings
        mFirebaseRemoteConfig.setConfigSettingsAsync(mFirebaseRemoteConfigSettings);

        // Set default Remote Config parameters
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Fetch remote Config values
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener( dashActivity,task -> {
            if (task.isSuccessful()) {
                Log.d("BaseFragment", "Config params updated");
            } else {
                Log.d("BaseFragment", "Config params Fail: ");
            }
            // Runs on both success and failure; after a failure getString returns the values
            // already active or the defaults from remote_config_defaults. tvShareLable and
            // tvRateUs are found in initialiseViews during onViewCreated, which the main thread
            // runs before this listener can be delivered.
            tvShareLable.setText(mFirebaseRemoteConfig.getString("share_lable"));
            tvRateUs.setText(mFirebaseRemoteConfig.getString("review_lable"));
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialiseViews runs first so that rvSubjects and the other view fields are set before
        // initialiseToggleSwitch can start a subject reload.
        initialiseViews();
        initialiseToggleSwitch();
        // Register the time change receiver
        s_intentFilter = new IntentFilter();
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        s_intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        // onDestroyView unregisters the receiver with the same activity, so the two calls must
        // keep using dashActivity as a pair.
        dashActivity.registerReceiver(m_timeChangedReceiver, s_intentFilter);
    }

    /** Unregisters what onViewCreated registers, so each view of this fragment holds one registration. */
    @Override
    public void onDestroyView() {
        dashActivity.unregisterReceiver(m_timeChangedReceiver);
        super.onDestroyView();
    }

    /**
     * Sends the BMS id and the stored USER_ID as strings and shows a progress dialog until the
     * call ends. Both the success and error paths dismiss the dialog before anything else. With no
     * network only a toast is shown and the grid keeps what it had.
     */
    public void getSubjectList(int bmscodeID) {
        if (NetUtils.isNetworkAvailable(getActivity())) {
            ProcessDialog.start(getActivity());
            new AppApiHelper()
                    .getUserSubject(String.valueOf(bmscodeID), String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)))
                    .subscribe(subjectdatabaseList -> {
                        ProcessDialog.dismiss();
                        // An empty reply still rebinds with a new empty list, so the grid clears
                        // instead of keeping the previous standard's subjects.
                        if (subjectdatabaseList.size() != 0) {
                            subjectList = subjectdatabaseList;
                            bindSubjectsList();
                        } else {
                            subjectList = new ArrayList<SubjectResponse>();
                            bindSubjectsList();
                        }
                    }, throwable -> {
                        ProcessDialog.dismiss();
                        // MessageUtils turns the throwable into a message for the user;
                        // subjectList is left as it was.
                        MessageUtils.handleApiError(getActivity(), throwable);
                    });
        } else {
            ToastHelper.getInstance().showToast(getActivity(), getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    public void initialiseViews() {
        // The subject load starts first, and the course and banner calls start only when the
        // network is available; their replies come later through onApiResponse, after the views
        // below have been found.
        getSubjectList(PrefHelper.getInt(AppConstant.BMS_ID, 0));

        if (NetUtils.isNetworkAvailable( dashActivity)) {
            callGetMyCoursesListAPI();
            callGetBannerListAPI();
        }
        tvClickForActivate = rootView.findViewById(R.id.tvClickForActivate);
        pbUpNext = rootView.findViewById(R.id.pbUpNext);
        tvNoUpNext = rootView.findViewById(R.id.tvNoUpNext);
        tvDashMessage = rootView.findViewById(R.id.tvDashMessage);
        tvMyCoursesWithSchoolName = rootView.findViewById(R.id.tvMyCoursesWithSchoolName);
        llDashMessage = rootView.findViewById(R.id.llDashMessage);
        tvRateUs = rootView.findViewById(R.id.tv_rate_us);
        tvShareLable = rootView.findViewById(R.id.tvShare);
        pbViewed = rootView.findViewById(R.id.pbViewed);
        tvNoViewed = rootView.findViewById(R.id.tvNoViewed);
        cvMyCourse = (CardView) rootView.findViewById(R.id.cv_my_course);
        recyclerBanner = (BannerLayout) rootView.findViewById(R.id.recycler_banner);
        tvNotificationCount = rootView.findViewById(R.id.tvNotificationCount);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvSchoolName = rootView.findViewById(R.id.tvSchoolName);
        tvWelcome = rootView.findViewById(R.id.tvWelcome);
        ivSchoolLogo = rootView.findViewById(R.id.ivSchoolLogo);
        tvQRCode = rootView.findViewById(R.id.tvQRCode);
        tvQRCode.setText("To Activate / View Content");
        rvSubjects = rootView.findViewById(R.id.rvSubjects);

        GridLayoutManager gridLayoutManager = new GridLayoutManager( dashActivity, 2);
        rvSubjects.setLayoutManager(gridLayoutManager);
        // Two columns with one density-independent pixel of spacing, including outer edges; see
        // GridSpacingItemDecoration for how the pixels are split.
        rvSubjects.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));
        rvSubjects.setItemAnimator(new DefaultItemAnimator());

        llVideos = rootView.findViewById(R.id.llVideos);
        llShareApp = (LinearLayout) rootView.findViewById(R.id.llShareApp);
        llRateApp = (LinearLayout) rootView.findViewById(R.id.llRateApp);
        llNearestStore = (LinearLayout) rootView.findViewById(R.id.llNearestStore);
        llNotification = (LinearLayout) rootView.findViewById(R.id.llNotification);
        llLiveChannel = rootView.findViewById(R.id.llLiveChannel);
        llDonate = (LinearLayout) rootView.findViewById(R.id.llDonate);
        llReferApp = (LinearLayout) rootView.findViewById(R.id.llReferApp);
        llScan = rootView.findViewById(R.id.llScan);
        llUserDetails = rootView.findViewById(R.id.llUserDetails);

        ivPackageType = rootView.findViewById(R.id.ivPackageType);

        setLogo();

        // The school name line is hidden when the stored name is empty or is the literal text null
        // in any letter case.
        if (PrefHelper.getString(AppConstant.SCHOOL_NAME, "").equalsIgnoreCase("") || PrefHelper.getString(AppConstant.SCHOOL_NAME, "").equalsIgnoreCase("null")) {
            tvSchoolName.setVisibility(View.GONE);
        } else {
            tvSchoolName.setVisibility(View.VISIBLE);
        }
        try {
            tvStandardName = rootView.findViewById(R.id.tvStandardName);
            // Appending an empty string makes a plain String of the stored label before setText.
            tvStandardName.setText(PrefHelper.getString(AppConstant.SELECTED_STANDARD_SEMESTER, "") + "");
            // A tap on the standard label logs an analytics event and opens the standard selection
            // screen.
            tvStandardName.setOnClickListener(v -> {
                Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ChangedMediumScreen",
                        "ChangedMediumScreen", "ChangedMediumScreen");

                Intent intent = new Intent( dashActivity, LatestStandardSelectionActivity.class);
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebinds at once when this fragment instance already holds subjects, for example when its
        // view is built again while subjectList survives.
        if (subjectList != null && subjectList.size() > 0) {
            bindSubjectsList();
        }

        tvClickForActivate.setOnClickListener(v -> {
            Intent paymentActivity = new Intent( dashActivity, PaymentActivity.class);
            startActivity(paymentActivity);
        });

        llShareApp.setOnClickListener(v -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "SharedApp",
                    "SharedApp", "SharedApp");

            // The chooser lets the user pick the app to share with each time, using the text from
            // createShareIntent.
            startActivity(Intent.createChooser(createShareIntent(), "Share App"));
        });

        llReferApp.setOnClickListener(v -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ReferApp",
                    "ReferApp", "ReferApp");

            showReferralCodeRedeemDialog();
        });

        llRateApp.setOnClickListener(view -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "RateApp",
                    "RateApp", "RateApp");

            // Tries the market scheme first so a store app opens directly; when no app handles it,
            // ActivityNotFoundException switches to the web page for the same package.
            Uri uri = null;

            try {
                uri = Uri.parse("market://details?id=" + dashActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + dashActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }
        });

        // With coarse location granted the store locator opens; otherwise only the permission
        // request is made and the user must tap again after granting it.
        llNearestStore.setOnClickListener(v -> {
            // Open the store locator, asking for location permission first if needed
            if (ContextCompat.checkSelfPermission( dashActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "FindNearestStore",
                        "FindNearestStore", "FindNearestStore");

                Intent storeLocatorIntent = new Intent(getActivity(), StoreLocatorActivity.class);
                startActivity(storeLocatorIntent);
            } else {
                // Request code 1002 is passed to the activity; onRequestPermissionsResult in this
                // class acts only on MY_PERMISSION_REQUEST_CAMERA.
                ActivityCompat.requestPermissions( dashActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1002);
            }
        });

        llNotification.setOnClickListener(v -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ClickOnNotification",
                    "ClickOnNotification", "ClickOnNotification");

            Intent notificationListActivity = new Intent( dashActivity, NotificationListActivity.class);
            startActivity(notificationListActivity);
        });

        llLiveChannel.setOnClickListener(v -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ClickOnLiveChannel",
                    "ClickOnLiveChannel", "ClickOnLiveChannel");

            Intent idealChannelListActivity = new Intent( dashActivity, IdealChannelListActivity.class);
            startActivity(idealChannelListActivity);
        });

        // The banner opens the payment screen only when a 1016 reply has arrived and its dashboard
        // message is non-empty and does not contain FREE; contains is case-sensitive, so free in
        // lower case still opens payment.
        llDashMessage.setOnClickListener(v -> {
            if (getActivateSSMIdListRes != null && !TextUtils.isEmpty(getActivateSSMIdListRes.getDashboardMessage())
                    && !getActivateSSMIdListRes.getDashboardMessage().contains("FREE")) {
                Intent paymentActivity = new Intent( dashActivity, PaymentActivity.class);
                startActivity(paymentActivity);
            }
        });

        llDonate.setOnClickListener(v -> {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ClickOnDonationPage",
                    "ClickOnDonationPage", "ClickOnDonationPage");

            Intent paymentActivity = new Intent( dashActivity, DonatePaymentActivity.class);
            startActivity(paymentActivity);
        });

        llScan.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(dashActivity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ClickOnScanQRCodePage",
                        "ClickOnScanQRCodePage", "ClickOnScanQRCodePage");

                startActivity(new Intent(dashActivity, ActivateLicenceActivity.class));
            } else {
                requestCameraPermission();
            }

        });

        // The My Course card is hidden when SCHOOL_ID is empty, the text null or 0 (letter case
        // ignored) and shown for any other value.
        if (PrefHelper.getString(AppConstant.SCHOOL_ID, "").equalsIgnoreCase("")) {
            cvMyCourse.setVisibility(View.GONE);
        } else if (PrefHelper.getString(AppConstant.SCHOOL_ID, "").equalsIgnoreCase("null")) {
            cvMyCourse.setVisibility(View.GONE);
        } else if (PrefHelper.getString(AppConstant.SCHOOL_ID, "").equalsIgnoreCase("0")) {
            cvMyCourse.setVisibility(View.GONE);
        } else {
            cvMyCourse.setVisibility(View.VISIBLE);
        }
        cvMyCourse.setOnClickListener(v -> {
            Intent coursesActivity = new Intent( dashActivity, CoursesActivity.class);
            startActivity(coursesActivity);
        });

        // Horizontal list with a fixed size, so changes to the adapter do not make the
        // RecyclerView measure itself again.
        final LinearLayoutManager llm = new LinearLayoutManager( dashActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_trending_movies);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager viewedLayoutManager = new LinearLayoutManager( dashActivity, LinearLayoutManager.HORIZONTAL, false);
        rvViewedVideos = (RecyclerView) rootView.findViewById(R.id.rvViewedVideos);
        rvViewedVideos.setLayoutManager(viewedLayoutManager);
        rvViewedVideos.setHasFixedSize(true);
        // On a move event the list asks its parent not to intercept, so a sideways swipe scrolls
        // these videos instead of being taken by a vertically scrolling parent. Returning false
        // lets the RecyclerView handle the event itself.
        rvViewedVideos.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Package type 1 is also the default when nothing is stored, so a missing value shows the
        // pro badge; 2 shows the educational badge and any other value hides the badge.
        if (PrefHelper.getInt(AppConstant.USER_PACKGE_TYPE, 1) == 1) {
            ivPackageType.setVisibility(View.VISIBLE);
            ivPackageType.setImageResource(R.drawable.pro);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes raw pixels, so the 50 left and 10 bottom margins look smaller on
            // denser screens. All three branches set the same margins on the three labels.
            layoutParams.setMargins(50, 0, 0, 10);
            tvUserName.setLayoutParams(layoutParams);
            tvSchoolName.setLayoutParams(layoutParams);
            tvWelcome.setLayoutParams(layoutParams);
        } else if (PrefHelper.getInt(AppConstant.USER_PACKGE_TYPE, 1) == 2) {
            ivPackageType.setVisibility(View.VISIBLE);
            ivPackageType.setImageResource(R.drawable.educational);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(50, 0, 0, 10);
            tvUserName.setLayoutParams(layoutParams);
            tvSchoolName.setLayoutParams(layoutParams);
            tvWelcome.setLayoutParams(layoutParams);
        } else {
            ivPackageType.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(50, 0, 0, 10);
            tvUserName.setLayoutParams(layoutParams);
            tvSchoolName.setLayoutParams(layoutParams);
            tvWelcome.setLayoutParams(layoutParams);
        }
    }

    /**
     * Asks for CAMERA with MY_PERMISSION_REQUEST_CAMERA so the result can be matched in
     * onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.checkSelfPermission( dashActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( dashActivity, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions( dashActivity, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The scanner opens only when the request code matches and the first result is granted;
        // any other result, including one with another request code or an empty grant array, shows
        // the not-granted toast.
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", "ClickOnScanQRCodePage",
                    "ClickOnScanQRCodePage", "ClickOnScanQRCodePage");

            startActivity(new Intent(dashActivity, ActivateLicenceActivity.class));
        } else {
            Toast.makeText( dashActivity, "Permission Not Granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing changes when no logo URL is stored. setImageResource(0) clears the current image
     * before Glide loads the new URL, showing ic_school_new until the load finishes.
     */
    public void setLogo() {
        String logoURL = PrefHelper.getString(AppConstant.SCHOOL_LOGO, "");
        if (!TextUtils.isEmpty(logoURL)) {
            ivSchoolLogo.setImageResource(0);
            Glide.with(dashActivity).load(logoURL).placeholder(R.drawable.ic_school_new).into(ivSchoolLogo);
        }
    }

    /**
     * Converts exactly one dp to pixels and rounds; at density 1.5 that gives 1.5, rounded to 2,
     * and at density 3.0 it gives 3.
     */
    private int dpToPx() {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics()));
    }

    @Override
    public void onItemClickSubjects(SubjectResponse subjectresponsedata) {
        // The subject id arrives as a string and is parsed here; a non-numeric id throws before
        // the name is saved or the chapter screen opens. Both values are stored before the new
        // activity starts.
        PrefHelper.setInt(AppConstant.SSM_ID, Integer.parseInt(subjectresponsedata.getSubjectStandardID()));
        PrefHelper.setString(AppConstant.SUBJECT_NAME, subjectresponsedata.getSubjectName());

        Utils.AddEventsAnalyticsOnFirebase(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", subjectresponsedata.getSubjectName() + "", "Subject",
                "SubjectSelected");

        Intent intent = new Intent( dashActivity, ChapterListingNewActivity.class);
        startActivity(intent);
    }

    /**
     * Creates a new adapter on each call instead of updating the old one. scheduleLayoutAnimation
     * replays the grid's entry animation on the next layout.
     */
    private void bindSubjectsList() {
        SubjectListAdapter subjectsAdapter = new SubjectListAdapter( dashActivity, subjectList, this);
        rvSubjects.setAdapter(subjectsAdapter);
        subjectsAdapter.notifyDataSetChanged();
        rvSubjects.scheduleLayoutAnimation();
    }

    /**
     * Joins the current subject ids with commas, splits them again and checks whether any id in
     * the REGISTERED_SSM_ID preference is among them. With subjects 11 and 12 and a stored value
     * of 12,30, id 12 matches, so the activation flag is set to true and the free-user banner is
     * hidden.
     */
    public void visibleHideMarkingImage() {
        try {
            llFreeUser = rootView.findViewById(R.id.llFreeUser);

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < subjectList.size(); i++) {
                builder.append(subjectList.get(i).getSubjectStandardID()).append(",");
            }
            // Drops the trailing comma. With an empty subject list the length is 0, so
            // substring(0, -1) throws and the outer catch ends the method without changing the
            // flag or the banner.
            String subject = builder.substring(0, builder.length() - 1);

            StringBuilder check = new StringBuilder(subject);
            boolean isExist = false;
            String checkString[] = check.toString().split(",");

            String ssmIds[] = PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "").split(",");

            if (ssmIds.length > 0) {
                for (String ssmId : ssmIds) {
                    isExist = Utils.checkIfExists(checkString, ssmId);
                    if (isExist) {
                        break;
                    }
                }
            }

            if (isExist) {
                PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, true);
                llFreeUser.setVisibility(View.GONE);
            } else {
                try {
                    PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);
                    // After two seconds the static Dash2Activity.isDisplayPaymentDialog is cleared
                    // if it is set; the if only guards that write.
                    new Handler().postDelayed(() -> {
                        if (Dash2Activity.isDisplayPaymentDialog) {
                            Dash2Activity.isDisplayPaymentDialog = false;
                        }
                    }, 2000);
                    llFreeUser.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showScratchCardConfirmationDialog(ActivationDetail activationDetail) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds one fixed entry on each call, so outState is never empty when the superclass saves
        // into it.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void initialiseToggleSwitch() {
        toggleSwitch = rootView.findViewById(R.id.tsMode);

        // IS_SEMESTER defaults to true, so the switch is shown unless that preference is
        // explicitly false.
        if (PrefHelper.getBoolean(AppConstant.IS_SEMESTER, true)) {
            toggleSwitch.setVisibility(View.VISIBLE);
        } else {
            toggleSwitch.setVisibility(View.GONE);

            // Without semesters the switch is hidden, semester 1 is forced and subjects reload for
            // STD_BMS_ID; setStandardSemester uses that id unchanged in this mode.
            PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);
            setStandardSemester(PrefHelper.getInt(AppConstant.STD_BMS_ID, 0), true);
        }

        // The saved semester picks the start position before the listener is attached, so
        // restoring it does not start a reload.
        if (PrefHelper.getBoolean(AppConstant.IS_SEM_1, true)) {
            toggleSwitch.setCheckedTogglePosition(0);
        } else {
            toggleSwitch.setCheckedTogglePosition(1);
        }

        // Position 0 means semester 1 and any other position means semester 2; each change saves
        // the choice and reloads the subjects.
        toggleSwitch.setOnToggleSwitchChangeListener((position, isChecked) -> {
            if (position == 0) {
                PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);
                setStandardSemester(PrefHelper.getInt(AppConstant.STD_BMS_ID, 0), true);
            } else {
                PrefHelper.setBoolean(AppConstant.IS_SEM_1, false);
                setStandardSemester(PrefHelper.getInt(AppConstant.STD_BMS_ID, 0), false);
            }
        });
    }

    /**
     * In semester mode the passed id is ignored and replaced by the stored SEM1ID or SEM2ID, or by
     * 0 when that value is empty; with SEM2ID 57 and isSem1 false, BMS_ID becomes 57 and subjects
     * load for 57. A non-numeric stored id throws here. Outside semester mode the argument is used
     * as given.
     */
    public void setStandardSemester(int currentStndId, boolean isSem1) {
        if (PrefHelper.getBoolean(AppConstant.IS_SEMESTER, true)) {
            if (isSem1) {
                if (!TextUtils.isEmpty(PrefHelper.getString(AppConstant.SEM1ID, ""))) {
                    currentStndId = Integer.parseInt(PrefHelper.getString(AppConstant.SEM1ID, ""));
                } else {
                    currentStndId = 0;
                }
            } else {
                if (!TextUtils.isEmpty(PrefHelper.getString(AppConstant.SEM2ID, ""))) {
                    currentStndId = Integer.parseInt(PrefHelper.getString(AppConstant.SEM2ID, ""));
                } else {
                    currentStndId = 0;
                }
            }
        }

        PrefHelper.setInt(AppConstant.BMS_ID, currentStndId);
        getSubjectList(currentStndId);
    }

    public void initialiseSlideLayout() {
        // A new adapter is made over the current banner list and given to the carousel each time
        // banners arrive.
        BannerListAdapter bannerListAdapter = new BannerListAdapter(getActivity(), bannerArrayList);
        recyclerBanner.setAdapter(bannerListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and school texts are read from preferences again on each resume, so values saved
        // while another screen was open show on return.
        tvUserName.setText(PrefHelper.getString(AppConstant.FULL_NAME, ""));
        tvSchoolName.setText(PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));
        tvMyCoursesWithSchoolName.setText(PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));
        try {
            if (NetUtils.isNetworkAvailable( dashActivity)) {
                // The activation status check runs only when the network is available; its reply
                // arrives as tag 1016. llVideos is hidden in both branches.
                callGetActivateSSMIdListAPI();
                llVideos.setVisibility(View.GONE);
            } else {
                llVideos.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id, device identifiers, device token, STD_BMS_ID and app version to
     * check activation status. If the package lookup fails the request goes out without a version.
     */
    private void callGetActivateSSMIdListAPI() {
        GetActivateSSMIdListReq req = new GetActivateSSMIdListReq();
        req.setUserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setDevice_WIFIMAC(Utils.getMacAddr() + "");
        req.setDevice_SDCSerial(HardwareUtils.getSDCARDiD() + "");
        req.setDeviceToken(PrefrenceHelper.getDeviceToken( dashActivity));
        req.setBMSId(PrefHelper.getInt(AppConstant.STD_BMS_ID, 0));

        try {
            PackageInfo pInfo = dashActivity.getPackageManager().getPackageInfo( dashActivity.getPackageName(), 0);
            String version = pInfo.versionName;

            req.setVersion(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Call<GetActivateSSMIdListRes> call = RestClient.getApiClient().getActivateSSMIdList(req);
        dashActivity.restClient.makeApiRequest(dashActivity, call, this, 1016, false);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int tag) {
        // One handler for every call made through restClient; the tag chooses the branch, and a
        // tag not listed here is ignored.
        if (tag == 1016) {
            // The body is cast by tag, so a tag must always be matched with the call type it was
            // sent with, or this cast fails.
            getActivateSSMIdListRes = (GetActivateSSMIdListRes) response.body();
            if (getActivateSSMIdListRes.isAuthenticated()) {
                if (getActivateSSMIdListRes.getResponseCode() == 200) {
                    // The dashboard message is rendered as HTML; an empty message hides its
                    // banner.
                    if (!TextUtils.isEmpty(getActivateSSMIdListRes.getDashboardMessage())) {
                        llDashMessage.setVisibility(View.VISIBLE);
                        tvDashMessage.setText(Html.fromHtml(getActivateSSMIdListRes.getDashboardMessage()));
                    } else {
                        llDashMessage.setVisibility(View.GONE);
                    }
                    liveEvents = getActivateSSMIdListRes.getLiveevent();
                    if (getActivateSSMIdListRes.isLiveClassFlag()) {
                        llLiveChannel.setVisibility(View.VISIBLE);
                    } else {
                        llLiveChannel.setVisibility(View.GONE);
                    }

                    discountText = getActivateSSMIdListRes.getReferalCodeTitelText();
                    if (getActivateSSMIdListRes.isDisplayReferalPage()) {
                        llReferApp.setVisibility(View.VISIBLE);
                    } else {
                        llReferApp.setVisibility(View.GONE);
                    }


                    // The notification list from the reply is saved through PrefHelper before the
                    // unread count is worked out.
                    PrefHelper.setNotificationListResponse(AppConstant.NOTIFICATION_LIST, getActivateSSMIdListRes.getNotifications());

                    llNotification.setVisibility(View.VISIBLE);
                    // NOTIFICATION_COUNT holds the total seen in the last reply and the badge
                    // shows how many more came since. With 3 stored and 5 received the badge reads
                    // 2 and 5 is stored, so the next reply with 5 hides it. An empty list leaves
                    // both the badge and the stored count as they were.
                    if (getActivateSSMIdListRes.getNotifications().size() > 0) {
                        int count = PrefHelper.getInt(AppConstant.NOTIFICATION_COUNT, 0);

                        if (getActivateSSMIdListRes.getNotifications().size() > count) {
                            tvNotificationCount.setVisibility(View.VISIBLE);
                            tvNotificationCount.setText(getActivateSSMIdListRes.getNotifications().size() - count + "");
                        } else {
                            tvNotificationCount.setVisibility(View.GONE);
                        }

                        PrefHelper.setInt(AppConstant.NOTIFICATION_COUNT, getActivateSSMIdListRes.getNotifications().size());
                    }

                    // A null school id from the server is treated as empty, so it matches a stored
                    // empty SCHOOL_ID.
                    String schoolId = getActivateSSMIdListRes.getOnlineSchoolId() == null ? "" : getActivateSSMIdListRes.getOnlineSchoolId();

                    PrefHelper.setString(AppConstant.SCHOOL_LOGO, getActivateSSMIdListRes.getSchoolLogo());
                    setLogo();

                    // When the server's school id equals the stored one (letter case ignored), the
                    // user type, school id and name are refreshed. Otherwise a dialog that cannot
                    // be cancelled makes the user log in again.
                    if (schoolId.equalsIgnoreCase(PrefHelper.getString(AppConstant.SCHOOL_ID, ""))) {
                        PrefHelper.setInt(AppConstant.USER_TYPE, getActivateSSMIdListRes.getUserType());
                        PrefHelper.setString(AppConstant.SCHOOL_ID, getActivateSSMIdListRes.getOnlineSchoolId());
                        PrefHelper.setString(AppConstant.SCHOOL_NAME, getActivateSSMIdListRes.getSchoolName());
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

                        alertDialog.setMessage("Your detail has been changed. Please login again");
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("Login", (dialog, which) -> {
                            // Clears the same identity keys as showMultipleUserRestrictionDialog,
                            // but restarts at the sign-in screen instead of the splash screen.
                            PrefHelper.setInt(AppConstant.USER_ID, 0);
                            PrefHelper.setInt(AppConstant.SSM_ID, 0);
                            PrefHelper.setInt(AppConstant.BMS_ID, 0);
                            PrefHelper.setInt(AppConstant.MEDIUM_ID, 0);

                            PrefHelper.setString(AppConstant.SCHOOL_ID, "");
                            PrefHelper.setString(AppConstant.FULL_NAME, "");
                            PrefHelper.setString(AppConstant.SCHOOL_NAME, "");
                            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                            PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "");
                            PrefHelper.setString(AppConstant.SELECTED_MED, "");
                            PrefHelper.setString(AppConstant.SCHOOL_LOGO, "");

                            PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, false);
                            PrefrenceHelper.addVerifySuccessFul( dashActivity, false);
                            PrefrenceHelper.setOTPSent( dashActivity, false);

                            Intent signInActivity = new Intent(getActivity(), SignInActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                            // return to the dashboard of the old account.
                            signInActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(signInActivity);
                            getActivity().finish();

                            dialog.dismiss();
                        }).create().show();
                    }
                } else if (getActivateSSMIdListRes.getResponseCode() == 206) {
                    // Code 206 clears the registered subject ids and the activation flag before
                    // the deactivation dialog is shown.
                    PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                    PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);

                    showDeactivateDialog(getActivateSSMIdListRes.getMessage());
                } else if (getActivateSSMIdListRes.getResponseCode() == 203) {
                    PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                    PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);

                    // Code 203 prefixes You have and lowercases the server message; 208 below
                    // lowercases it with no prefix. Both lead to the forced logout dialog.
                    showMultipleUserRestrictionDialog("You have " + getActivateSSMIdListRes.getMessage().toLowerCase());
                } else if (getActivateSSMIdListRes.getResponseCode() == 208) {
                    PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                    PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);

                    showMultipleUserRestrictionDialog(getActivateSSMIdListRes.getMessage().toLowerCase());
                }

                // Runs after every authenticated reply, whatever the code, so the free-user banner
                // follows the registered ids that this reply may have just cleared.
                visibleHideMarkingImage();
            } else {
                // An unauthenticated reply clears activation state and shows the server message
                // unchanged in the forced logout dialog.
                PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);

                showMultipleUserRestrictionDialog(getActivateSSMIdListRes.getMessage());
            }
        } else if (tag == 1044) {
            // Tag 1044: keeps only the packages whose BMSID appears in STD_BMS_ID (41 when unset),
            // then records the latest expiry among active packages. A reply with no packages
            // changes nothing.
            MyCoursesListRes myCoursesListRes = (MyCoursesListRes) response.body();
            if (myCoursesListRes.getUserPackages().size() > 0) {
                ArrayList<MyCoursesListRes.UserPackages> listMyCourses = new ArrayList<>(myCoursesListRes.getUserPackages());
                listMessages = new ArrayList<>(myCoursesListRes.getUserPackages());
                String bmsID = PrefHelper.getInt(AppConstant.STD_BMS_ID, 41) + "";
                String bmsIds[] = bmsID.split(",");
                int position = 0;
                // The index does not move after a removal, because the next item slides into the
                // same slot. With BMSIDs 41, 50 and 41 and a stored 41, position 0 stays, 50 is
                // removed, and the second 41 now at position 1 stays.
                while (position < listMyCourses.size()) {
                    if (!Utils.checkIfExists(bmsIds, listMyCourses.get(position).getBMSID() + "")) {
                        listMyCourses.remove(position);
                        continue;
                    }
                    position++;
                }

                listMessages = listMyCourses;

                for (int i = 0; i < listMessages.size(); i++) {
                    // Only packages with status 1 that are not expired count; NoOfDays is parsed
                    // from a string, so a non-numeric value throws here.
                    if (listMessages.get(i).getPackageStatus() == 1 && !listMessages.get(i).getIsExpired()) {
                        long millsecondsExpiredDate = getExpiredDateMillis(Integer.parseInt(listMessages.get(i).getNoOfDays()));
                        // The stored expiry only moves later. getExpiredDateMillis has already
                        // seeded it when it was 0, so the first package just sets it and later
                        // packages replace it only with a later date; 30-day and 90-day packages
                        // leave the 90-day date.
                        if (millsecondsExpiredDate > PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0)) {
                            PrefHelper.setLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, millsecondsExpiredDate);
                        }
                    }
                }

                Log.v("Activated Expired Date:", PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0) + "");
            }
        } else if (tag == 1085) {
            // Tag 1085: an empty banner list keeps the old list and carousel; otherwise the list
            // is copied and the carousel rebuilt.
            GetBannerListRes getBannerListRes = (GetBannerListRes) response.body();
            if (getBannerListRes.getBanner().size() > 0) {
                bannerArrayList = new ArrayList<>(getBannerListRes.getBanner());

                if (bannerArrayList.size() > 0) {
                    initialiseSlideLayout();
                }
            }
        } else if (tag == 1180) {
            // Tag 1180: on code 200 confetti streams from just above the top edge, 50 pixels past
            // each side, at 300 pieces a second for 5 seconds, each piece fading within 2 seconds.
            // The dialog closes after 2 seconds, while the stream is still running. Any other code
            // shows the server's message.
            ValidateReferralCodeRes validateReferralCodeRes = (ValidateReferralCodeRes) response.body();
            if (validateReferralCodeRes.getResponseCode() == 200) {
                konfettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(300, 5000L);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 2000);
            } else {
                Toast.makeText( dashActivity, "" + validateReferralCodeRes.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object response, int tag) {
        // After the base handler, every tag shows the error object's text as a short toast.
        super.onApiError(call, response, tag);
        if (tag == 1016) {
            Toast.makeText( dashActivity, "" + response.toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText( dashActivity, "" + response.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A dialog that cannot be cancelled; its single button closes it and, only when the message
     * contains Play Store, opens this app's store page, falling back from the market scheme to the
     * web page when no app handles it.
     */
    private void showDeactivateDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( dashActivity);
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Logout", (dialog, which) -> {
            dialog.dismiss();
            if (message.contains("Play Store")) {
                String appPackageName =  dashActivity.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        alertDialog.show();
    }

    /**
     * A full-screen dialog that cannot be cancelled; OK clears the stored identity and medium
     * selection, resets the verification and OTP flags and restarts the app at the splash screen
     * with the task cleared.
     */
    public void showMultipleUserRestrictionDialog(String message) {
        final Dialog dialog_activate = new Dialog( dashActivity, R.style.DialogTheme);
        dialog_activate.setContentView(R.layout.dialog_activate_layout);

        dialog_activate.setCancelable(false);

        TextView txtMessage = (TextView) dialog_activate.findViewById(R.id.txtMessage);
        Button btnDialogActivate = (Button) dialog_activate.findViewById(R.id.btnDialogActivate);

        txtMessage.setText(message);
        btnDialogActivate.setText("Ok");

        btnDialogActivate.setOnClickListener(v -> {
            dialog_activate.dismiss();
            PrefHelper.setInt(AppConstant.USER_ID, 0);
            PrefHelper.setInt(AppConstant.SSM_ID, 0);
            PrefHelper.setInt(AppConstant.BMS_ID, 0);
            PrefHelper.setInt(AppConstant.MEDIUM_ID, 0);

            PrefHelper.setString(AppConstant.SCHOOL_ID, "");
            PrefHelper.setString(AppConstant.FULL_NAME, "");
            PrefHelper.setString(AppConstant.SCHOOL_NAME, "");
            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
            PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "");
            PrefHelper.setString(AppConstant.SELECTED_MED, "");
            PrefHelper.setString(AppConstant.SCHOOL_LOGO, "");

            PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, false);
            PrefrenceHelper.addVerifySuccessFul( dashActivity, false);
            PrefrenceHelper.setOTPSent( dashActivity, false);

            Intent splashScreenActivity = new Intent( dashActivity, SplashScreenActivity.class);
            splashScreenActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splashScreenActivity);
        });

        // The window size is set after setContentView and before show, so the dialog fills the
        // screen.
        dialog_activate.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog_activate.show();
    }

    /**
     * Loads banners for the stored SCHOOL_ID, or for 0 when none is stored; the reply arrives as
     * tag 1085.
     */
    private void callGetBannerListAPI() {
        Call<GetBannerListRes> call = RestClient.getApiClient().getBannerList(PrefHelper.getString(AppConstant.SCHOOL_ID, "0"));
        dashActivity.restClient.makeApiRequest(dashActivity, call, this, 1085, false);

    }

    /**
     * Builds a plain-text send intent whose body is SHARE_MESSAGE, then the store URL ending in
     * this package name, then SHARE_MESSAGE1.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, SHARE_SUBJECT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_MESSAGE
                + "https://play.google.com/store/apps/details?id="
                + dashActivity.getApplicationContext().getPackageName()
                + SHARE_MESSAGE1);
        return shareIntent;
    }

    /**
     * Splits the spacing between neighbouring cells so that every gap in a row is the same width.
     * With span 2, spacing 2 and edges included, column 0 gets left 2 and right 1 and column 1
     * gets left 1 and right 2, so the outer edges are 2 and the middle gap is 1 plus 1.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division truncates, so a spacing that does not divide by the span gives
                // uneven sides: spacing 3 over 2 columns gives column 0 left 3 and right 1, and
                // column 1 left 2 and right 3.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges included, only the first row gets top spacing and every item gets
                // bottom spacing, so each row gap equals one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: with span 2 and spacing 2, column 0
                // has left 0 and right 1, column 1 has left 1 and right 0, and only rows after the
                // first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Sends the encrypted user id with fixed android, client IP and log status fields; the reply
     * arrives as tag 1044.
     */
    private void callGetMyCoursesListAPI() {
        MyCoursesListReq req = new MyCoursesListReq();
        req.setUserId(PrefHelper.getString(AppConstant.USER_ID_ENCRYPTED, ""));
        req.setAndroid("1");
        req.setClientIP("");
        req.setLogStatus("2");

        Call<MyCoursesListRes> call = RestClient.getApiClient().getMyCoursesList(req);
        dashActivity.restClient.makeApiRequest(dashActivity, call, this, 1044, false);
    }

    /**
     * Adds the given number of days to today's date in GMT, formats it with getDate and parses it
     * back. This drops the time of day and yields midnight, in the device time zone, of that date.
     * It also writes the result to ACTIVATED_EXPIRED_DATE_IN_MILLIS when that value is still 0.
     */
    public long getExpiredDateMillis(int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        c.add(Calendar.DATE, days);
        String expiredDateString = getDate(c);

        long expiredDateInMillis = getMilliSecondsFromDate(expiredDateString);

        if (PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0) == 0) {
            PrefHelper.setLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, expiredDateInMillis);
        }

        return expiredDateInMillis;
    }

    /**
     * Parses with the device's default time zone; a string that does not parse returns 0.
     */
    public long getMilliSecondsFromDate(String dateString) {
        long milliSeconds = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date d = null;

        try {
            d = dateFormat.parse(dateString);
            milliSeconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliSeconds;
    }

    /**
     * Sends the user id and the trimmed code; the reply arrives as tag 1180.
     */
    private void callValidateReferralCodeAPI(String referralCode) {
        ValidateReferralCodeReq req = new ValidateReferralCodeReq();
        req.setIclassuserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setPromoCode(referralCode);
        Call<ValidateReferralCodeRes> call = RestClient.getApiClient().validateReferralCode(req);
        dashActivity.restClient.makeApiRequest(dashActivity, call, this, 1180, true);
    }

    /**
     * Each call builds a new dialog and replaces the dialog and konfettiView fields, so a later
     * 1180 reply acts on the dialog opened last. Back cannot close it; only Skip or a successful
     * redemption does.
     */
    public void showReferralCodeRedeemDialog() {
        dialog = new Dialog( dashActivity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_referral_code_layout);

        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        EditText etReferralCode = (EditText) dialog.findViewById(R.id.etReferralCode);
        Button btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
        Button btnRedeemNow = (Button) dialog.findViewById(R.id.btnRedeemNow);
        konfettiView = (KonfettiView) dialog.findViewById(R.id.konfettiView);

        // discountText is empty until a 1016 reply has set it.
        txtMessage.setText(discountText);

        btnRedeemNow.setOnClickListener(v -> {
            // A blank or all-space code shows a toast and sends nothing; otherwise the trimmed
            // code is validated.
            if (etReferralCode.getText().toString().trim().length() == 0) {
                Toast.makeText( dashActivity, "Please enter Referral Code", Toast.LENGTH_SHORT).show();
            } else {
                callValidateReferralCodeAPI(etReferralCode.getText().toString().trim());
            }
        });

        btnSkip.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

}
