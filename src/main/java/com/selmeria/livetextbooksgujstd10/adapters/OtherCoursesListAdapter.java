/*
 * Lists courses with their name, description and category, and opens CourseDetailsActivity for the
 * course that is tapped. Each bind formats the row labels from the CourseResponse at that
 * position. It then sets a click listener that passes the course id and name as the "CourseId" and
 * "CourseName" extras.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.CourseDetailsActivity;
import com.selmeria.livetextbooksgujstd10.models.CourseResponse;

import java.util.List;

public class OtherCoursesListAdapter extends RecyclerView.Adapter<OtherCoursesListAdapter.ViewHolder> {

    private List<CourseResponse> itemArrayList;
    private Context mContext;


    public OtherCoursesListAdapter(Context context, List<CourseResponse> items) {
        this.itemArrayList = items;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false);
        return new OtherCoursesListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // %s writes a null name as "null", so a course without a name shows "Course Name: null".
        holder.tvCourseName.setText(String.format("Course Name: %s", itemArrayList.get(position).getCourseName()));

        holder.tvCourseDescription.setText(itemArrayList.get(position).getCourseDescription());

        holder.tvCategoryName.setText(String.format("Category Name: %s", itemArrayList.get(position).getCourseCategory()));


        // The intent is built with the adapter's context but started from the row's own context.
        // The course is read when the tap happens, using the position captured in this bind.
        holder.itemView.setOnClickListener(v -> holder.itemView.getContext().startActivity(new Intent(mContext, CourseDetailsActivity.class)
                .putExtra("CourseId", itemArrayList.get(position).getCourseId() )
                .putExtra("CourseName", itemArrayList.get(position).getCourseName() )

        ));

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return itemArrayList == null ? 0 : itemArrayList.size();
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor and are left non-private so
     * the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_description)
        TextView tvCourseDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
