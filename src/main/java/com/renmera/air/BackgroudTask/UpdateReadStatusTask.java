/*
 * Marks a magazine article as read in the MAG_ARTICLE_URI table on a background thread. Unless
 * isFromDetailPage is set, onPreExecute first reports true and the list position through
 * OnReadstatusChange, so the screen updates before the database write has run.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Utils.Interfaces.OnReadstatusChange;

public class UpdateReadStatusTask extends AsyncTask<String,String,String> {
  private Context mContext;
  private String articleId;
  private OnReadstatusChange mOnReadstatusChange;
  private int position;
  private boolean isFromDetailPage=false;

  public UpdateReadStatusTask(Context context, String articleId, int position) {
    this.mContext=context;
    this.articleId=articleId;
    this.position=position;
    // Only this constructor sets the listener, and it leaves isFromDetailPage false, so
    // onPreExecute calls this listener for every task built here.
    this.mOnReadstatusChange=(OnReadstatusChange)mContext;
  }

  public UpdateReadStatusTask(Context context, String articleId, int position, boolean isFromDetailPage) {
    this.mContext=context;
    this.articleId=articleId;
    this.position=position;
    this.isFromDetailPage=isFromDetailPage;
  }

  @Override
  protected String doInBackground(String... strings) {
    updateMagArticleReadStatus(articleId);
    return null;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (!isFromDetailPage)
    mOnReadstatusChange.readStatusCallback(true,position);
  }

  /**
   * Only existing rows change: an article id with no row gives a count of 0, and nothing is
   * inserted.
   */
  private void updateMagArticleReadStatus(String articleId) {
    try {
      String whereClause = "article_id = ? ";
      String[] whereArgs = new String[]{articleId};
      ContentValues contentValues = new ContentValues();
      Cursor cursor = mContext.getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, null, whereClause, whereArgs, null);
      contentValues.put("magazine_article_read_status", "yes");
      contentValues.put("article_id", articleId);
      cursor.moveToFirst();
      int count = cursor.getCount();
      cursor.close();
      if (count > 0) {
        mContext.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, contentValues, whereClause, whereArgs);
      }
    }catch (Exception e){
      // Errors are printed only; the read status then stays as it was, and the earlier callback is
      // not undone.
      e.printStackTrace();
    }

  }
}
