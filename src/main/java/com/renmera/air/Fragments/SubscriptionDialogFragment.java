/*
 * Dialog offering login, subscribe, restore-purchases and close actions. Each button calls the
 * host activity's OnDialogEventListener and then dismisses. The isLogin argument hides the login
 * button when true, and tapping the HTML link text opens the subscriber web page in a browser.
 */
package com.renmera.air.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Interfaces.OnDialogEventListener;

public class SubscriptionDialogFragment extends DialogFragment {
    private ImageView btnClose;
    private Button loginButton,subscribeButton,reStorePurchsesButton;
    private AccessPreference mPreference;
    private OnDialogEventListener mListener;
    private Bundle mBundle;
    private String AIRsitelink;
    private TextView mSiteLInktextview;
    private boolean isLogin=false;
    private Context  mContext;


    /**
     * Only isLogin goes into the arguments, so it survives dialog re-creation.
     */
    public static SubscriptionDialogFragment newInstance(boolean isLogin,Context context) {
        Bundle args = new Bundle();
        SubscriptionDialogFragment fragment = new SubscriptionDialogFragment();
        args.putBoolean("isLogin",isLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getArguments() is non-null only when the fragment was created through newInstance.
        mBundle= getArguments();
        isLogin= mBundle.getBoolean("isLogin");
        return inflater.inflate(R.layout.news_dialog_fragment, container);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnDialogEventListener) activity;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Paint yourTextPaint = new Paint();
        yourTextPaint.setColor(Color.BLUE);
        // The HTML markup underlines and colours the link words; Html.fromHtml turns it into a
        // styled Spanned.
        String AIRSiteLInk ="Visit <u> <font color=\"#1b7fa6\">Northwind Weekly Website</font></u> <br/>for more subscription offers.";
        Spanned result = Html.fromHtml(AIRSiteLInk);
        loginButton = view.findViewById(R.id.button_login);
        subscribeButton = view.findViewById(R.id.button_subscribe);
        reStorePurchsesButton = view.findViewById(R.id.button_restorepurchase);
        mSiteLInktextview = view.findViewById(R.id.site_link);
        btnClose  = view.findViewById(R.id.btn_close);
        AIRsitelink =getActivity().getResources().getString(R.string.dialog_site_link);
        mSiteLInktextview.setText(result);
        // The login button is shown only when the user is not already logged in.
        if(isLogin){
            loginButton.setVisibility(View.GONE);
        }else {
            loginButton.setVisibility(View.VISIBLE);

        }

        // Opens the subscriber page with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        mSiteLInktextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.northwind-weekly.example/Subscriber");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }
        });

        // Each action notifies the listener first and then dismisses the dialog.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onLoginClicklistener();
                dismiss();
            }
        });


        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.onSubscribeclickListener();
                dismiss();
            }
        });


        reStorePurchsesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRestorePurchasesClickListener();
                dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClosebuttonClickListener();
                dismiss();
            }
        });

    }
}
