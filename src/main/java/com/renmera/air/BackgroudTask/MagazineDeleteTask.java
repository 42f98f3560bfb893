/*
 * Removes downloaded magazine issues from local storage through the content provider, either for
 * one chosen issue or as a background sweep driven by the user's storage setting. In both paths,
 * removing an issue means deleting its rows from the magazine-article table and setting the
 * magazine row's mag_archive to "no". The single-issue constructor leaves deleteStatus at "Never
 * Delete" and mPreference null, while the sweep constructor reads the status from
 * AccessPreference; doInBackground picks the path from backgoundDelete. The sweep lists every
 * magazine archived as "yes", reads each issue's download date from its first article row, and
 * removes the issue once its age in days reaches the chosen period. Each database step catches and
 * logs its own exceptions.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.StickyHeaderController.DateTimeUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MagazineDeleteTask extends AsyncTask<String, String, String>{
	private Context mContext;
	private String magID = null;
	private String TAG = "MagazineDeleteTask";
	private boolean backgoundDelete=false;
	/**
	 * Compared case-insensitively against "Never Delete", "1 month", "3 months", "6 months" and "1
	 * year"; any other value lets the sweep run but matches no period, so nothing is removed.
	 */
	private String deleteStatus = "Never Delete";
	private boolean mBackgroungdDownLoad = false;
	AccessPreference mPreference;
	private String mDateFormat = "MM/dd/yyyy";
	
	/**
	 * Single-issue mode: backgoundDelete stays false, so doInBackground removes exactly this magID
	 * whatever the storage setting is.
	 */
	public MagazineDeleteTask(Context mContext,String magID){
		this.mContext = mContext;
		this.magID = magID;
	}

	/**
	 * Sweep mode when backgroundDelete is true; the storage status is read once here on the
	 * calling thread, so a preference change after construction does not affect this task.
	 */
	public MagazineDeleteTask(Context mContext,boolean backgroundDelete){
		this.mContext = mContext;
		this.backgoundDelete = backgroundDelete;
		this.mPreference = new AccessPreference(mContext);
		deleteStatus = mPreference.getMagazineStorageStatus();	
	}

	@Override
	protected String doInBackground(String... params) {
		deletUnwantedMagazine();
		
		if(!backgoundDelete){
			// The archive flag is reset before the article rows are deleted on this path.
			this.magazineArchivedStatus(magID); //change archive status to "no"
			this.deletefromArticletable(magID); //delete magazine related articles from the article table
			return null;
		}else{
			// "Never Delete" skips the sweep entirely, so no magazine rows are even queried.
			if(!deleteStatus.equalsIgnoreCase("Never Delete")){
				this.fetchMagazinefromDB();
				return null;
			}
			return null;
		}
		
		
	}
	/**
	 * Delete article from article table
	 * @param magID
	 */
	private void deletefromArticletable(String magID){
		try{
			String queryID[] = {magID};
			mContext.getContentResolver().delete(AIRDatabase.MAG_ARTICLE_URI,
														"magazine_id = ?",queryID);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Change Magazine Archive status when magazine is deleted
	 * @param magID
	 */
	private void magazineArchivedStatus(String magID) {
		Cursor mAllMagCursor = null;
		try {
			ContentValues values = new ContentValues();
			String queryID[] = {magID};
			

			mAllMagCursor = mContext.getApplicationContext().getContentResolver()
					.query(AIRDatabase.MAGAZINE_CONTENT_URI, null,
							"id = ?",
							queryID, null);
			values.put("mag_archive", "no");
			// The update runs only when a magazine row with this id exists; an unknown id changes
			// nothing and raises no error.
			if(mAllMagCursor.getCount()>0){
				mAllMagCursor.moveToFirst();
				mContext.getContentResolver().update(
						AIRDatabase.MAGAZINE_CONTENT_URI,
						values, "id = ?",
						queryID);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Helper.getInstance().Log_error(TAG, " E : "+e.toString());
		}finally{
			if(mAllMagCursor != null){
				mAllMagCursor.close();
			}
		}
	}

	/**
	 * Walks every magazine whose mag_archive is "yes" and hands each id to the overload; because
	 * the overload catches its own exceptions, one bad issue does not stop the loop over the rest.
	 */
	private void fetchMagazinefromDB(){
		Helper.getInstance().Log_debug(TAG, "DATA   PRESENT");
		Cursor mAllMagCursor = null;
		try{
			String args[] = {"yes"};
			mAllMagCursor = mContext.getApplicationContext().getContentResolver()
					.query(AIRDatabase.MAGAZINE_CONTENT_URI, null,
							"mag_archive = ?",
							args, null);
			if(mAllMagCursor.getCount()>0) {
				mAllMagCursor.moveToFirst();
				do{
					String magID = mAllMagCursor.getString(mAllMagCursor.getColumnIndex("id"));
					this.fetchMagazinefromDB(magID);
				}while (mAllMagCursor.moveToNext());
			}
		}catch (Exception e) {
			Helper.getInstance().Log_error(TAG, "Error "+e);

			e.printStackTrace();
		}finally {
			if(mAllMagCursor!=null){
				mAllMagCursor.close();
			}
		}
	}

	/**
	 * Judges one issue's age by the magazine_download_date of the first article row for it; an
	 * issue with no article rows is left alone.
	 */
	private void fetchMagazinefromDB(String magIssueID){
		DateTimeUtility timeUtility = new DateTimeUtility();
		Helper.getInstance().Log_debug(TAG, "DATA   PRESENT");

		SimpleDateFormat dateFormatPresent= new SimpleDateFormat(mDateFormat);
		
		Cursor issueDateCursor = null;
		try{

			String mMagID[] = {magIssueID};
			issueDateCursor = mContext.getApplicationContext().getContentResolver()
					.query(AIRDatabase.MAG_ARTICLE_URI, null,
							"magazine_id = ?",
							mMagID, null);	
			
			if(issueDateCursor.getCount()>0){
				issueDateCursor.moveToFirst();

				String issueDate = issueDateCursor.getString(issueDateCursor.getColumnIndex("magazine_download_date"));

				// Both formats use the device default locale and time zone, so a stored date
				// written under a different locale can fail to parse; the ParseException is caught
				// below and the issue is kept.
				SimpleDateFormat inputFormat = new SimpleDateFormat("E MMM dd hh:mm:ss z yyyy");

				SimpleDateFormat outputFormat = new SimpleDateFormat("EE MMM dd hh:mm:ss z yyyy");
				
				Calendar nextDate = Calendar.getInstance();
				nextDate.setTime(inputFormat.parse(issueDate));
				Helper.getInstance().Log_debug(TAG, "DATE @ " +outputFormat.format(nextDate.getTime()));
				// The parsed date is formatted back to text and handed to getTimeDifference
				// together with the input pattern.
				long timeDiff = timeUtility.getTimeDifference( outputFormat.format(nextDate.getTime()).toString(),"E MMM dd hh:mm:ss z yyyy");
				Helper.getInstance().Log_debug(TAG, "TIME DIFF "+timeDiff);
				// Worked number: a timeDiff of -2,592,000,000 ms is negated and divided by
				// 86,400,000, giving 30 days, which meets the "1 month" threshold.
				int month   = (int) (-timeDiff / (24L * 60 * 60 * 1000)); // age in days
				// Whole years by integer division: 400 days gives 1 and 364 gives 0, so "1 year"
				// means at least 365 days.
				int year    = month / 365;
				int day     = nextDate.get(Calendar.DAY_OF_MONTH);
				int hour    = nextDate.get(Calendar.HOUR);
				int minute  = nextDate.get(Calendar.MINUTE);
				int second  = nextDate.get(Calendar.SECOND);

				Helper.getInstance().Log_debug(TAG, "TIME DIFF MONTH :" +month );
				Helper.getInstance().Log_debug(TAG, "TIME DIFF Hourse :" +hour);


				// Articles are deleted here before the archive flag is reset, the reverse of the
				// single-issue path; both steps run only when the age reaches the threshold of the
				// chosen status.
				if(deleteStatus.equalsIgnoreCase("1 month")){
					if(month>=30){
						deletefromArticletable(magIssueID);
						this.magazineArchivedStatus(magIssueID); //change archive status to "no"
						Helper.getInstance().Log_debug(TAG, "BEL  : 30");
					}
					
				}else if(deleteStatus.equalsIgnoreCase("3 months")){
					if(month>=90){
						deletefromArticletable(magIssueID);
						this.magazineArchivedStatus(magIssueID); //change archive status to "no"
					}

				}else if(deleteStatus.equalsIgnoreCase("6 months")){
					if(month>=180){
						deletefromArticletable(magIssueID);
						this.magazineArchivedStatus(magIssueID); //change archive status to "no"
					}

				}else if(deleteStatus.equalsIgnoreCase("1 year")){
					if(year>=1){
						deletefromArticletable(magIssueID);
						this.magazineArchivedStatus(magIssueID); //change archive status to "no"
					}

				}
				
				

			}
		}catch (Exception e) {
			Helper.getInstance().Log_error(TAG, "Error "+e);

			e.printStackTrace();
		}finally {
			if(issueDateCursor!=null){
				issueDateCursor.close();
			}
		}
	}
	private void deletUnwantedMagazine() {
	}
}
