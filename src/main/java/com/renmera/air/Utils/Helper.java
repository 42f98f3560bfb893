/*
 * Gathers app-wide helpers: a loading dialog kept in mLoadingDialog between showLoadingDialog and
 * hideaLoadingDialog, network and screen-size checks, log wrappers, and parsers that turn date
 * strings in fixed SimpleDateFormat patterns into milliseconds, other patterns or a position in a
 * header list. Most date methods catch ParseException, print it and return 0, null or an empty
 * string. isTimeBetweenTwoTime and isCurrentDateinHeader let it propagate instead. The shared
 * instance from getInstance is built without a Context, so isConnectingToInternet, which reads
 * mContext, needs a Helper made with the Context constructor.
 */
package com.renmera.air.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.renmera.air.R;
import com.renmera.air.Utils.StickyHeaderController.DateTimeUtility;
import com.renmera.air.Utils.logreport.ReportHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Helper {

    /**
     * These six constants are the keys that dateConverter's switch accepts as mFormat; the MMMM
     * key holds "MMM", but that case formats with the full "MMMM" pattern.
     */
    public static final String dd = "dd";
    public static final String EEE = "EEE";
    public static final String EEEE = "EEEE";
    public static final String MM = "MM";
    public static final String MMMM = "MMM";
    public static final String yyyy = "yyyy";
    /**
     * Built with the no-argument constructor, so mContext stays null on this shared instance.
     */
    private static Helper ourInstance = new Helper();
    private final String TAG = Helper.class.getSimpleName();
    /**
     * Set only by Helper(Context); read by isConnectingToInternet and passed on by Log_report.
     */
    Context mContext;
    ReportHelper mReportHelper;
    public Dialog mLoadingDialog;

    public Helper() {

    }

    public Helper(Context context) {
        mContext = context;

    }

    public static Helper getInstance() {
        return ourInstance;
    }

    /**
     * Shows at most one dialog per Helper at a time. hideaLoadingDialog clears mLoadingDialog, so
     * a later call shows a new dialog.
     */
    public void showLoadingDialog(Context mTargetContext) {

        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mTargetContext);
            // Not cancelable, so the Back key does not dismiss it; only hideaLoadingDialog removes
            // it.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.dialogue_loading_layout);
            // A transparent window background leaves only the loading layout's own content
            // visible.
            mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mLoadingDialog.show();
        }
    }

    public void hideaLoadingDialog() {

        // Cancels only a dialog that is still showing; the field is cleared either way.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = null;
    }

    public boolean isPreelollipop(Context mTargetContext) {

        // True only below API level 21, Lollipop.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED; a null
     * manager, a null array or any exception thrown while querying gives false.
     */
    public static boolean isConnected(Context context) {
        boolean flag = false;
        try {
            flag = false;
            // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivitymanager != null) {
                NetworkInfo anetworkinfo[] = connectivitymanager.getAllNetworkInfo();
                if (anetworkinfo != null) {
                    int i = 0;
                    // Each pass resets flag, so the loop ends with false after the last entry and
                    // with true at the first connected one.
                    do {
                        flag = false;
                        if (i >= anetworkinfo.length) {
                            break;
                        }
                        if (anetworkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            flag = true;
                            break;
                        }
                        i++;
                    } while (true);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return flag;
    }

    public static boolean isTablet(Context context) {
        // The result comes entirely from the isTablet boolean resource, not from measuring the
        // screen.
        return context.getResources().getBoolean(R.bool.isTablet);
    }


    /**
     * Returns true for a small screen layout, or for a normal or large layout whose physical
     * diagonal is under 4.2 inches.
     */
    public static boolean isSmallDevice(Context mTargetContext) {
        boolean isTablet = (mTargetContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL;

        boolean isTeblet = (mTargetContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL;

        boolean small = ((mTargetContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL);
        // Masking with SIZE_NORMAL (2) keeps only bit 0x02 of the size field, which is set for
        // both normal (2) and large (3) layouts, so both reach the diagonal check.
        boolean large = ((mTargetContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_NORMAL) == Configuration.SCREENLAYOUT_SIZE_NORMAL);


        DisplayMetrics metrics = new DisplayMetrics();

        if (small)
            return true;
        if (large) {

            // For normal and large layouts the context must be an Activity, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) mTargetContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Pixels divided by dpi give inches per side. For example, 480x800 at 240 dpi gives 2
            // and 3.33 inches and a diagonal near 3.9, which is small. 1080x1920 at 440 dpi gives
            // about 5.0, which is not.
            double screenDiagonal = Math.sqrt(Math.pow((metrics.widthPixels / metrics.xdpi), 2) + Math.pow((metrics.heightPixels / metrics.ydpi), 2));

            if (screenDiagonal < 4.2) {
                return true;
            }

        }

        return false;
    }

    public String getDeviceID(Context mTargetContext) {

        // Returns the Settings.Secure ANDROID_ID value for the device.
        return Settings.Secure.getString(mTargetContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Same connected-network scan as isConnected, but it uses mContext, which is null on
     * getInstance(), and throws NullPointerException there.
     */
    public boolean isConnectingToInternet() {

        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    public long getDateInMillisecond(String mDate) {
        Date mDateInst = null;
        // Parses weekday, day, abbreviated month and year in the default locale; a failed parse
        // returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("E dd MMM yyyy");

        try {
            mDateInst = sdf.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDateInst != null ? mDateInst.getTime() : 0;
    }

    /**
     * Returns the millisecond start of the month holding the parsed date, in the default time
     * zone, or 0 if parsing fails.
     */
    public long getEventDateInMillisecond(String mDate) {
        long millis = 0;
        // hh with aa reads a 12-hour clock followed by an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        try {
            SimpleDateFormat year_format = new SimpleDateFormat("MM yyyy", Locale.ENGLISH);
            // Formatting to "MM yyyy" and parsing back drops the day and time, leaving midnight on
            // the first of that month.
            String yearString = year_format.format(sdf.parse(mDate));
            Date monthStart = year_format.parse(yearString);
            millis = monthStart.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Returns the abbreviated English month and four-digit year, or null when the input does not
     * parse.
     */
    public String getEventDate(String mDate) {
        String yearString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        try {
            Date mDateInst = sdf.parse(mDate);
            yearString = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(mDateInst);
            Log_debug("TIME getEventDate", yearString);
        } catch (ParseException e) {
            e.printStackTrace();
            Log_error("TIME getEventyear ERR", "" + e);
        }

        return yearString;
    }

    public String getEventyear(String mDate) {
        String yearString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        try {
            Date mDateInst = sdf.parse(mDate);
            // Year first, then month, so these strings sort in date order as plain text.
            yearString = new SimpleDateFormat("yyyy MM", Locale.ENGLISH).format(mDateInst);
            Log_debug("TIME getEventyear", yearString);
        } catch (ParseException e) {
            e.printStackTrace();
            Log_error("TIME getEventyear ERR", "" + e);
        }

        return yearString;
    }

    /**
     * Exceptions from logging are printed instead of thrown; Log_error does the same.
     */
    public void Log_debug(String mTag, String mMessage) {

        try {
            Log.d(mTag, mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Log_error(String mTag, String mMessage) {
        try {
            Log.e(mTag, mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at error level and also appends the entry, prefixed "ERROR : ", to a file through a new
     * ReportHelper for APPConstats.REGION_ID.
     */
    public void Log_report(String mTag, String mMessage) {
        try {
            Log.e(mTag, mMessage);
            // An APPConstats is constructed with mContext before REGION_ID is read.
            new APPConstats(mContext);
            mReportHelper = new ReportHelper(APPConstats.REGION_ID, mContext);
            mReportHelper.writeLogdatatoFile("ERROR : " + mTag, mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty end date counts as ended. Otherwise it is ended when getTimeDifference for the date
     * in "MM/dd/yyyy" is negative. Any exception is logged and leaves the result false.
     */
    public boolean isSubscriptionEnd(String mEndDate) {

        Log.d("Asdas", "isSubscriptionEnd: " + mEndDate);
        boolean mIsEnd = false;
        try {
            if ("".equals(mEndDate)) {
                mIsEnd = true;
            } else {

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                String mDateTime = sdf.format(Calendar.getInstance().getTime());

                Log_debug("DATE @ ", mDateTime);

                DateTimeUtility mDateTimeUtility = new DateTimeUtility();

                long diff = mDateTimeUtility.getTimeDifference(mEndDate, "MM/dd/yyyy");
                if (diff < 0) {
                    Log_debug("DATE @ ", "PAST");
                    mIsEnd = true;
                }
            }
        } catch (Exception e) {
            Log_error("DATE @ ", e.toString());
            e.printStackTrace();
        }

        return mIsEnd;
    }

    public String filterVideoId(String videoString) {

        // The lookbehind needs "watch?v=", "/videos/" or "embed/" right before the match, which
        // then runs up to the first #, & or ?. For example, "watch?v=abc123&t=10" yields "abc123";
        // with no match the method returns null.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(videoString);

        if (matcher.find()) {
            return (matcher.group());
        } else {
            return null;
        }
    }

    /**
     * Reads the string as UTC and writes it in the same pattern in the device's default time zone,
     * so 10:00:00 UTC becomes 15:30:00 at UTC+5:30, and the day can roll over. A failed parse
     * returns "".
     */
    public String utctoLocalTime(String mUTCTime) {
        String mLocalTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Helper.getInstance().Log_debug(TAG, "" + TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = sdf.parse(mUTCTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // The same formatter is reused; switching its zone after parsing is what moves the
            // output to local time.
            sdf.setTimeZone(TimeZone.getDefault());
            mLocalTime = sdf.format(date);
        }

        return mLocalTime;

    }

    /**
     * Returns null when mDate does not parse or mFormat matches none of the constant keys. mFormat
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    public String dateConverter(String mDate, String mFormat) {
        String mConvertedDate = null;
        Date mDateInst = null;
        SimpleDateFormat sdff = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        try {
            mDateInst = sdff.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        switch (mFormat) {
            case EEE:
                mConvertedDate = (String) DateFormat.format("EEE", mDateInst);
                break;
            case EEEE:
                mConvertedDate = (String) DateFormat.format("EEEE", mDateInst);
                break;

            case dd:
                mConvertedDate = (String) DateFormat.format("dd", mDateInst);
                break;

            case MMMM:
                mConvertedDate = (String) DateFormat.format("MMMM", mDateInst);
                break;
            case MM:
                mConvertedDate = (String) DateFormat.format("MM", mDateInst);
                break;
            case yyyy:
                mConvertedDate = (String) DateFormat.format("yyyy", mDateInst);
                break;
        }


        return mConvertedDate;
    }

    /**
     * Returns the time on an English 12-hour clock, so 14:05:00 becomes "02:05 PM"; null if
     * parsing fails.
     */
    public String timeConverter(String sessionDate) {
        String yearString = null;
        Date mDateInst;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            mDateInst = sdf.parse(sessionDate);
            yearString = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(mDateInst);
            Log_debug("TIME getEventyear", yearString);
        } catch (ParseException e) {
            e.printStackTrace();
            Log_error("TIME getEventyear ERR", "" + e);
        }

        return yearString;
    }

    public String timeConvertSeconds(String sessionDate) {
        String yearString = null;
        Date mDateInst;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            mDateInst = sdf.parse(sessionDate);
            // 24-hour time with seconds, so 14:05:00 stays "14:05:00".
            yearString = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(mDateInst);
            Log_debug("TIME getEventyear", yearString);
        } catch (ParseException e) {
            e.printStackTrace();
            Log_error("TIME getEventyear ERR", "" + e);
        }

        return yearString;
    }

    public String dateConvert(String sessionDate) {
        String yearString = null;
        Date mDateInst;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            mDateInst = sdf.parse(sessionDate);

            // Full English weekday and month names with a two-digit day.
            yearString = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH).format(mDateInst);
            Log_debug("TIME getEventyear", yearString);
        } catch (ParseException e) {
            e.printStackTrace();
            Log_error("TIME getEventyear ERR", "" + e);
        }

        return yearString;
    }

    /**
     * All three strings carry full dates, and a ParseException propagates to the caller. For
     * example, start 22:00, stop 06:00 and current 02:00 on the same day: current is before stop
     * and moves to 02:00 the next day, start is not before stop and stays, current is not before
     * start, stop moves to 06:00 the next day, and 02:00 is before it, so the result is true.
     */
    public boolean isTimeBetweenTwoTime(String argStartTime,
                                        String argEndTime, String argCurrentTime)
            throws ParseException {

        boolean result = true;
        Date startTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").parse(argStartTime);
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startTime);

        Date currentTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").parse(argCurrentTime);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentTime);

        Date stopTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").parse(argEndTime);
        Calendar stopCal = Calendar.getInstance();
        stopCal.setTime(stopTime);


        /*
         * Times earlier than the end time are moved one day forward so that
         * ranges reaching past midnight can still be compared.
         */
        if (currentTime.compareTo(stopTime) < 0) {

            currentCal.add(Calendar.DATE, 1);
            currentTime = currentCal.getTime();

        }

        if (startTime.compareTo(stopTime) < 0) {
            startCal.add(Calendar.DATE, 1);
            startTime = startCal.getTime();
        }

        if (currentTime.before(startTime)) {

            System.out.println(" Time is Lesser ");

            result = false;
        } else {

            // The stop time moves forward only when the current time has already passed it.
            if (currentTime.after(stopTime)) {
                stopCal.add(Calendar.DATE, 1);
                stopTime = stopCal.getTime();
            }

            System.out.println("Comparing , Start Time /n " + startTime);
            System.out.println("Comparing , End Time /n " + stopTime);
            System.out.println("Comparing , Current Time /n " + currentTime);

            if (currentTime.before(stopTime)) {
                System.out.println("RESULT, Time lies b/w");

            } else {
                System.out.println("RESULT, Time does not lies b/w");
                result = false;
            }

        }
        return result;


    }

    /**
     * Returns the index of the first header on today's calendar day. Failing that, it returns i +
     * 1 when now falls strictly between header i and header i + 1. It returns -1 if neither
     * happens, including for an empty list, and a header that does not parse throws
     * ParseException.
     */
    public int isCurrentDateinHeader(List<String> mDateWithHeader) throws ParseException {

        Date cDate = null;
        int headerDatePosition = -1;
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dteFormat = new SimpleDateFormat("dd MMM yyyy");
        // Both today and each header are formatted to "dd MMM yyyy", so the match ignores the time
        // of day.
        String strcurrentDate = dteFormat.format(currentDate);

        for (int i = 0; i < mDateWithHeader.size(); i++) {

            //Parsing header date
            cDate = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(mDateWithHeader.get(i));

            String pastdte = dteFormat.format(cDate);
            getInstance().Log_debug(TAG, "Current date :" + strcurrentDate + " == " + pastdte);

            if (pastdte.equals(strcurrentDate)) {
                headerDatePosition = i;
                break;
            } else {
                headerDatePosition = -1;

            }

            // For example, with headers at midnight on days D and D+2 and now on D+1, header 0 is
            // not today, but now lies between the two, so the result is 1.
            if ((i + 1) < mDateWithHeader.size()) {
                Date nextHeaderDate = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(mDateWithHeader.get(i + 1));

                if ((currentDate.after(cDate) && currentDate.before(nextHeaderDate))) {
                    headerDatePosition = i + 1;
                    break;
                }
            }
        }


        getInstance().Log_debug(TAG, "Todays date position: " + headerDatePosition);

        return headerDatePosition;
    }
}
