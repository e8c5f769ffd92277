/*
 * Routes clicks on PaymentActivity's llBack view to its onViewClicked method through a
 * DebouncingOnClickListener, failing at binding time if llBack is absent. unbind may run once: it
 * clears the target, detaches the listener and drops the view reference, and a second call throws.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * Kept only so unbind can remove the click listener from llBack.
     */
    private View view7f0a01a3;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
    }
}
