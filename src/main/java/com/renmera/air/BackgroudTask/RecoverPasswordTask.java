/*
 * Sends a password-reset request for one email address and reports the outcome to the hosting
 * component through OnAPIfinishListener, which the constructor takes from the Context by cast.
 * onPreExecute shows a modal progress dialog, and doInBackground posts the region ID, device ID
 * and email to the ForgotPassword endpoint. onPostExecute closes the dialog, parses the JSON into
 * ForgotPasswordResponse and picks success or failure from its reset flag.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.ForgotPassword.ForgotPasswordResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.HashMap;

public
class RecoverPasswordTask extends AsyncTask<String, String, String>
{

	private
	String              TAG = "RecoverPasswordTask";
	private
	Context             mContext;
	private
	String              email;
	private
	Gson                mGson = new Gson();
	private
	String              response;
	private
	ProgressDialog      progressDialog;
	private
	ForgotPasswordResponse mForgotPasswordResponse;
	private
	OnAPIfinishListener onCompleteListener;
	private
	AccessPreference acessPreference;

	public
	RecoverPasswordTask(Context context, String email)
	{
		this.mContext = context;
		this.email = email;
		this.acessPreference = new AccessPreference(context);
		onCompleteListener = (OnAPIfinishListener) mContext;
	}

	@Override
	protected
	void onPreExecute()
	{
		super.onPreExecute();
		progressDialog = new ProgressDialog(mContext, R.style.RedBaseAlertDialogStyle);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("Authenticating...");
		progressDialog.show();
	}

	@Override
	protected
	String doInBackground(String... params)
	{
		try
		{
            APPConstats airConstant = new APPConstats(mContext);
			String url = airConstant.getAirUrl()+"ForgotPassword";
			acessPreference.getGCMResgistraionID();
			HashMap<String, String> data = new HashMap<>();
			data.put(airConstant.getRegion_id(), airConstant.getREGION_ID());
			data.put(airConstant.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
			data.put("email", email);
			response = new WebRequest(mContext).getResponsedata(data, url);
			Helper.getInstance().Log_debug(TAG, "response : " + response);
		}catch ( JsonSyntaxException e){
			e.printStackTrace();
		}
		return response;

	}

	@Override
	protected
	void onPostExecute(String result)
	{
		super.onPostExecute(result);

		try
		{
			// The dialog is cancelled before any parsing so it closes on every path, including the
			// exception path below.
			if ( progressDialog != null && progressDialog.isShowing() )
			{
				progressDialog.cancel();
			}

			if ( result != null )
			{

				mForgotPasswordResponse = mGson.fromJson(result, ForgotPasswordResponse.class);

				String success = mForgotPasswordResponse.getResponse().getReset();

				// Success requires the reset field to be exactly the string "true"; on success the
				// raw JSON and TAG are passed so the listener can tell which task finished.
				if ( success.equals("true") )
				{

					onCompleteListener.onSuccess(result, TAG);
				}
				else
				{
					onCompleteListener.onFailed(mForgotPasswordResponse.getResponse().getMessage());
				}
			}
			else
			{
				onCompleteListener.onFailed("Please try again Later");
			}
		}
		catch ( Exception e )
		{
			// Any parse error or missing field, such as a null response object or reset value,
			// falls back to the same generic message as a null result.
			onCompleteListener.onFailed("Please try again Later");
			e.printStackTrace();
		}


	}
}
