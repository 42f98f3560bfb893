/*
 * Wraps one Android SharedPreferences file with typed getters and setters for app state: login and
 * session ids, cached JSON responses, subscription expiry flags, font settings and view toggles.
 * The constructor opens the file and creates a single Editor that every setter reuses. Each setter
 * puts one value and commits at once, so the write is on disk before the call returns, and a later
 * getter on this or any other instance of the same file sees it. Getters return a fixed default
 * when a key was never written, and those defaults differ from key to key.
 */
package com.renmera.air.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessPreference {

	Context mContext;
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor mEditor;
	/**
	 * 0 is the value of Context.MODE_PRIVATE, so the file is accessible only to the calling app.
	 */
	int PRIVATE_MODE = 0;
	/**
	 * Static, so every instance opens the same preferences file and shares its values.
	 */
	private static final String PREF_NAME = "asia_insurance_pref";
	/**
	 * Each key string below names one entry in that file; renaming a key makes values saved
	 * earlier unreachable, because the getter then falls back to its default.
	 */
	private String IS_PUSH = "ispush";
	private String IS_FIRST_TIME = "is_first_time";
	private String IS_sound = "issound";
	private String GCMRegistrationId = "GCMreg_id";
	private String COUNT_ORDER = "count_order";
	private String DOWNLOAD_URL = "download_url";
	private String CATEGORY_RESPONSE = "news_category_response";
	private String EVENT_RESPONSE = "event_response";
	private String PRODUCT_RESPONSE = "product_response";
	private String USER_NAME = "user_name";
	private String EMAIL_ID = "user_email";
	private String SUBSCRIBER_ID = "subscriber_id";
	private String SUBSCRIBER_ID_MAIN = "subscriber_id_main";
	private String SESSION_ID = "session_id";
	private String IS_LOGIN = "is_loggin";
	private String IS_SUBSCRIPTION_EXPIRED = "is_expired";
	private String LOGIN_RESPONSE = "login_response";
	private String SUBSCRIPTION_DETAILS = "subscription_details";
	private String IS_AIRPLUS_SUBSCRIPTION_EXPIRED = "is_airplus_expired";
	private String IS_ARM_SUBSCRIPTION_EXPIRED = "is_arm_expired";
	private String IS_ECIN_SUBSCRIPTION_EXPIRED = "is_eCin_expired";
	private String PUSHNOTIFICATION_STATUS="push_notification_status";
	private String MAG_STORAGE_STATUS= "mag_storage_status";
	private String UPDATE_SUBSCRIPTION="update_subscription";
	private String PENDING_SUBSCRIPTION="pendinge_subscription";
	private String NEWS_FONT="news_font";
	private String MAGAZINE_FONT="magazine_font";
	private String IS_RUN_ONE_TIME="is_run_one_time";
	private String TOC_GRID_VIEW="toc_grid_view";
	private String MAG_TIPS="mag_tips";
	
	/**
	 * Needs a non-null Context; getSharedPreferences returns the same cached object for the same
	 * name within a process, so several instances stay in step.
	 */
	public AccessPreference(Context context) {
		this.mContext = context;
		mSharedPreferences = mContext.getSharedPreferences(PREF_NAME,
				PRIVATE_MODE);
		mEditor = mSharedPreferences.edit();

	}

	public boolean getispush() {
		return mSharedPreferences.getBoolean(IS_PUSH, false);
		}
	
	/**
	 * Defaults to true, so a fresh install reads as a first run until setIsFirstTime(false) is
	 * stored.
	 */
	public boolean getIsFirstTime() {
		return mSharedPreferences.getBoolean(IS_FIRST_TIME, true);
		}
	public void setIsFirstTime(boolean status) {
		mEditor.putBoolean(IS_FIRST_TIME, status);
		mEditor.commit();
		}

	
	/**
	 * Reads false when nothing is stored under issound; getispush does the same for ispush.
	 */
	public boolean getissound() {
		return mSharedPreferences.getBoolean(IS_sound, false);
		}
	public void setGCMResgistraionID(String value) {
		mEditor.putString(GCMRegistrationId, value);
		mEditor.commit();
		
	}

	/**
	 * Returns null, not an empty string, before any value is saved, so callers must check for
	 * null.
	 */
	public String getGCMResgistraionID() {
		return mSharedPreferences.getString(GCMRegistrationId, null);
		
	}

	public void setCount_order(String value) {
		mEditor.putString(COUNT_ORDER, value);
		mEditor.commit();
		
	}

	public String getCount_order() {
		return mSharedPreferences.getString(COUNT_ORDER, null);
		
	}

	public void setDownloadURL(String value) {
		mEditor.putString(DOWNLOAD_URL, value);
		mEditor.commit();
		
	}

	public String getDownloadURL() {
		return mSharedPreferences.getString(DOWNLOAD_URL, null);
	}

	public void setCategoryResponse(String value) {
		mEditor.putString(CATEGORY_RESPONSE, value);
		mEditor.commit();
		
	}

	public String getCategoryResponse() {
		return mSharedPreferences.getString(CATEGORY_RESPONSE, null);
		
	}
	
	public void setEventResponse(String value) {
		mEditor.putString(EVENT_RESPONSE, value);
		mEditor.commit();
		
	}

	public String getEventResponse() {
		return mSharedPreferences.getString(EVENT_RESPONSE, null);
		
	}
	public void setProductResponse(String value) {
		mEditor.putString(PRODUCT_RESPONSE, value);
		mEditor.commit();
		
	}

	public String getProductResponse() {
		return mSharedPreferences.getString(PRODUCT_RESPONSE, null);
		
	}
	public void setUserName(String value) {
		mEditor.putString(USER_NAME, value);
		mEditor.commit();
		
	}

	/**
	 * Defaults to an empty string rather than null, as the subscriber, session, email and login
	 * detail getters also do.
	 */
	public String getUserName() {
		return mSharedPreferences.getString(USER_NAME, "");
		
	}
	
	public void setSubscriberId(String value) {
		mEditor.putString(SUBSCRIBER_ID, value);
		mEditor.commit();
		
	}

	public String getSubscriberId() {
		return mSharedPreferences.getString(SUBSCRIBER_ID, "");		
	}
	public void setSession(String value) {
		mEditor.putString(SESSION_ID, value);
		mEditor.commit();
		
	}
	public void setSubscriberIdMain(String value) {
		mEditor.putString(SUBSCRIBER_ID_MAIN, value);
		mEditor.commit();		
	}

	public String getSubscriberIdMain() {
		return mSharedPreferences.getString(SUBSCRIBER_ID_MAIN, "");		
	}

	
	public String getSession() {
		return mSharedPreferences.getString(SESSION_ID, "");
		
	}
	/**
	 * Stored under the subscription_details key; getLoginDetails reads the same key, so the pair
	 * round-trips.
	 */
	public void setLoginDetails(String value) {
		mEditor.putString(SUBSCRIPTION_DETAILS, value);
		mEditor.commit();
	}
	
	public String getLoginDetails() {
		return mSharedPreferences.getString(SUBSCRIPTION_DETAILS, "");
	}
	public void setPushNotificationStatus(String value) {
		mEditor.putString(PUSHNOTIFICATION_STATUS, value);
		mEditor.commit();
	}
	
	public String getPushNotificationStatus() {
		return mSharedPreferences.getString(PUSHNOTIFICATION_STATUS, "");
	}
	
	public void setMagazineStorageStatus(String value) {
		mEditor.putString(MAG_STORAGE_STATUS, value);
		mEditor.commit();
	}
	
	/**
	 * Falls back to the literal "Never Delete" when nothing has been stored.
	 */
	public String getMagazineStorageStatus() {
		return mSharedPreferences.getString(MAG_STORAGE_STATUS, "Never Delete");
	}
	
	public void setUserEmail(String value) {
		mEditor.putString(EMAIL_ID, value);
		mEditor.commit();
		
	}

	public String getUserEmail() {
		return mSharedPreferences.getString(EMAIL_ID, "");
		
	}
	
	/**
	 * Uses the literal key "current", which must match the one in getCurrentTemplate exactly.
	 */
	public void setCurrentTempalte(String value)
	{
		mEditor.putString("current", value);
		mEditor.commit();
	}
	
	public String getCurrentTemplate()
	{
		return mSharedPreferences.getString("current", "");
	}
	
	

	
	public void setSubscriptionUpdatedStatus(boolean value){
		mEditor.putBoolean(UPDATE_SUBSCRIPTION,  value);
		mEditor.commit();
	}
	/**
	 * Reads the update_subscription flag written by setSubscriptionUpdatedStatus, and returns
	 * false when it is absent.
	 */
	public boolean isSubscriptionUpdatedPending(){
		return mSharedPreferences.getBoolean(UPDATE_SUBSCRIPTION, false);
	}
	/**
	 * Returns 0 when no font has been saved; getNewsFont behaves the same way.
	 */
	public int getMagazineFont(){
		return mSharedPreferences.getInt(MAGAZINE_FONT, 0);
	}
	public void setMagazineFont(int value){
		mEditor.putInt(MAGAZINE_FONT, value);
		mEditor.commit();
	}
	
	/**
	 * Returns null until setPedingSubscription has stored a value.
	 */
	public String getPedingSubscription() {
		return mSharedPreferences.getString(PENDING_SUBSCRIPTION, null);
	}
	public void setPedingSubscription(String value) {
		mEditor.putString(PENDING_SUBSCRIPTION, value);
		mEditor.commit();
		
	}
	public int getNewsFont(){
		return mSharedPreferences.getInt(NEWS_FONT, 0);
	}
	public void setNewsFont(int value){
		mEditor.putInt(NEWS_FONT, value);
		mEditor.commit();
	}
	
	public boolean isLogin() {
		return mSharedPreferences.getBoolean(IS_LOGIN, false);
	}
	
	/**
	 * Commits at once like every setter here; the stored flag survives process restarts until it
	 * is overwritten.
	 */
	public void setLogin(boolean value){
		mEditor.putBoolean(IS_LOGIN,  value);
		mEditor.commit();
	}
	
	/**
	 * Every expiry flag defaults to false, so an unknown state reads as not expired until a setter
	 * stores true.
	 */
	public boolean isSubscriptionExpired() {
		return mSharedPreferences.getBoolean(IS_SUBSCRIPTION_EXPIRED, false);
	}
	
	public void setSubscriptionExpired(boolean value){
		mEditor.putBoolean(IS_SUBSCRIPTION_EXPIRED,  value);
		mEditor.commit();
	}
	
	public boolean isAIRPlusSubscriptionExpired() {
		return mSharedPreferences.getBoolean(IS_AIRPLUS_SUBSCRIPTION_EXPIRED, false);
	}
	
	public void setAIRPlusSubscriptionExpired(boolean value){
		mEditor.putBoolean(IS_AIRPLUS_SUBSCRIPTION_EXPIRED,  value);
		mEditor.commit();
	}
	
	public boolean isARMSubscriptionExpired() {
		return mSharedPreferences.getBoolean(IS_ARM_SUBSCRIPTION_EXPIRED, false);
	}
	
	public void setARMSubscriptionExpired(boolean value){
		mEditor.putBoolean(IS_ARM_SUBSCRIPTION_EXPIRED,  value);
		mEditor.commit();
	}
	
	public boolean iseCinSubscriptionExpired() {
		return mSharedPreferences.getBoolean(IS_ECIN_SUBSCRIPTION_EXPIRED, false);
	}
	
	public void seteCinSubscriptionExpired(boolean value){
		mEditor.putBoolean(IS_ECIN_SUBSCRIPTION_EXPIRED,  value);
		mEditor.commit();
	}
	/**
	 * Defaults to false until setTOCGridView(true) is stored.
	 */
	public boolean getTOCGridView() {
		return mSharedPreferences.getBoolean(TOC_GRID_VIEW, false);
		}
	
	public void setTOCGridView(boolean status) {
		mEditor.putBoolean(TOC_GRID_VIEW, status);
		mEditor.commit();
		}
	/**
	 * Defaults to true, and reads true until setMagTips(false) is committed.
	 */
	public boolean getMagTips() {
		return mSharedPreferences.getBoolean(MAG_TIPS, true);
		}
	
	public void setMagTips(boolean status) {
		mEditor.putBoolean(MAG_TIPS, status);
		mEditor.commit();
		}
	
}
