/*
 * Fetches the app settings from a settings URL on a background thread and reports the raw response
 * to the hosting component through OnAPIfinishListener, cast from the given Context.
 * doInBackground posts the region ID and device ID; onPostExecute sorts the outcome into three
 * callbacks: onSuccess for a non-empty body, onFailed for an empty one, and onNoResult for null.
 */
package com.renmera.air.BackgroudTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.HashMap;

public class SettingsAPITask extends AsyncTask<String, String, String>
{

	private
	String ErroMessage;
	private
	String                 TAG = "SettingsAPITask";
	private
	Context                mContext;
	private
	String                 response;
	private
	AccessPreference       acessPreference;
	private
	OnAPIfinishListener    mListener;
	private
	Helper                 mHelper;
	private
	Activity               mActivity;

	public SettingsAPITask(Context applicationContext, Activity activity)
	{
		mContext = applicationContext;
		mListener = (OnAPIfinishListener) mContext;
		// The server error text is resolved once here and reused for both failure callbacks.
		ErroMessage = mContext.getResources().getString(R.string.server_error);
		mHelper = new Helper(mContext);
		mActivity = activity;
		acessPreference = new AccessPreference(mContext);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params)
	{
		try
		{
			String deviceid = acessPreference.getGCMResgistraionID();
			Log.e(TAG, "gcm...registration method: " + deviceid);
			// Constructed for its side effects on the shared constants
			new APPConstats(mContext);
			// Unlike the other requests, this URL comes whole from a string resource rather than
			// being appended to the configured base URL.
			String url = mContext.getResources().getString(R.string.getSettings_url);
			HashMap<String, String> data = new HashMap<>();
			data.put("region_id", APPConstats.REGION_ID);
			data.put("device_id", Helper.getInstance().getDeviceID(mContext));
			response = new WebRequest(mContext).getResponsedata(data, url);
			Helper.getInstance().Log_debug(TAG, " : EventResponse @ :  " + response);
			Helper.getInstance().Log_debug(TAG, " : EventResponse @ :  " + response.length());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, including a null response reaching length() in the debug log above,
			// ends here with null, which onPostExecute reports through onNoResult.
			return null;
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);

		try
		{
			if ( result != null )
			{
				if ( !result.equalsIgnoreCase("") )
				{
					mListener.onSuccess(result, TAG);
				}
				else
				{
					mListener.onFailed(ErroMessage);
				}
			}
			else
			{
				mListener.onNoResult(ErroMessage);

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
