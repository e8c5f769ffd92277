/*
 * Shows a list of courses as rows with a name, a description and a flow-subject line. A tap on a
 * row goes to the course details screen, and the edit icon, shown only to the teacher who created
 * the course, goes to the edit screen. Row views are inflated from item_academic and bound to a
 * ViewHolder through ButterKnife. onBindViewHolder fills the text, attaches both click listeners
 * and sets the edit icon's visibility from the stored user type and user id.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.CourseDetailsActivity;
import com.selmeria.livetextbooksgujstd10.activities.EditAcademicCourseActivity;
import com.selmeria.livetextbooksgujstd10.models.CourseResponse;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.List;

public class AcademicCoursesListAdapter extends RecyclerView.Adapter<AcademicCoursesListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<CourseResponse> itemArrayList;

    public AcademicCoursesListAdapter(Context mContext, List<CourseResponse> itemArrayList) {
        this.itemArrayList = itemArrayList;
        this.mContext = mContext;
    }

    @Override
    public AcademicCoursesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_academic, parent, false);
        return new AcademicCoursesListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A course named Algebra shows as Course Name: Algebra; the details line joins flow and
        // subject with a hyphen, so flow A and subject Maths give A-Maths.
        holder.tvCourseName.setText(String.format("Course Name: %s", itemArrayList.get(position).getCourseName()));
        holder.tvCourseDescription.setText(itemArrayList.get(position).getCourseDescription());
        holder.tvDetails.setText(String.format("%s-%s", itemArrayList.get(position).getBMSFlow(), itemArrayList.get(position).getSubjectName()));

        // Listeners capture position at bind time and start activities with mContext; the details
        // screen receives only the course id and name.
        holder.itemView.setOnClickListener(view -> holder.itemView.getContext()
                .startActivity(new Intent(mContext, CourseDetailsActivity.class)
                        .putExtra("CourseId", itemArrayList.get(position).getCourseId())
                        .putExtra("CourseName", itemArrayList.get(position).getCourseName()))
        );

        // The edit screen receives the text already shown in the row, so CourseBMS is the combined
        // flow-subject string rather than the two separate values.
        holder.ivEdit.setOnClickListener(view -> holder.itemView.getContext()
                .startActivity(new Intent(mContext, EditAcademicCourseActivity.class)
                        .putExtra("CourseId", itemArrayList.get(position).getCourseId())
                        .putExtra("CourseBMS", holder.tvDetails.getText().toString())
                        .putExtra("CourseDescription", holder.tvCourseDescription.getText().toString())
                        .putExtra("CourseName", itemArrayList.get(position).getCourseName()))
        );

        // only the teacher who created the course may edit it
        if (PrefHelper.getInt(AppConstant.USER_TYPE, 0) == 1) {
            // Both branches set visibility because recycled holders keep whatever state a previous
            // row left on the icon.
            if (itemArrayList.get(position).getCreatedbyTeacherId() == PrefHelper.getInt(AppConstant.USER_ID, 0)) {
                holder.ivEdit.setVisibility(View.VISIBLE);
            } else {
                holder.ivEdit.setVisibility(View.GONE);
            }
        } else {
            // Users of any type other than 1 never see the edit icon.
            holder.ivEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (itemArrayList == null)
            return 0;
        else
            return itemArrayList.size();
    }

    /**
     * Binds its four views by annotation in the constructor, so the fields are ready before the
     * first bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_description)
        TextView tvCourseDescription;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
