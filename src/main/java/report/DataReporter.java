package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends device data through a report service; the last answer is kept.
 */
public final class DataReporter {
    public static DataReportResult lastResult;
    /** The report service the data goes through. */
    public Object reportService;
}
