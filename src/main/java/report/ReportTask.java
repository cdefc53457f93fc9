/*
 * Captures one login attempt's values at construction and, when run, turns them into one JSON
 * string stored in ReportManager. The token itself is never written into the report, only whether
 * one was present. A report that cannot be built is logged and dropped, so the manager never
 * receives a partial entry.
 */
package report;

import org.json.JSONException;
import org.json.JSONObject;

import common.LogUtil;

/** Records one one-key login result (codes, timings, operator) with the report manager. */
public final class ReportTask implements Runnable {

    private final int code;
    private final int innerCode;
    private final int type;
    private final int result;
    private final long startId;
    private final long allTime;
    private final long beforeSleep;
    private final ReportManager manager;
    private final String message;
    private final String operator;
    private final String token;

    public ReportTask(int code, int innerCode, int type, int result, long startId, long allTime, long beforeSleep,
                      ReportManager manager, String message, String operator, String token) {
        this.code = code;
        this.innerCode = innerCode;
        this.type = type;
        this.result = result;
        this.startId = startId;
        this.allTime = allTime;
        this.beforeSleep = beforeSleep;
        this.manager = manager;
        this.message = message;
        this.operator = operator;
        this.token = token;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("innerCode", innerCode);
            json.put("type", type);
            json.put("result", result);
            json.put("startId", startId);
            json.put("allTime", allTime);
            json.put("beforeSleep", beforeSleep);
            // org.json leaves out a key whose value is null, so a null message or operator is
            // absent rather than written as null.
            json.put("message", message);
            json.put("operator", operator);
            // hasToken is false for both a null and an empty token.
            json.put("hasToken", token != null && !token.isEmpty());
        } catch (JSONException e) {
            LogUtil.logWarning("ReportTask", "report not built", e);
            return;
        }
        manager.addReport(json.toString());
    }
}
