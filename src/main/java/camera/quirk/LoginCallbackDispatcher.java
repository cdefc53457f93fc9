/*
 * One object whose target field is read differently by mode: a set of routes for removeEntry, a
 * context for the token callbacks, an array of resolvers in mode 5, or a plain value matched in
 * resolve. Both token callbacks log the outcome, store 0 or 1 in the shared token result, measure
 * uptime since the start and since the request, and hand a ReportTask to TaskRunner. An exception
 * inside either callback is printed and logged, not thrown to the caller.
 */
package camera.quirk;

import android.content.Context;
import android.os.SystemClock;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import com.chuanglan.shanyan_sdk.listener.LoginAuthCallbacks;
import com.chuanglan.shanyan_sdk.ResultCode;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.util.AppConfig;
import common.LogUtil;
import common.ResultFormatter;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import okhttp3.Route;
import handler.ModeHandler;
import options.ResolveOptions;
import report.ReportManager;
import report.ReportTask;
import toast.ToastLayout;
import prefs.PrefsUtil;
import tools.TaskRunner;

public final class LoginCallbackDispatcher implements LoginAuthCallbacks, ModeHandler, ToastLayout {
  /**
   * Selects how target is interpreted; each constructor sets it and it never changes afterward.
   */
  public final int mode;
  public Object target;

  public LoginCallbackDispatcher(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

	/**
	 * Casts target to a Set, as the mode 8 constructor creates; synchronized so removals through
	 * this method never overlap.
	 */
	public final synchronized void removeEntry(Route entry) {
		((Set<Route>) target).remove(entry);
	}

  @Override
  public final void getTokenFailed(
      int code, final int innerCode, String msg, String token, String operator, final long startId, final long startTimestamp, final long requestTimestamp) {
    try {
      // A user cancel leaves the pending request in the report manager open; every other failure
      // code finishes it.
      if (code != ResultCode.USER_CANCEL_CODE.getCode()) {
        ReportManager.getInstance().finishRequest();
      }

      LogUtil.logDebug("ProcessShanYanLogger", "getTokenFailed innerCode", innerCode, "operator", operator, "msg", msg);

      final String errorJson = ResultFormatter.buildMessage(innerCode, token, msg);

      // Both durations use uptimeMillis, so the passed timestamps must come from that same clock.
      // For example, start 1000, request 1500 and now 2300 give allTime 1300 and beforeSleep 800.
      long beforeSleep = SystemClock.uptimeMillis() - requestTimestamp;
      final long allTime = SystemClock.uptimeMillis() - startTimestamp;

      AppConfig.tokenResult.set(0);
      final ReportManager reportManager = ReportManager.getInstance();
      // The fourth argument is 0 here and 1 in the success path, matching the token result just
      // stored; the formatted error text takes the message's place.
      TaskRunner.execute(new ReportTask(
          code, innerCode, 4, 0, startId, allTime, beforeSleep, reportManager, errorJson, operator, token));
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.logWarning("ExceptionShanYanTask", "getTokenFailed Exception", e);
    }
  }

  @Override
  public final void getTokenSuccessed(
      int code, int innerCode, String msg, String token, long startId, long startTimestamp, long requestTimestamp) {
    try {
      ReportManager.getInstance().finishRequest();
      LogUtil.logDebug("ProcessShanYanLogger", "getTokenSuccessed innerCode", innerCode, "operator", AppConfig.operator, "msg", msg);

      // target is cast to a Context for this preference write, so an instance built around a
      // non-Context target fails here and lands in the catch.
      PrefsUtil.putBoolean((Context) target, "cl_jm_f1", true);
      AppConfig.tokenResult.set(1);

      long beforeSleep = SystemClock.uptimeMillis() - requestTimestamp;
      long allTime = SystemClock.uptimeMillis() - startTimestamp;

      final ReportManager reportManager = ReportManager.getInstance();
      // The operator comes from shared config, because this callback, unlike the failure one, is
      // not given one.
      final String operator = AppConfig.operator;
      TaskRunner.execute(new ReportTask(
          code, innerCode, 4, 1, startId, allTime, beforeSleep, reportManager, msg, operator, token));
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.logWarning("ExceptionShanYanTask", "getTokenSuccessed Exception", e);
    }
  }

  public LoginCallbackDispatcher(String value) {
    // A String target always gets mode 6, which resolve handles with the default equality match.
    this.mode = 6;
		this.target = value;
  }

  public LoginCallbackDispatcher(int mode) {
    this.mode = mode;
		// Mode 8 starts an empty insertion-ordered set for removeEntry and mode 4 leaves target
		// null. Every other mode stores the device-wide extra surface-combination quirk, which may
		// be null.
		switch (mode) {
		  default:
        this.target = DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
			  return;

			case 8:
        this.target = new LinkedHashSet();
        return;

			case 4:
        return;
		}
	}

	/**
	 * An empty array is rejected so mode 5 has at least one slot to ask, though slots themselves
	 * may be null.
	 */
	public LoginCallbackDispatcher(ToastLayout[] instructions) {
    this.mode = 5;
    this.target = instructions;
    if (instructions.length == 0) {
      throw new IllegalArgumentException("priorities must 1 element at least");
    }
  }

  /**
   * Mode 5 asks each non-null entry in turn and returns the first non-null result;
   * otherwise returns the target if the list contains an element equal to it.
   */
  @Override
  public final Object resolve(List vertexModeKey, ResolveOptions blendEquationKey) {
    // In the default branch, target "a" with list [b, a] returns target, and a null or empty list
    // returns null at once.
    switch (mode) {
      default:
				if ((vertexModeKey == null) || (vertexModeKey.size() == 0)) return null;

        for (final Object candidate : vertexModeKey) {
          if (target.equals(candidate)) return target;
        }
        return null;

      case 5:
				final var instructions = (ToastLayout[]) target;
        // Array order sets priority: the first non-null answer wins, later resolvers are not
        // called, and null slots are skipped.
        for (final var instruction : instructions) {
          if (instruction != null) {
            final Object obj = instruction.resolve(vertexModeKey, blendEquationKey);
            if (obj != null) return obj;
          }
        }
        return null;
    }
  }
}
