/*
 * Stand-in for the Play billing client's TransactionDetails (the app's billing library is not part
 * of the first commit): what a completed purchase reports, as the app reads it
 * (details.purchaseInfo.purchaseData.productId, orderId, purchaseToken, purchaseTime).
 * The billing stand-in never completes a purchase, so it never builds one; only tests do.
 */
package com.renmera.air.InAppBilling;

import java.util.Date;

public class TransactionDetails {

    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public static class PurchaseInfo {
        public final PurchaseData purchaseData;

        public PurchaseInfo(PurchaseData purchaseData) {
            this.purchaseData = purchaseData;
        }
    }

    public static class PurchaseData {
        public String orderId;
        public String productId;
        public Date purchaseTime;
        public String purchaseToken;
    }

    @Override
    public String toString() {
        PurchaseData data = purchaseInfo.purchaseData;
        return data.productId + " " + data.orderId + " " + data.purchaseTime;
    }
}
