/*
 * One shared store, locked on the instance for every access, so the token flow and ReportTask can
 * call it from different threads.
 */
package report;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the one-key login reports of this run: whether a token request is still open, and the
 * reports made so far (the newest {@link #MAX_REPORTS}).
 */
public final class ReportManager {

    static final int MAX_REPORTS = 20;

    private static final ReportManager INSTANCE = new ReportManager();

    /**
     * Starts true; nothing in this class sets it back after finishRequest.
     */
    private boolean requestPending = true;
    private final List<String> reports = new ArrayList<>();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /** Marks the open token request as answered. */
    public synchronized void finishRequest() {
        requestPending = false;
    }

    public synchronized boolean isRequestPending() {
        return requestPending;
    }

    synchronized void addReport(String report) {
        reports.add(report);
        // Keeps the newest MAX_REPORTS: adding the 21st report drops the oldest at index 0.
        if (reports.size() > MAX_REPORTS) {
            reports.remove(0);
        }
    }

    public synchronized List<String> getReports() {
        // Returns a copy, so callers can read it while reports keep being added.
        return new ArrayList<>(reports);
    }
}
