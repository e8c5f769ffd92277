/*
 * Shows standards as tappable cards and, once the user confirms a choice in a dialog, stores that
 * choice in preferences and opens the dashboard. Each bind sets the card text to the standard's
 * name and attaches a click listener that builds the confirmation dialog. The Yes handler writes
 * the standard, semester and medium ids through PrefHelper, marks the medium as selected, starts
 * Dash2Activity and finishes the host. The context must be a LatestStandardSelectionActivity,
 * because it is cast to that type to finish it.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.LatestStandardSelectionActivity;
import com.selmeria.livetextbooksgujstd10.models.idealcourse.Standard;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class IdealSubjectListAdapter extends RecyclerView.Adapter<IdealSubjectListAdapter.ViewHolder> {

    /**
     * The list is read at bind time and again inside the click handlers, which look up the item by
     * the position captured in that bind.
     */
    private List<Standard> itemArrayList;
    private Context mContext;
    /**
     * The medium id is kept as text. The Yes handler runs Integer.parseInt on it, so it must hold
     * a decimal integer or that handler throws NumberFormatException.
     */
    private String mediumId;


    public IdealSubjectListAdapter(Context context, List<Standard> items, String id) {
        this.itemArrayList = items;
        this.mContext = context;
        this.mediumId = id;

    }

    @NonNull
    @Override
    public IdealSubjectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ideal_subject_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IdealSubjectListAdapter.ViewHolder holder, int position) {

        holder.tvSubject.setText(itemArrayList.get(position).getStandardName());

        // The dialog is built on each tap rather than at bind time. The title repeats the standard
        // name read from the list when the tap happens.
        holder.cardView.setOnClickListener(view -> new CFAlertDialog.Builder(mContext)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("You have selected " + itemArrayList.get(position).getStandardName() + ". "
                        + "Are you sure?")
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setCancelable(true)
                .setCornerRadius(10)
                .setDialogBackgroundColor(mContext.getResources().getColor(R.color.white))
                .addButton("        Yes        ", mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.colorPrimary)
                        , CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.CENTER, (dialog, which) -> {


                    // Stores the card's displayed text, trimmed, which is the standard name set
                    // during this bind.
                    PrefHelper.setString(AppConstant.SELECTED_STANDARD_SEMESTER, "" + holder.tvSubject.getText().toString().trim());
                    // Ids of zero or below are stored as 0, so STD_BMS_ID is never negative.
                    if (itemArrayList.get(position).getStandardID() > 0) {
                        PrefHelper.setInt(AppConstant.STD_BMS_ID, itemArrayList.get(position).getStandardID());
                    } else {
                        PrefHelper.setInt(AppConstant.STD_BMS_ID, 0);
                    }
                    // Defaults to true when never written, so the first semester is chosen unless
                    // the preference says otherwise.
                    boolean isSem1 = PrefHelper.getBoolean(AppConstant.IS_SEM_1, true);
                    // A standard with semesters needs at least two entries in its semester list.
                    // Both ids are saved, and BMS_ID takes the first or the second according to
                    // isSem1. For example, semester ids "11" and "12" with isSem1 false give
                    // BMS_ID 12. Each id must parse as an integer.
                    if (itemArrayList.get(position).getHasSemester()) {
                        PrefHelper.setString(AppConstant.SEM1ID, itemArrayList.get(position).getSemester().get(0).getSemesterID());
                        PrefHelper.setString(AppConstant.SEM2ID, itemArrayList.get(position).getSemester().get(1).getSemesterID());
                        PrefHelper.setBoolean(AppConstant.IS_SEMESTER, true);
                        if (isSem1) {
                            PrefHelper.setInt(AppConstant.BMS_ID, Integer.parseInt(itemArrayList.get(position).getSemester().get(0).getSemesterID()));
                        } else {
                            PrefHelper.setInt(AppConstant.BMS_ID, Integer.parseInt(itemArrayList.get(position).getSemester().get(1).getSemesterID()));
                        }
                    } else {
                        // Without semesters, BMS_ID is the standard id as it stands, with no
                        // clamping to 0 as STD_BMS_ID gets.
                        PrefHelper.setBoolean(AppConstant.IS_SEMESTER, false);
                        PrefHelper.setInt(AppConstant.BMS_ID, itemArrayList.get(position).getStandardID());
                    }

                    PrefHelper.setInt(AppConstant.MEDIUM_ID, Integer.parseInt(mediumId));
                    PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, true);
                    // The medium-selected flag is written both through PrefHelper and through
                    // PrefrenceHelper, so readers of either store see it.
                    PrefrenceHelper.addMediumSelected(mContext, true);


                    // CLEAR_TOP removes any activities above an existing dashboard in the task.
                    // The preferences are all written before this start, so the dashboard can read
                    // them.
                    mContext.startActivity(new Intent(mContext, Dash2Activity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

                    ((LatestStandardSelectionActivity) mContext).finish();
                    dialog.dismiss();
                })
                .addButton("        No        ", mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.colorPrimary)
                        , CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.CENTER, (dialog, which) -> {
                    // No only closes the dialog and saves nothing.
                    dialog.dismiss();
                })
                .show());

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return itemArrayList == null ? 0 : itemArrayList.size();
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor. They are not private, so the
     * binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        AutofitTextView tvSubject;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
