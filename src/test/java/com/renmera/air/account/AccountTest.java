/*
 * Each test drives the app's real screens under Robolectric against ServiceStub, which ServiceTest
 * starts for every test. It then checks the preferences read through AccessPreference, along with
 * toasts, dialogs, snackbars and started intents. The static helpers build screens, fill forms and
 * advance the main looper until a condition holds. They also hand each started intent on to a
 * newly built screen, because Robolectric records a started activity but does not create it.
 * Accounts and plans are picked by the fixed email, password and product id values that the
 * service knows.
 */
package com.renmera.air.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.AboutActivity;
import com.renmera.air.Activities.ContactUsActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.MagazineAtricleActivity;
import com.renmera.air.Activities.MagazineSelectionAcitivity;
import com.renmera.air.Activities.NavigationAcivity;
import com.renmera.air.Activities.PrivacyPolicyActivity;
import com.renmera.air.Activities.ProductActivity;
import com.renmera.air.Activities.ProductsdetailActivity;
import com.renmera.air.Activities.RecoverPassWordActivty;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.Activities.SubscriptionActivity;
import com.renmera.air.Activities.SubscriptionRegistationActivity;
import com.renmera.air.Activities.TermsOfUseActivity;
import com.renmera.air.BackgroudTask.LoginStatusCheckTask;
import com.renmera.air.Fragments.FragmentMagazine;
import com.renmera.air.InAppBilling.BillingProcessor;
import com.renmera.air.InAppBilling.TransactionDetails;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.ServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Account jobs: login, logout, password, plans, registration, products, info pages, session, network. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServiceTest {

    /**
     * The annual plan id: the first row of the Europe plans list must pass it to the registration
     * form, and the purchase handler receives it together with a paid record.
     */
    private static final String PLAN = "air.digital.europe.annual";
    private AccessPreference prefs;

    @Before
    public void readPreferences() {
        prefs = new AccessPreference(app);
    }

    /**
     * Checks done up to 300 times. Between checks, the main looper's clock moves 50 ms and the
     * thread sleeps 10 ms so that background tasks can finish, which gives about 15 s of looper
     * time. The assertion fails if done never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    /**
     * extras are key and value pairs: start(SubscriptionActivity.class, "from_type", "Magazine")
     * puts one string extra, and an odd count throws at extras[i + 1]. setup() takes the screen
     * through create, start, resume and visible.
     */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen is seen only
     * once; a second call gives the following one, or null.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login form, as the drawer's login page does. */
    LoginActivity login(String email, String password) {
        // Returns as soon as the button is clicked; callers wait for the login's outcome
        // themselves.
        return submit(start(LoginActivity.class), email, password);
    }

    /** Fills the login form and sends it. */
    static LoginActivity submit(LoginActivity login, String email, String password) {
        type(login, R.id.input_email_main, email);
        type(login, R.id.input_password_main, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** HomePage as the launcher opens it. */
    HomePage home() throws InterruptedException {
        // Opens from the launch intent, as the device would, and builds HomePage from whatever
        // intent the splash screen starts, extras included.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomePage.class, next[0]).setup().get();
    }

    /** The login screen that the home page's drawer opens. */
    static ActivityController<LoginActivity> loginFromDrawer(HomePage home) throws InterruptedException {
        // row() returns null when no drawer row shows that title, and the click would then fail
        // with a NullPointerException.
        row(home.findViewById(R.id.slide_menu_list), "Login").performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Logs in there; the home page that it opens comes to the front, the login screen left open behind it. */
    static HomePage logIn(ActivityController<LoginActivity> login, String email, String password) throws InterruptedException {
        submit(login.get(), email, password);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        // The login must start HomePage; any other screen fails the test.
        assertEquals(HomePage.class.getName(), next[0].getComponent().getClassName());
        // The login screen is paused before the new screen resumes and stopped after it, the order
        // Android uses when one activity covers another. The login screen is never destroyed.
        login.pause();
        HomePage home = Robolectric.buildActivity(HomePage.class, next[0]).setup().get();
        login.stop();
        return home;
    }

    /**
     * Returns null when no snackbar text is in that screen's views.
     */
    static String snackbar(Activity screen) {
        TextView text = screen.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Builds a purchase record for productId with a fixed order id and token, in the shape the
     * billing handler receives after a payment.
     */
    static TransactionDetails paid(String productId) {
        TransactionDetails.PurchaseData data = new TransactionDetails.PurchaseData();
        data.productId = productId;
        data.orderId = "GPA.0001";
        data.purchaseToken = "token-0001";
        return new TransactionDetails(new TransactionDetails.PurchaseInfo(data));
    }

    /** The app's own purchase handler of a subscription screen, which test code alone calls paid. */
    static BillingProcessor.IBillingHandler handler(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so mBillingProcessor must be
        // declared there; setAccessible allows the private fields to be read.
        Field processor = screen.getClass().getDeclaredField("mBillingProcessor");
        processor.setAccessible(true);
        Field handler = BillingProcessor.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // The handler is the screen's own listener, so calling it runs the app's purchase path
        // without going through the billing service.
        return (BillingProcessor.IBillingHandler) handler.get(processor.get(screen));
    }

    @Test
    public void loginChecksTheFormAndShowsTheServiceMessage() throws Exception {
        // The form itself stops a malformed email and sets an error on the field.
        LoginActivity login = login("not-an-email", "pw");
        assertNotNull(((EditText) login.findViewById(R.id.input_email_main)).getError());
        // A well-formed email with a wrong password reaches the service, whose message appears as
        // a toast while the user stays logged out.
        login("expired@example.com", "wrong");
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs.isLogin());
    }

    @Test
    public void loginFromHomeStoresTheSessionAndReturnsHome() throws Exception {
        logIn(loginFromDrawer(home()), "expired@example.com", "expired123");
        assertTrue(prefs.isLogin());
        // 1002 is the subscriber id that the service returns for this account.
        assertEquals("1002", prefs.getSubscriberId());
        assertFalse(prefs.getSession().isEmpty());
    }

    @Test
    public void deepLinkFillsTheFormAndLogsIn() throws Exception {
        // link() first asserts that the URL resolves to LoginActivity. The link's LoginID and
        // Password parameters fill the form, and the login then runs without a click.
        Intent link = link("http://www3.magazine.example/login?LoginID=expired@example.com&Password=expired123", LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        assertEquals("expired@example.com", ((EditText) login.findViewById(R.id.input_email_main)).getText().toString());
        waitFor(() -> prefs.isLogin());
        waitFor(() -> HomePage.class.getName().equals(next(login)));
    }

    @Test
    public void anEndedSubscriptionKeepsAMagazineArticleLockedOnceTheMagazineTabWasShown() throws Exception {
        HomePage home = logIn(loginFromDrawer(home()), "expired@example.com", "expired123");
        // This account's subscription has ended, so the flag is already set right after login.
        assertTrue(prefs.isSubscriptionExpired());
        // The Magazine tab refreshes the ended subscription before the issue is downloaded.
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> "Subscription Expired".equals(ShadowToast.getTextOfLatestToast()));
        Fragment magazine = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMagazine).findFirst().get();
        RecyclerView carousel = magazine.getView().findViewById(R.id.recyclerview);
        // Waits until the carousel holds its three issues and has laid out at least one row that
        // can be clicked.
        waitFor(() -> carousel.getAdapter().getItemCount() == 3 && carousel.getChildCount() > 0);
        carousel.getChildAt(0).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MagazineSelectionAcitivity pick = Robolectric.buildActivity(MagazineSelectionAcitivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Calls the screen's click listener directly for position 1, with an empty second
        // argument; the article intent is queued at once, so no wait is needed.
        pick.onEditorsPic_item_ClickListener(1, "");
        Intent article = shadowOf(pick).getNextStartedActivity();
        assertNotNull(article);
        MagazineAtricleActivity reader = Robolectric.buildActivity(MagazineAtricleActivity.class, article).setup().get();
        // The reader's own check shows the login panel instead of the paid text.
        waitFor(() -> reader.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page.getView() != null
                && page.getView().findViewById(R.id.login_panel).getVisibility() == View.VISIBLE));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        login("expired@example.com", "expired123");
        waitFor(() -> prefs.isLogin());
        // Kept so that the test below can show the service itself refuses the old session, not
        // only the app.
        String session = prefs.getSession();
        HomePage home = home();
        // clearSession logs out locally and leaves the session as the empty string.
        home.clearSession();
        waitFor(() -> !prefs.isLogin());
        assertEquals("", prefs.getSession());
        // The service no longer honours the old session.
        prefs.setSession(session);
        // Restores the pair that the status check sends; the task clearing the session again shows
        // the service no longer accepts it.
        prefs.setSubscriberId("1002");
        AsyncTask<String, String, String> check = new LoginStatusCheckTask(home).execute();
        waitFor(() -> check.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("", prefs.getSession());
    }

    @Test
    public void passwordRecoveryOpensFromTheLoginLinksForm() throws Exception {
        Intent link = link("http://www3.magazine.example/login?LoginID=expired@example.com&Password=expired123", LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        // The reset link on a deep-linked form opens the recovery screen.
        login.findViewById(R.id.resetPass).performClick();
        // Not made visible: a form that picked no email field keeps laying itself out under Robolectric.
        RecoverPassWordActivty recover = Robolectric.buildActivity(RecoverPassWordActivty.class,
                shadowOf(login).getNextStartedActivity()).create().start().resume().get();
        type(recover, R.id.input_email_main, "reader@example.com");
        recover.findViewById(R.id.btn_login).performClick();
        // It closes once the service has sent the new password.
        waitFor(recover::isFinishing);
    }

    @Test
    public void recoverPasswordForUnknownAndKnownEmails() throws Exception {
        RecoverPassWordActivty recover = start(RecoverPassWordActivty.class);
        // An unknown email gets the service's message as a toast and the screen stays open; a
        // known email then closes it with a confirmation toast.
        type(recover, R.id.input_email_main, "nobody@example.com");
        recover.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recover.isFinishing());
        type(recover, R.id.input_email_main, "reader@example.com");
        recover.findViewById(R.id.btn_login).performClick();
        waitFor(recover::isFinishing);
        assertEquals("Please check your email for the new password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plansByRegionOpenTheRegistrationOrAnUnpaidPurchase() throws Exception {
        SubscriptionActivity plans = start(SubscriptionActivity.class, "from_type", "Magazine");
        Spinner regions = plans.findViewById(R.id.region_spinner);
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Europe is one of three regions and offers two plans; both counts are checked once the
        // first row exists.
        assertEquals(3, regions.getAdapter().getCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("AIR Digital Subscription Offer!", ((TextView) plans.findViewById(R.id.middle_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent registration = shadowOf(plans).getNextStartedActivity();
        assertEquals(SubscriptionRegistationActivity.class.getName(), registration.getComponent().getClassName());
        // When logged out, the first plan opens registration with the plan id and the region as
        // extras.
        assertEquals(PLAN, registration.getStringExtra("product_id"));
        assertEquals("Europe", registration.getStringExtra("region"));

        // Only the login flag is set, with no stored login details, as the empty value checked at
        // the end shows.
        prefs.setLogin(true);
        SubscriptionActivity signedIn = start(SubscriptionActivity.class, "from_type", "Magazine");
        RecyclerView signedInList = signedIn.findViewById(R.id.recyclerview);
        waitFor(() -> signedInList.findViewHolderForAdapterPosition(0) != null);
        signedInList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A second of looper time passes so that a delayed start would show up; none comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(signedIn));
        assertEquals("", prefs.getLoginDetails());
    }

    @Test
    public void registrationChecksTheFormBuysNothingUnpaidAndOffersARenewal() throws Exception {
        SubscriptionRegistationActivity form = start(SubscriptionRegistationActivity.class,
                "from_type", "Magazine", "product_id", PLAN, "region", "Europe");
        Spinner countries = form.findViewById(R.id.country_spinner);
        // The six countries must be loaded before the form is used.
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() == 6);
        // Proceeding with an empty form stops at the name field's error.
        form.findViewById(R.id.btn_proceed).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.input_name)).getError());
        type(form, R.id.input_name, "Nora New");
        type(form, R.id.input_email, "new@example.com");
        type(form, R.id.mEdtPhone, "2071234567");
        // Picking index 4 fills in the country code, here "+44", which the wait below confirms.
        countries.setSelection(4);
        waitFor(() -> "+44".equals(((EditText) form.findViewById(R.id.Input_countrycode)).getText().toString()));
        form.findViewById(R.id.btn_proceed).performClick();
        // Proceeding starts the purchase, but without a payment nothing opens, even after a
        // second.
        waitFor(() -> "Processing the purchase".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(form));

        // Paying through the screen's own handler completes the registration and opens the login
        // screen.
        handler(form).onProductPurchased(PLAN, paid(PLAN));
        waitFor(() -> LoginActivity.class.getName().equals(next(form)));

        // A second registration for the same email and plan ends in an alert dialog instead of a
        // purchase.
        SubscriptionRegistationActivity again = start(SubscriptionRegistationActivity.class,
                "from_type", "Magazine", "product_id", PLAN, "region", "Europe");
        Spinner againCountries = again.findViewById(R.id.country_spinner);
        waitFor(() -> againCountries.getAdapter() != null && againCountries.getAdapter().getCount() == 6);
        type(again, R.id.input_name, "Nora New");
        type(again, R.id.input_email, "new@example.com");
        type(again, R.id.mEdtPhone, "2071234567");
        againCountries.setSelection(4);
        // Waits only for some country code, since the first round already checked its value.
        waitFor(() -> ((EditText) again.findViewById(R.id.Input_countrycode)).length() > 0);
        again.findViewById(R.id.btn_proceed).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPaidPurchaseIsSentAndItsEndDateOpensAccess() throws Exception {
        login("expired@example.com", "expired123");
        waitFor(() -> prefs.isLogin());
        SubscriptionActivity plans = start(SubscriptionActivity.class, "from_type", "Magazine");
        // A paid purchase on the plans screen while logged in sends the user to the login screen,
        // logged out.
        handler(plans).onProductPurchased(PLAN, paid(PLAN));
        waitFor(() -> LoginActivity.class.getName().equals(next(plans)));
        assertFalse(prefs.isLogin());
        // Logging in again reads the new end date from the service, so the subscription no longer
        // counts as ended.
        login("expired@example.com", "expired123");
        waitFor(() -> prefs.isLogin());
        assertFalse(prefs.isSubscriptionExpired());
    }

    @Test
    public void productsListOpensAProductPage() throws Exception {
        ProductActivity products = start(ProductActivity.class);
        RecyclerView list = products.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first product's page address travels as PRODUCT_CONTENT, and the detail screen loads
        // it unchanged.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(products).getNextStartedActivity();
        String url = "http://products.magazine-publisher.example/fleet-report";
        assertEquals(url, page.getStringExtra("PRODUCT_CONTENT"));
        ProductsdetailActivity detail = Robolectric.buildActivity(ProductsdetailActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.product_web_view)).getLastLoadedUrl());
    }

    @Test
    public void infoPagesShowTheirPages() throws Exception {
        // Each info screen is paired with the asset page it must load.
        Object[][] pages = {{ContactUsActivity.class, "air_contact_us.html"}, {PrivacyPolicyActivity.class, "air_privacy_policy.html"},
                {TermsOfUseActivity.class, "air_terms_of_use.html"}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) page[0]);
            assertEquals("file:///android_asset/html_pages/" + page[1],
                    shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
            // Opening the asset throws an IOException if the file is missing from the app's
            // assets.
            app.getAssets().open("html_pages/" + page[1]).close();
        }
        AboutActivity about = start(AboutActivity.class);
        // About loads a remote page, so only the end of its address is checked.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/About-Us"));
    }

    @Test
    public void sessionCheckAtStartEndsAnEndedSessionOnly() throws Exception {
        LoginActivity login = login("expired@example.com", "expired123");
        waitFor(() -> prefs.isLogin());
        // A live session passes the check, and the user stays logged in.
        AsyncTask<String, String, String> live = new LoginStatusCheckTask(login).execute();
        waitFor(() -> live.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(prefs.isLogin());
        // A session the service does not know is cleared, which logs the user out.
        prefs.setSession("ended-elsewhere");
        AsyncTask<String, String, String> ended = new LoginStatusCheckTask(login).execute();
        waitFor(() -> ended.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getSession());
    }

    @Test
    public void networkChangeShowsASnackbarOnTheScreenInFront() throws Exception {
        // NavigationAcivity's static instance field is set to null first, so no value left by an
        // earlier test remains when this test's screens open.
        Field navigation = NavigationAcivity.class.getDeclaredField("instance");
        navigation.setAccessible(true);
        navigation.set(null, null);
        ActivityController<LoginActivity> login = loginFromDrawer(home());
        // The connectivity broadcast must show its snackbar on the login screen, the one in front.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "Device is online".equals(snackbar(login.get())));
        // That snackbar runs its course first, so that the next one shows at once.
        waitFor(() -> snackbar(login.get()) == null);
        // After the login the new home page is in front, the login screen left open behind it.
        HomePage home = logIn(login, "expired@example.com", "expired123");
        // After the login, the same broadcast must show on the new home page instead.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "Device is online".equals(snackbar(home)));
    }
}
