/*
 * Inflates the package sheet and fills its message from getMessage(), which subclasses override to
 * change the text. Subscribe opens PaymentActivity and closes the sheet, while cancel only closes
 * it.
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.PaymentActivity;

/**
 * Shown when the subject's package is not active: offers the purchase screen.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_package, container, false);
        ((TextView) view.findViewById(R.id.tvSheetMessage)).setText(getMessage());
        // getActivity() is read at click time, when the sheet is showing and therefore attached.
        view.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PaymentActivity.class));
            // Dismissing right after starting the activity means the sheet is gone when the user
            // comes back from the purchase screen.
            dismiss();
        });
        view.findViewById(R.id.btnSheetCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Returns a string resource id rather than text, and setText(int) resolves it.
     */
    protected int getMessage() {
        return R.string.package_not_active_message;
    }
}
