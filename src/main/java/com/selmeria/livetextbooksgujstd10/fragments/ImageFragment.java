/*
 * Loads the image named by the argument with Glide tied to this fragment's lifecycle, so the
 * request stops when the fragment is destroyed. With no arguments the view stays empty.
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selmeria.livetextbooksgujstd10.R;

/**
 * One page of ImageViewerActivity: shows the image whose address comes in the "imagePath"
 * argument.
 */
public class ImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        if (getArguments() != null) {
            Glide.with(this).load(getArguments().getString("imagePath")).into(ivImage);
        }
        return view;
    }
}
