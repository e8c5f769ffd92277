package com.selmeria.livetextbooksgujstd10.fragments;

import com.selmeria.livetextbooksgujstd10.R;

/**
 * Shown to a user whose package works through QR codes only: downloads need a full package, which
 * the sheet offers.
 */
public class BottomSheetQRFragment extends BottomSheetFragment {

    @Override
    protected int getMessage() {
        return R.string.package_qr_only_message;
    }
}
