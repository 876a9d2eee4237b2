/*
 * Binds the guide page views: the agreement row and texts, the tip texts, a start text, a back
 * image and an auth-check button. GuideBinder also acts as their click listener. The constructor
 * stores the activity, an OnGuidePageListener and a GuidePageModel, then calls initView, so those
 * fields are set before it runs. On a ReportAgreementFailedEvent it builds an AlertDialog with the
 * network-error string, attaches a button listener and shows it.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.pabrlib.R;
import com.pingan.pabrlib.event.ReportAgreementFailedEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.pingan.pabrlib.interf.OnGuidePageListener;
import com.pingan.pabrlib.model.GuidePageModel;
import com.pingan.pabrlib.view.AlertDialog;

/**
 * 引导页相关视图与事件绑定
 */
public class GuideBinder extends CompositeBinder implements View.OnClickListener {

    private LinearLayout llAgreement;
    private TextView tvAgreementTip;
    private TextView tvSeeAgreement;
    private TextView tvTipTitle;
    private TextView tvOperatedTip;
    private TextView tvStart;
    private ImageView ivBack;
    private Activity activity;
    private Button btnCheckAuth;

    private AlertDialog dialog;
    private OnGuidePageListener listener;
    private GuidePageModel guidePageModel;


    public GuideBinder(Activity activity, OnGuidePageListener listener,final GuidePageModel model) {
        this.activity = activity;
        this.listener = listener;
        this.guidePageModel = model;
        // initView runs last, so it can read activity, listener and guidePageModel.
        initView();
    }

    private void initView() {
    }

    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Delivered on the main thread, so the dialog is created and shown there, and activity must be
     * non-null for the string lookup and the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportAgreementFailedEvent event) {
        // Each event replaces the dialog field with a new AlertDialog, and the previous one is not
        // dismissed here.
        dialog = new AlertDialog(activity, activity.getString(R.string.pabr_network_error));
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        dialog.show();
    }

    private void showCheckAuthTip() {
    }

    private void setSelfOperatedTip() {
    }

    private void setAgreement() {
    }

    private void setAgreementTvColor() {
    }

    private void reportAgreement() {
    }
}
