/*
 * Exposes an SQLite database through Android's ContentProvider interface. Each call is routed by
 * matching the incoming URI against a fixed set of paths under one authority. A static UriMatcher
 * turns each registered path into an integer code, and delete, insert, query, update and
 * bulkInsert switch on that code to pick a table. onCreate builds the helper and opens a writable
 * database once; insert, query and update reassign that shared field on every call, while delete
 * uses whatever handle it currently holds. Successful writes notify the content resolver for the
 * request URI, and query cursors register for that same URI, so observers of a URI see changes
 * made through it.
 */
package com.renmera.air.DataBase;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class AIRDBProvider extends ContentProvider
{

    String TAG = "AIRDBProvider";
	/**
	 * Shared database handle. Insert and update overwrite it with a writable handle and query with
	 * a readable one; delete never refreshes it, so it relies on the handle left by onCreate or by
	 * the latest insert, query or update.
	 */
	private SQLiteDatabase objsSqLiteDatabase;
	private AIRDBHelper mDBHelper;
	/**
	 * Built once for the whole class. URIs not added below match UriMatcher.NO_MATCH, which no
	 * case in any switch handles.
	 */
	private static final UriMatcher uriMatcher;
	static {
		// The codes registered here are the only values the switches below test, so a path left
		// out of this block is unreachable from every method.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.NEWS_TABLE, AIRDatabase.NEWS);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.ARTICLE_TABLE, AIRDatabase.ARTICLE);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.MAGAZINE_TABLE, AIRDatabase.MAGAZINE);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.EVENTS_TABLE, AIRDatabase.EVENTS);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.PRODUCTS_TABLE, AIRDatabase.PRODUCTS);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.SETTINGS_TABLE, AIRDatabase.SETTINGS);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.ARTICLE_READ_STATUS_TABLE, AIRDatabase.ARTICLE_READ);
		// The join path is served only by query; delete, insert and update have no case for it,
		// and bulkInsert sends it to its default branch.
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.ARTICLE_JOIN_READ_STATUS_PATH, AIRDatabase.ARTICLE_JOIN_READ_STATUS);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.MAGAZINE_ARTICLE_TABLE, AIRDatabase.MAGAZINE_ARTICLE);
		uriMatcher.addURI(AIRDatabase.AUTHORITY,
				AIRDatabase.NEWS_TAG_TABLE, AIRDatabase.NEWS_TAG);
	}

	@Override
	public boolean onCreate() {
		Context context = getContext();
		mDBHelper = new AIRDBHelper(context);
		objsSqLiteDatabase = mDBHelper.getWritableDatabase();
		// The framework treats false as a provider that failed to load.
		return (objsSqLiteDatabase == null) ? false : true;
	}

	@Override
	public int delete(Uri url, String where, String[] whereArgs) {
		int count = 0;

		switch (uriMatcher.match(url)) {
		case AIRDatabase.NEWS:

			// The table name comes from the URI's first path segment, not from an AIRDatabase
			// table constant as in insert and update. A registered path must therefore equal its
			// table name, or delete will hit a different table than the other methods.
			String strBaseTableName1 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName1, where,
					whereArgs);
			break;

		case AIRDatabase.ARTICLE:

			String strBaseTableName2 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName2, where,
					whereArgs);

			break;
		case AIRDatabase.MAGAZINE:

			String strBaseTableName3 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName3, where,
					whereArgs);
			break;
		case AIRDatabase.EVENTS:
			String strBaseTableName4 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName4, where,
					whereArgs);
			break;
		case AIRDatabase.PRODUCTS:
			String strBaseTableName5 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName5, where,
					whereArgs);
			break;
		case AIRDatabase.SETTINGS:
			String strBaseTableName6 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName6, where,
					whereArgs);
			break;
		case AIRDatabase.ARTICLE_READ:
			String strBaseTableName7 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName7, where,
					whereArgs);
			break;
		case AIRDatabase.MAGAZINE_ARTICLE:
			String strBaseTableName9 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName9, where,
					whereArgs);
			break;
		case AIRDatabase.NEWS_TAG:
			String strBaseTableName10 = url.getPathSegments().get(0);
			count = objsSqLiteDatabase.delete(strBaseTableName10, where,
					whereArgs);
			break;
		default:
			break;
		}

		// Observers are told only when rows were actually removed; a delete that matched nothing
		// stays silent.
		if (count > 0)
			getContext().getContentResolver().notifyChange(url, null);
		return count;
	}

	@Override
	public String getType(Uri url) {

		return null;
	}

	@Override
	public Uri insert(Uri url, ContentValues values) {

		objsSqLiteDatabase = mDBHelper.getWritableDatabase();

		switch (uriMatcher.match(url)) {
			case AIRDatabase.NEWS: {
				// SQLiteDatabase.insert returns the new rowid or -1 on error, so the check below
				// treats any positive value as success.
				long rowID = objsSqLiteDatabase.insert(AIRDatabase.NEWS_TABLE, "", values);
				if (rowID > 0) {
					// The returned URI is the table's content URI with the new row id appended;
					// row 12 gives <content uri>/12. The notification goes to the request URI
					// rather than to this row URI.
					Uri _uri = ContentUris.withAppendedId(AIRDatabase.NEWS_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				// A failed insert breaks out and ends at the final return null, so callers must
				// check for null.
				break;
			}
			case AIRDatabase.ARTICLE: {

				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.ARTICLE_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.ARTICLE_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}
			case AIRDatabase.MAGAZINE: {
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.MAGAZINE_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.MAGAZINE_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}
			case AIRDatabase.EVENTS: {
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.EVENTS_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.EVENT_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}
			case AIRDatabase.PRODUCTS: {
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.PRODUCTS_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.PRODUCTS_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}
			case AIRDatabase.SETTINGS: {
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.SETTINGS_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.SETTINGS_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}

			case AIRDatabase.MAGAZINE_ARTICLE: {
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.MAGAZINE_ARTICLE_TABLE, "", values);
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.MAG_ARTICLE_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}
				break;
			}
			// Unlike the tables above, read-status and news-tag inserts throw SQLException on
			// failure instead of returning null.
			case AIRDatabase.ARTICLE_READ: {

				/**
				 * Add a new read status record
				 */
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.ARTICLE_READ_STATUS_TABLE, "", values);

				/**
				 * If record is added successfully
				 */
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.ARTICLE_READ_STATUS_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}

				// Callers inserting a read status must be ready to catch this exception.
				throw new SQLException("failed to insert row");
			}
			case AIRDatabase.NEWS_TAG: {

				/**
				 * Add a new news tag record
				 */
				long rowID = objsSqLiteDatabase.insert(
						AIRDatabase.NEWS_TAG_TABLE, "", values);

				/**
				 * If record is added successfully
				 */
				if (rowID > 0) {
					Uri _uri = ContentUris.withAppendedId(
							AIRDatabase.NEWS_TAG_CONTENT_URI, rowID);
					getContext().getContentResolver().notifyChange(url, null);
					return _uri;
				}

				throw new SQLException("failed to insert row");
			}
		}
		return null;
	}

	@Override
	public Cursor query(Uri url, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
		// Strict mode makes the builder check the selection as a standalone expression before
		// running the query.
		sqLiteQueryBuilder.setStrict(true);
		// Stays null for an unmatched URI, and that null is what the method returns.
		Cursor cursor=null;
		switch (uriMatcher.match(url)) {
		case AIRDatabase.NEWS: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			// For a single-segment path, the last segment is the same as the first segment that
			// delete uses as the table name.
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			// Ties the cursor to the request URI, so a notifyChange on that URI from a write in
			// this provider lets cursor observers reload.
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.ARTICLE: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.MAGAZINE: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.EVENTS: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.PRODUCTS: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.SETTINGS: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.ARTICLE_READ: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		// The caller's projection and sortOrder are not used here. The columns are fixed to every
		// article column plus the read status, and rows come back in whatever order SQLite
		// produces.
		case AIRDatabase.ARTICLE_JOIN_READ_STATUS: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();

			// variables
			String articleTable = "";
			articleTable = "article";
			String main_table_alias = "object1";
			String read_status_table = "7";
			String read_status_table_alias = "object2";
			String joinQuery = "" + articleTable + " " + main_table_alias
					+ ", " + read_status_table + " "
					+ read_status_table_alias + ", ";
			url.getLastPathSegment();
			// The LEFT JOIN keeps every article row; an article with no read-status row whose id
			// matches gets a null status. The caller's selection is prefixed with "object1." so
			// that a selection like "id=?" becomes "object1.id=?" and refers to the article table.
			// Only the start of the selection gets the prefix, so in "a=? AND b=?" just a is
			// qualified.
			sqLiteQueryBuilder.setTables("article object1 LEFT JOIN article_read object2 ON ( object2.id = object1.id )");

			// Articles joined with their read status
			cursor = sqLiteQueryBuilder.query(objsSqLiteDatabase,
					new String[] { "object1.*", "object2.status" },
					selection == null ? null : "object1." + selection, selectionArgs, null, null, null);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.MAGAZINE_ARTICLE: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		case AIRDatabase.NEWS_TAG: {
			objsSqLiteDatabase = mDBHelper.getReadableDatabase();
			sqLiteQueryBuilder.setTables(url.getLastPathSegment());
			cursor= sqLiteQueryBuilder.query(objsSqLiteDatabase, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor != null)
				cursor.setNotificationUri(getContext().getContentResolver(), url);
			break;
		}
		}
		return cursor;
	}

	@Override
	public int update(Uri url, ContentValues values, String selection,
			String[] selectionArgs) {
		int count = 0;
		objsSqLiteDatabase = mDBHelper.getWritableDatabase();
		switch (uriMatcher.match(url)) {
			case AIRDatabase.NEWS: {
				count = objsSqLiteDatabase.update(AIRDatabase.NEWS_TABLE, values, selection, selectionArgs);
				break;
			}

			case AIRDatabase.ARTICLE: {
				count = objsSqLiteDatabase.update(AIRDatabase.ARTICLE_TABLE, values, selection, selectionArgs);
				break;
			}
			case AIRDatabase.MAGAZINE: {
				count = objsSqLiteDatabase.update(AIRDatabase.MAGAZINE_TABLE, values, selection, selectionArgs);
				break;
			}
			case AIRDatabase.EVENTS: {
				count = objsSqLiteDatabase.update(AIRDatabase.EVENTS_TABLE, values, selection, selectionArgs);
				break;
			}
			case AIRDatabase.PRODUCTS: {
				count = objsSqLiteDatabase.update(AIRDatabase.PRODUCTS_TABLE, values, selection, selectionArgs);
				break;
			}

			case AIRDatabase.SETTINGS: {
				count = objsSqLiteDatabase.update(AIRDatabase.SETTINGS_TABLE, values, selection, selectionArgs);
				break;
			}
			case AIRDatabase.ARTICLE_READ: {
				count = objsSqLiteDatabase.update(AIRDatabase.ARTICLE_READ_STATUS_TABLE, values, selection, selectionArgs);
				break;
			}

			case AIRDatabase.MAGAZINE_ARTICLE: {
				count = objsSqLiteDatabase.update(AIRDatabase.MAGAZINE_ARTICLE_TABLE, values, selection, selectionArgs);
				break;
			}
			case AIRDatabase.NEWS_TAG: {
				count = objsSqLiteDatabase.update(AIRDatabase.NEWS_TAG_TABLE, values, selection, selectionArgs);
				break;
			}
		}

		// As in delete, a notification is sent only when at least one row changed.
		if (count > 0)
			getContext().getContentResolver().notifyChange(url, null);
		return count;
	}

	public void cuStomQuery() {

	}


	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
         // Only one case runs per call, so this count always starts from 0 for the chosen table.
         int insertCount = 0;
         long rowId = 0;
		 ContentValues cv = null;

		try {
			switch (uriMatcher.match(uri)) {
                case AIRDatabase.NEWS:
					// A local writable handle is used for the batch, and the shared field is left
					// as it was.
					SQLiteDatabase sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						// A null values array throws inside this try, so the batch ends with a
						// count of 0 and nothing is written.
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.NEWS_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						// Marked successful only after every value has been tried. endTransaction
						// in the finally block commits if this ran, and rolls back every row if an
						// exception skipped it.
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						// Zeroed so the returned count matches the rollback: a failure partway
						// through a batch of five reports 0, not the rows inserted before it.
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					// Observers are notified once per batch, and only when something was kept.
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				// Each remaining case repeats the same transaction pattern with its own table
				// constant.
				case AIRDatabase.ARTICLE:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.ARTICLE_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.MAGAZINE:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.MAGAZINE_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.EVENTS:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.EVENTS_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.PRODUCTS:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.PRODUCTS_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.SETTINGS:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.SETTINGS_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				// Unlike single inserts into this table, a failed row here is not counted and
				// raises no SQLException; only a thrown exception cancels the batch.
				case AIRDatabase.ARTICLE_READ:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.ARTICLE_READ_STATUS_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.MAGAZINE_ARTICLE:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.MAGAZINE_ARTICLE_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
				case AIRDatabase.NEWS_TAG:
					sqLiteDatabase = mDBHelper.getWritableDatabase();
					sqLiteDatabase.beginTransaction();
					try {
						for (ContentValues value : values) {
							cv = value;
							rowId = sqLiteDatabase.insert(AIRDatabase.NEWS_TAG_TABLE,null,cv);
							if (rowId > 0) {
								insertCount++;
							}
						}
						sqLiteDatabase.setTransactionSuccessful();
					} catch (Exception e) {
						insertCount = 0;
					} finally {
						sqLiteDatabase.endTransaction();
					}
					if (insertCount > 0)
						getContext().getContentResolver().notifyChange(uri, null);
					return insertCount;
			// Unmatched URIs, including the join path, throw here. The outer catch absorbs the
			// exception, so the caller just receives 0.
			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		}catch(Exception e){

		}
		// Reached only after an exception escapes the switch. It returns whatever count had been
		// reached, which is 0 for the default case.
		return insertCount;
	}
}
