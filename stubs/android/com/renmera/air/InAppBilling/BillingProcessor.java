/*
 * Stand-in for the Play billing client (BillingProcessor) that the subscription screens call (the
 * app's billing library is not part of the first commit, and there is no Play Store here). It
 * answers unpaid: it owns no product or subscription, and a purchase ends in a billing error to
 * the handler (BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE). Handler calls arrive on the main thread.
 */
package com.renmera.air.InAppBilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    /** Play's billing response code: billing is not available for the requested type. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final IBillingHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (BillingProcessor.this.handler != null) {
                    BillingProcessor.this.handler.onBillingInitialized();
                }
            }
        });
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** Starts no purchase flow: reports a billing error and returns false. */
    public boolean purchase(Activity activity, String productId) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
                }
            }
        });
        return false;
    }

    /** No listing: nothing can be bought here. */
    public Object getPurchaseListingDetails(String productId) {
        return null;
    }

    /** Nothing is owned, so nothing is consumed. */
    public boolean consumePurchase(String productId) {
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    /** No purchase flow was started, so no activity result is the billing client's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
