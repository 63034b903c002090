package payflow;

import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;

/**
 * Holds the callback of the bank H5 payment in progress, which the page bridge and the payment
 * helper report to.
 */
public final class PayFlowController {
    public static DownloadCallback callback;
}
