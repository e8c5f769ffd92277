/*
 * Subclasses get the host activity cast once at attach time. They override only the
 * ApiResponseListener callbacks they need, since all four do nothing here, and each must supply
 * its own confirmation dialog for an ActivationDetail.
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.api.ApiResponseListener;
import com.selmeria.registration.ActivationDetail;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the home screen's fragments: keeps the hosting Dash2Activity and gives the same no-op API
 * callbacks as BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements ApiResponseListener {

    public Dash2Activity dashActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when any other activity hosts the fragment, and
        // dashActivity stays null until onAttach has run.
        dashActivity = (Dash2Activity) context;
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int reqCode, int position) {

    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int reqCode) {

    }

    @Override
    public void onApiError(Call<Object> call, Object response, int reqCode) {

    }

    @Override
    public void onDataNotFound(Call<Object> call, Object response, int reqCode) {

    }

    /**
     * Each subclass decides how to ask the user to confirm the given ActivationDetail.
     */
    protected abstract void showScratchCardConfirmationDialog(ActivationDetail activationDetail);
}
