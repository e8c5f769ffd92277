/*
 * Connects SettingsActivity's view fields and click handling to a laid-out view tree, and later
 * disconnects them. The constructor looks up each view by resource id and stores it in the
 * activity's field. For every clickable row it attaches a debouncing listener that forwards the
 * tap to the activity's onViewClicked; every row except llBack passes the tapped view. Each
 * clickable view is also kept in a private field here, because unbind has to reach rows that have
 * no activity field. unbind may run once after construction, and a second call throws.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

/**
 * Implements Butterknife's Unbinder, so whoever holds this object calls unbind to release the
 * activity. target becomes null at that point and also serves as the already-unbound marker.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Click-bound views are kept only so unbind can remove their listeners. Each anonymous listener
   * captures target, so a listener left on a view keeps the activity reachable through that view.
   */
  private View llProfileView;

  private View llChangeStandardView;

  private View llSubscribeNowView;

  private View llMySubscribePackageView;

  private View llFeedbackView;

  private View llContactUsView;

  private View llSignOutView;

  private View llDeleteAccountView;

  private View llFindNearestStoreView;

  private View llReferFriendsView;

  private View llNotificationsView;

  /**
   * llPrivacyPolicy, llTermCondition, llChat and llBack are stored only here. The activity has no
   * field for them, so these references are the only way unbind can detach their listeners.
   */
  private View llPrivacyPolicyView;

  private View llTermConditionView;

  private View llChatView;

  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so lookups find any view in the activity's
   * content. setContentView must have run before construction, or the required lookups fail.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Butterknife findRequiredView call throws IllegalStateException, with the quoted
   * description in the message, when an id is missing. castView also throws when the view is not
   * of the given class. A layout lacking any of these ids therefore fails here instead of leaving
   * a null field.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. It first holds the plain View, so the listener can be set
    // even on rows the activity doesn't keep, and is then cast for the rows it does keep.
    View view;
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvChapterCount = Utils.findRequiredViewAsType(source, R.id.tvChapterCount, "field 'tvChapterCount'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llProfile, "field 'llProfile' and method 'onViewClicked'");
    target.llProfile = Utils.castView(view, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    llProfileView = view;
    // Every row below registers the same handler, so the view passed in is the only thing that
    // tells rows apart. The debouncing listener drops a tap that arrives while an earlier
    // debounced tap is still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChangeStandard = Utils.findRequiredViewAsType(source, R.id.ivChangeStandard, "field 'ivChangeStandard'", ImageView.class);
    target.tvChangeStandard = Utils.findRequiredViewAsType(source, R.id.tvChangeStandard, "field 'tvChangeStandard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChangeStandard, "field 'llChangeStandard' and method 'onViewClicked'");
    target.llChangeStandard = Utils.castView(view, R.id.llChangeStandard, "field 'llChangeStandard'", LinearLayout.class);
    llChangeStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSubscribeNow = Utils.findRequiredViewAsType(source, R.id.ivSubscribeNow, "field 'ivSubscribeNow'", ImageView.class);
    target.tvSubscribeNow = Utils.findRequiredViewAsType(source, R.id.tvSubscribeNow, "field 'tvSubscribeNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribeNow, "field 'llSubscribeNow' and method 'onViewClicked'");
    target.llSubscribeNow = Utils.castView(view, R.id.llSubscribeNow, "field 'llSubscribeNow'", LinearLayout.class);
    llSubscribeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMySubscribePackage = Utils.findRequiredViewAsType(source, R.id.ivMySubscribePackage, "field 'ivMySubscribePackage'", ImageView.class);
    target.tvMySubscribePackage = Utils.findRequiredViewAsType(source, R.id.tvMySubscribePackage, "field 'tvMySubscribePackage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMySubscribePackage, "field 'llMySubscribePackage' and method 'onViewClicked'");
    target.llMySubscribePackage = Utils.castView(view, R.id.llMySubscribePackage, "field 'llMySubscribePackage'", LinearLayout.class);
    llMySubscribePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.ivFeedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContactUs = Utils.findRequiredViewAsType(source, R.id.ivContactUs, "field 'ivContactUs'", ImageView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llContactUs, "field 'llContactUs' and method 'onViewClicked'");
    target.llContactUs = Utils.castView(view, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSignOut = Utils.findRequiredViewAsType(source, R.id.ivSignOut, "field 'ivSignOut'", ImageView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.tvSignOut, "field 'tvSignOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignOut, "field 'llSignOut' and method 'onViewClicked'");
    target.llSignOut = Utils.castView(view, R.id.llSignOut, "field 'llSignOut'", LinearLayout.class);
    llSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeleteAccount, "field 'llDeleteAccount' and method 'onViewClicked'");
    target.llDeleteAccount = Utils.castView(view, R.id.llDeleteAccount, "field 'llDeleteAccount'", LinearLayout.class);
    llDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups sit between click rows, but order has no effect because each call searches
    // source independently.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.ivNotifications = Utils.findRequiredViewAsType(source, R.id.ivNotifications, "field 'ivNotifications'", ImageView.class);
    target.tvFindNearestStore = Utils.findRequiredViewAsType(source, R.id.tvFindNearestStore, "field 'tvFindNearestStore'", TextView.class);
    target.tvNotifications = Utils.findRequiredViewAsType(source, R.id.tvNotifications, "field 'tvNotifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFindNearestStore, "field 'llFindNearestStore' and method 'onViewClicked'");
    target.llFindNearestStore = Utils.castView(view, R.id.llFindNearestStore, "field 'llFindNearestStore'", LinearLayout.class);
    llFindNearestStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReferFriends, "field 'llReferFriends' and method 'onViewClicked'");
    target.llReferFriends = Utils.castView(view, R.id.llReferFriends, "field 'llReferFriends'", LinearLayout.class);
    llReferFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotifications, "field 'llNotifications' and method 'onViewClicked'");
    target.llNotifications = Utils.castView(view, R.id.llNotifications, "field 'llNotifications'", LinearLayout.class);
    llNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name matches its resource id exactly as written. Renaming either one means
    // renaming both, or this lookup stops compiling.
    target.ivFIndNearestStore = Utils.findRequiredViewAsType(source, R.id.ivFIndNearestStore, "field 'ivFIndNearestStore'", ImageView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvTermCondition = Utils.findRequiredViewAsType(source, R.id.tvTermCondition, "field 'tvTermCondition'", TextView.class);
    // These four rows are bound for clicks only, so the description names just the method and no
    // castView follows.
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "method 'onViewClicked'");
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTermCondition, "method 'onViewClicked'");
    llTermConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChat, "method 'onViewClicked'");
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back calls the no-argument onViewClicked overload, so, unlike the other rows, the activity's
    // back handling receives no view.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Call at most once. this.target is cleared first, so a repeated call hits the null check and
   * throws instead of touching released views.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor so the activity no longer holds the old
    // view tree. The four click-only rows have no activity field to clear.
    target.tvSubjectName = null;
    target.tvChapterCount = null;
    target.ivProfile = null;
    target.tvProfile = null;
    target.llProfile = null;
    target.ivChangeStandard = null;
    target.tvChangeStandard = null;
    target.llChangeStandard = null;
    target.ivSubscribeNow = null;
    target.tvSubscribeNow = null;
    target.llSubscribeNow = null;
    target.ivMySubscribePackage = null;
    target.tvMySubscribePackage = null;
    target.llMySubscribePackage = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.llFeedback = null;
    target.ivContactUs = null;
    target.tvContactUs = null;
    target.llContactUs = null;
    target.ivSignOut = null;
    target.tvSignOut = null;
    target.llSignOut = null;
    target.llDeleteAccount = null;
    target.tvVersion = null;
    target.ivNotifications = null;
    target.tvFindNearestStore = null;
    target.tvNotifications = null;
    target.llFindNearestStore = null;
    target.llReferFriends = null;
    target.llNotifications = null;
    target.ivFIndNearestStore = null;
    target.tvPrivacyPolicy = null;
    target.tvTermCondition = null;

    // Each listener is removed before its reference is dropped. A view that outlives this binding
    // would otherwise keep forwarding taps to the released activity.
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    llChangeStandardView.setOnClickListener(null);
    llChangeStandardView = null;
    llSubscribeNowView.setOnClickListener(null);
    llSubscribeNowView = null;
    llMySubscribePackageView.setOnClickListener(null);
    llMySubscribePackageView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llSignOutView.setOnClickListener(null);
    llSignOutView = null;
    llDeleteAccountView.setOnClickListener(null);
    llDeleteAccountView = null;
    llFindNearestStoreView.setOnClickListener(null);
    llFindNearestStoreView = null;
    llReferFriendsView.setOnClickListener(null);
    llReferFriendsView = null;
    llNotificationsView.setOnClickListener(null);
    llNotificationsView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llTermConditionView.setOnClickListener(null);
    llTermConditionView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
