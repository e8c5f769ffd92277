/*
 * Shows subjects as colored cards and passes the tapped subject to an ItemListener.
 * onBindViewHolder sets the subject name and picks a background selector from the row's position.
 * The holder's click handler looks the subject up in the same list at tap time.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.subject.SubjectResponse;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder>{

    /**
     * Read by binding, by getItemCount and by the holder's click handler, so all three must see
     * the same list.
     */
    private List<SubjectResponse> listSubjectList;
    private Context mContext;
    protected ItemListener mListener;

    public SubjectListAdapter(Context context, List<SubjectResponse> listSubjectList, ItemListener mListener){
        this.listSubjectList = listSubjectList;
        this.mContext = context;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dash_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectResponse item = listSubjectList.get(position);
        holder.tvSubject.setText(item.getSubjectName());

        // The background is chosen by position, not by subject. Positions 0 to 7 use dash1, dash2,
        // dash3, dash4, dash6, dash5, dash7 and dash8, and from position 8 the cycle restarts at
        // dash1 with dash5 before dash6. For example, position 4 gets dash6 but position 12 gets
        // dash5. A subject keeps its color only while its position stays the same.
        if(position== 0){
            holder.cardView.setBackgroundResource(R.drawable.selector_dash1);
        } else if (position==1) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash2);
        }else if (position==2) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash3);
        }else if (position==3) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash4);
        }else if (position==4) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash6);
        }else if (position==5) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash5);
        }else if (position==6) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash7);
        }else if (position==7) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash8);
        }else if (position==8) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash1);
        }else if (position==9) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash2);
        }else if (position==10) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash3);
        }
        else if (position==11) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash4);
        }
        else if (position==12) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash5);
        }
        else if (position==13) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash6);
        }
        else if (position==14) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash7);
        }
        else if (position==15) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash8);
        }
        else if (position==16) {
            holder.cardView.setBackgroundResource(R.drawable.selector_dash1);
        }
    }

    @Override
    public int getItemCount() {
        return listSubjectList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView tvSubject;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole card is clickable, so any tap inside it reaches onClick below.
            itemView.setOnClickListener(this);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            cardView = itemView.findViewById(R.id.cardView);
        }

        @Override
        public void onClick(View view) {
            if(mListener!=null){
                // The position is read at tap time rather than captured at bind, so the lookup
                // follows the holder's current adapter position.
                mListener.onItemClickSubjects(listSubjectList.get(getAdapterPosition()));
            }
        }
    }

    public interface ItemListener {
        void onItemClickSubjects(SubjectResponse item);
    }
}
