// Stand-in for the Alipay SDK's payment (com.alipay.sdk): there is no Alipay,
// so a payment ends unpaid (resultStatus 6001, the payer left the cashier). Only a test may make payments succeed; a
// payment that succeeds is reported to the merchant, the backend stand-in, as Alipay's server would notify it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Test only: makes the payments that follow succeed (true) or end unpaid (false, the default). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the signed order; answers in Alipay's "resultStatus={..};result={..};memo={..}" form. */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            backend.CloudPay.paid(orderInfo);
            return "resultStatus={9000};result={" + orderInfo + "};memo={}";
        }
        return "resultStatus={6001};result={};memo={not paid}";
    }
}
