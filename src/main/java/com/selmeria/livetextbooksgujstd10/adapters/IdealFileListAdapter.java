/*
 * Shows a topic's files as RecyclerView rows and turns taps into screens. fileType decides how a
 * row looks and where taps go: "Videos", "PDFs" and "Audios" each get their own handling, and any
 * other value is treated as an image. Client items (flagged by isClientVideo and labelled
 * added-by-school) are handled differently, as is whether SSMID is among the registered packages.
 * onBindViewHolder fills the description, picks a thumbnail, and sets click listeners for the row,
 * the download button and the share button. Those listeners call isPackageActivated, which returns
 * an answer and, on a miss, also shows a bottom sheet. Download and share taps go out through the
 * listener interfaces given to the constructor.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.IdealPlayOfflineVideoActivity;
import com.selmeria.livetextbooksgujstd10.activities.IdealVideoPlayerActivity;
import com.selmeria.livetextbooksgujstd10.activities.ImageViewerActivity;
import com.selmeria.livetextbooksgujstd10.activities.PDFViewerActivity;
import com.selmeria.livetextbooksgujstd10.activities.VimeoVideoActivity;
import com.selmeria.livetextbooksgujstd10.activities.YoutubeActivity;
import com.selmeria.livetextbooksgujstd10.fragments.BottomSheetFragment;
import com.selmeria.livetextbooksgujstd10.fragments.BottomSheetQRFragment;
import com.selmeria.livetextbooksgujstd10.interfaces.DownloadAWSClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.DownloadClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.StudentShareClickListener;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class IdealFileListAdapter extends RecyclerView.Adapter<IdealFileListAdapter.ViewHolder> {
    /**
     * Used only to show the package and QR bottom sheets from the click handlers.
     */
    FragmentManager mFragmentManager;
    /**
     * Scratch value shared across binds; every Videos bind sets it before loading, so a thumbnail
     * never carries over from another row.
     */
    String videoThumb = "";
    private DownloadClickListener mDownloadClickListener;
    private DownloadAWSClickListener mDownloadAWSClickListener;
    private StudentShareClickListener mStudentShareClickListener;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<GetTopicListRes.Videos.IdealFiles> itemArrayList;

    private Context mContext;
    /**
     * Chooses the switch branch in onBindViewHolder; it is compared case-sensitively, so any other
     * spelling falls into the image branch.
     */
    private String fileType;
    private int SSMID;
    private String titleName;
    private boolean isFree;
    /**
     * Holds the titleName seen at the previous bind; it starts empty, so the numbered description
     * fallback is not used until one row has been bound.
     */
    private String topicName = "";

    /**
     * Stores every argument as given; no setter exists for titleName, isFree, fileType or SSMID,
     * so they stay fixed for the adapter's lifetime.
     */
    public IdealFileListAdapter(Context context, List<GetTopicListRes.Videos.IdealFiles> array, String fileType, int ssmId, String titleName, boolean isFree, DownloadClickListener downloadClickListener, DownloadAWSClickListener downloadAWSClickListener, StudentShareClickListener mStudentShareClickListener, FragmentManager fragmentManager) {
        this.itemArrayList = array;
        this.mContext = context;
        this.fileType = fileType;
        this.SSMID = ssmId;
        this.titleName = titleName;
        this.isFree = isFree;
        this.mDownloadClickListener = downloadClickListener;
        this.mDownloadAWSClickListener = downloadAWSClickListener;
        this.mStudentShareClickListener = mStudentShareClickListener;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Swaps in the new list by reference and rebinds every row; passing null leaves the adapter
     * showing nothing.
     */
    public void setListItem(List<GetTopicListRes.Videos.IdealFiles> array) {
        this.itemArrayList = array;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // When the item has no description, rows past the first read "title - n" with n one-based,
        // e.g. position 2 under "Algebra" gives "Algebra - 3"; row 0, and any row bound before
        // topicName is set, get the plain title.
        if (!TextUtils.isEmpty(itemArrayList.get(position).getDescription())) {
            viewHolder.tvDiscription.setText(itemArrayList.get(position).getDescription());
        } else {
            if (position > 0) {
                if (titleName.equalsIgnoreCase(topicName)) {
                    viewHolder.tvDiscription.setText(titleName + " - " + (position + 1));
                } else {
                    viewHolder.tvDiscription.setText(titleName);
                }
            } else {
                viewHolder.tvDiscription.setText(titleName);
            }
        }

        // titleName never changes in this adapter, so after this line the comparison above is true
        // for every later bind.
        topicName = titleName;

        // Rows are recycled, so every case sets the play icon and download visibility explicitly,
        // along with the thumbnail and the row click listener.
        switch (fileType) {
            case "Videos":
                viewHolder.ivPlay.setVisibility(View.VISIBLE);

                // A YouTube link wins for the thumbnail, and such a video offers no download.
                if(!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                    videoThumb = Utils.getYoutubeThumbnail(Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                    viewHolder.llDownload.setVisibility(View.GONE);
                } else {
                    // The download button appears only for a main-storage video that is not yet on
                    // the device and has a Vimeo path; client videos never show it.
                    if (!itemArrayList.get(position).isClientVideo()) {
                        videoThumb = AppConstant.IP_FILE_THUMB_PATH + itemArrayList.get(position).getMFPath();
                        if(itemArrayList.get(position).isFileExist()) {
                            viewHolder.llDownload.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(itemArrayList.get(position).getMFVimeoPath())) {
                                viewHolder.llDownload.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.llDownload.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        videoThumb = AppConstant.AWS_FILE_THUMB_PATH + itemArrayList.get(position).getMFPath();
                        viewHolder.llDownload.setVisibility(View.GONE);
                    }

                    // The thumbnail path is the video path with a png extension, e.g.
                    // "ch1/intro.mp4" becomes "ch1/intro.png"; every ".mp4" in the string is
                    // replaced, and YouTube thumbnails skip this step.
                    videoThumb = videoThumb.replace(".mp4", ".png");
                }

                Glide.with(mContext).load(videoThumb).into(viewHolder.ivFile);

                // Video taps are routed in this order. If there is a Vimeo path, the local copy
                // plays when isFileExist is set, otherwise VimeoVideoActivity streams it. Failing
                // that, a YouTube link opens YoutubeActivity with the extracted ID. Otherwise
                // MFPath is streamed in IdealVideoPlayerActivity under the main storage prefix.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (!itemArrayList.get(position).isClientVideo()) {
                        // Free titles skip the package check; otherwise the same routing runs only
                        // if isPackageActivated passes, and on failure that call has already shown
                        // the package sheet, so the tap does nothing more.
                        if (isFree) {
                            if(!TextUtils.isEmpty(itemArrayList.get(position).getMFVimeoPath())) {
                                if(itemArrayList.get(position).isFileExist()) {
                                    Intent intent = new Intent(mContext, IdealPlayOfflineVideoActivity.class);
                                    intent.putExtra("VideoPath", itemArrayList.get(position).getMFPath());
                                    intent.putExtra("SSMID", SSMID);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, VimeoVideoActivity.class);
                                    intent.putExtra("SSMID", SSMID);
                                    intent.putExtra("MFVimeoPath",itemArrayList.get(position).getMFVimeoPath());
                                    // The whole item goes in as an extra, which requires
                                    // IdealFiles to be Parcelable or Serializable.
                                    intent.putExtra("VideoList",itemArrayList.get(position));
                                    mContext.startActivity(intent);
                                }
                            } else {
                                if(!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                                    Intent intent = new Intent(mContext, YoutubeActivity.class);
                                    intent.putExtra("youtubeId",Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                                    intent.putExtra("screen","l");
                                    mContext.startActivity(intent);
                                } else {
                                    mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://storage.example/main/de/" + itemArrayList.get(position).getMFPath()));
                                }
                            }
                        } else {
                            if (isPackageActivated(SSMID)) {
                                if(!TextUtils.isEmpty(itemArrayList.get(position).getMFVimeoPath())) {
                                    if(itemArrayList.get(position).isFileExist()) {
                                        Intent intent = new Intent(mContext, IdealPlayOfflineVideoActivity.class);
                                        intent.putExtra("VideoPath", itemArrayList.get(position).getMFPath());
                                        intent.putExtra("SSMID", SSMID);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, VimeoVideoActivity.class);
                                        intent.putExtra("SSMID", SSMID);
                                        intent.putExtra("MFVimeoPath",itemArrayList.get(position).getMFVimeoPath());
                                        intent.putExtra("VideoList",itemArrayList.get(position));
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    if(!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                                        Intent intent = new Intent(mContext, YoutubeActivity.class);
                                        intent.putExtra("youtubeId",Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                                        intent.putExtra("screen","l");
                                        mContext.startActivity(intent);
                                    } else {
                                        mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://storage.example/main/de/" + itemArrayList.get(position).getMFPath()));
                                    }
                                }
                            }
                        }
                    } else {
                        // Client videos use the same Vimeo, then YouTube, then stream order, but
                        // they have no offline branch and no package check, and they stream from
                        // the school prefix.
                        if(!TextUtils.isEmpty(itemArrayList.get(position).getMFVimeoPath())) {
                            Intent intent = new Intent(mContext, VimeoVideoActivity.class);
                            intent.putExtra("SSMID", SSMID);
                            intent.putExtra("MFVimeoPath",itemArrayList.get(position).getMFVimeoPath());
                            intent.putExtra("VideoList",itemArrayList.get(position));
                            mContext.startActivity(intent);
                        } else {
                            if(!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                                Intent intent = new Intent(mContext, YoutubeActivity.class);
                                intent.putExtra("youtubeId",Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                                intent.putExtra("screen","l");
                                mContext.startActivity(intent);
                            } else {
                                mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://storage.example/school/de/" + itemArrayList.get(position).getMFPath()));
                            }
                        }

                    }

                });

                break;

            case "PDFs":
                viewHolder.llDownload.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.GONE);
                // PDF and audio rows show a fixed icon rather than a loaded thumbnail.
                viewHolder.ivFile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf));

                viewHolder.itemView.setOnClickListener(v -> {
                    // Main-storage PDFs open only with an activated package; client PDFs open
                    // directly, and the two paths differ only in storage prefix.
                    if (!itemArrayList.get(position).isClientVideo()) {
                        if (isPackageActivated(SSMID)) {
                            Intent intent = new Intent(mContext, PDFViewerActivity.class);
                            intent.putExtra("PDFPath", "https://storage.example/main/de/" + itemArrayList.get(position).getMFPath());
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, PDFViewerActivity.class);
                        intent.putExtra("PDFPath", "https://storage.example/school/de/" + itemArrayList.get(position).getMFPath());
                        mContext.startActivity(intent);
                    }
                });

                break;

            case "Audios":
                viewHolder.llDownload.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.ivFile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mp3));

                viewHolder.itemView.setOnClickListener(v -> {
                    // Audio opens in the video player activity. Both branches build the URL with
                    // the school prefix; only non-client items need the package check.
                    if (!itemArrayList.get(position).isClientVideo()) {
                        if (isPackageActivated(SSMID)) {
                            mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://storage.example/school/de/" + itemArrayList.get(position).getMFPath()));
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://storage.example/school/de/" + itemArrayList.get(position).getMFPath()));
                    }
                });

                break;

            default:
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.llDownload.setVisibility(View.GONE);
                // Image rows load the full image itself as the thumbnail.
                Glide.with(mContext).load("https://storage.example/school/de/" + itemArrayList.get(position).getMFPath()).into(viewHolder.ivFile);

                viewHolder.itemView.setOnClickListener(v -> {
                    if (!itemArrayList.get(position).isClientVideo()) {
                        if (isPackageActivated(SSMID)) {
                            // The viewer receives every item's URL as a JSON array plus the tapped
                            // index, e.g. tapping position 2 of five opens the third URL with the
                            // rest reachable; the list is rebuilt from itemArrayList on each tap.
                            List<String> arrayList = new ArrayList<>();
                            for (int i = 0; i < itemArrayList.size(); i++) {
                                arrayList.add("https://storage.example/school/de/" + itemArrayList.get(i).getMFPath());
                            }
                            Intent intent = new Intent(mContext, ImageViewerActivity.class);
                            intent.putExtra("ImageList", new Gson().toJson(arrayList));
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    } else {
                        List<String> arrayList = new ArrayList<>();
                        for (int i = 0; i < itemArrayList.size(); i++) {
                            arrayList.add("https://storage.example/school/de/" + itemArrayList.get(i).getMFPath());
                        }
                        Intent intent = new Intent(mContext, ImageViewerActivity.class);
                        intent.putExtra("ImageList", new Gson().toJson(arrayList));
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);
                    }
                });

                break;
        }

        // The delete button is hidden on every row of this list.
        viewHolder.ivDelete.setVisibility(View.GONE);

        // Uses the same isClientVideo flag that lets items skip the package checks in the click
        // handlers.
        if (itemArrayList.get(position).isClientVideo()) {
            viewHolder.tvAddedBySchool.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvAddedBySchool.setVisibility(View.GONE);
        }

        // With a Vimeo path, main items need an activated package and client items do not; without
        // one, the AWS listener is used with no package check. In every case a stored package type
        // other than 1 shows the QR sheet instead of downloading, and an unset preference counts
        // as 1.
        viewHolder.llDownload.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(itemArrayList.get(position).getMFVimeoPath())) {
                if (!itemArrayList.get(position).isClientVideo()) {
                    if (isPackageActivated(SSMID)) {
                        if (PrefHelper.getInt(AppConstant.USER_PACKGE_TYPE, 1) == 1) {
                            mDownloadClickListener.onDownload(itemArrayList.get(position));
                        } else {
                            BottomSheetQRFragment bottomSheetQRFragment = new BottomSheetQRFragment();
                            bottomSheetQRFragment.show(mFragmentManager, bottomSheetQRFragment.getTag());
                        }
                    }
                } else {
                    if (PrefHelper.getInt(AppConstant.USER_PACKGE_TYPE, 1) == 1) {
                        mDownloadClickListener.onDownload(itemArrayList.get(position));
                    } else {
                        BottomSheetQRFragment bottomSheetQRFragment = new BottomSheetQRFragment();
                        bottomSheetQRFragment.show(mFragmentManager, bottomSheetQRFragment.getTag());
                    }
                }
            } else {
                if (PrefHelper.getInt(AppConstant.USER_PACKGE_TYPE, 1) == 1) {
                    mDownloadAWSClickListener.onAWSDownload(itemArrayList.get(position));
                } else {
                    BottomSheetQRFragment bottomSheetQRFragment = new BottomSheetQRFragment();
                    bottomSheetQRFragment.show(mFragmentManager, bottomSheetQRFragment.getTag());
                }
            }
        });

        // Share needs an activated package for main items only; client items always go straight to
        // the share listener.
        viewHolder.llShare.setOnClickListener(v -> {
            if (!itemArrayList.get(position).isClientVideo()) {
                if (isPackageActivated(SSMID)) {
                    mStudentShareClickListener.onItemClickShare(itemArrayList.get(position));
                }
            } else {
                mStudentShareClickListener.onItemClickShare(itemArrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Allows the adapter to be built with a null list before any data arrives.
        if (itemArrayList == null) return 0;

        return itemArrayList.size();
    }

    /**
     * Splits the comma-separated REGISTERED_SSM_ID preference, e.g. "12,45" becomes ["12","45"],
     * and lets Utils.checkIfExists look for SSMID's decimal string. On a miss it shows
     * BottomSheetFragment before returning false, so every caller both checks and prompts through
     * this one call.
     */
    public boolean isPackageActivated(int SSMID) {
        String[] packageArray = PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "").split(",");
        boolean exists = Utils.checkIfExists(packageArray, "" + SSMID);
        if (exists) {
            return true;
        } else {
            BottomSheetFragment fragment = new BottomSheetFragment();
            fragment.show(mFragmentManager, fragment.getTag());
            return false;
        }
    }

    /**
     * These field names must match the binding class, which assigns them during ButterKnife.bind
     * and sets them to null on unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.fl_file)
        FrameLayout flFile;
        @BindView(R.id.tv_discription)
        TextView tvDiscription;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_added_by_school)
        TextView tvAddedBySchool;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llDownload)
        LinearLayout llDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the views once per holder; onBindViewHolder depends on all eight fields being
            // set by this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
