/*
 * Base fragment that inflates a shared layout and keeps its inflater and inner container for
 * subclasses, then hands off to setupViews. Its resource helpers log and return fallbacks while
 * the fragment is detached.
 */
package ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.cloud.huiyansdkface.facelivesdk.R;

import facelog.FaceLogger;

/**
 * 可复用的基础Fragment，提供资源读取方法。
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {
  public LinearLayout container;
  public LayoutInflater inflater;

  /**
   * @param idRes 颜色值/id，由系统R文件生成
   */
  public final int resolveColor(int idRes) {
    // Resources are read only while attached; a detached call logs and returns 0 instead of a
    // color.
    if (isAdded()) {
      return getResources().getColor(idRes);
    } else {
      FaceLogger.log("BaseFragment", "the faceRecordFragment is not attached to Activity");
      return 0;
    }
  }

  /**
   * @param idRes 字符资源值/id，由系统R文件生成
   */
  public final String resolveString(int idRes) {
    if (isAdded()) {
      return getString(idRes);
    }

    FaceLogger.log("BaseFragment", "the faceRecordFragment is not attached to Activity");
    return "";
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.inflater = inflater;
    // attachToRoot is false, so the framework, not the inflater, adds the returned root to the
    // parent.
    View rootView = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
    this.container = rootView.findViewById(R.id.wbcf_contain);
    // Runs after container is assigned, so subclasses can add their views into it.
    setupViews();
    return rootView;
  }

  /**
   * 在基础布局创建后调用，由子类初始化自己的视图。
   */
  public abstract void setupViews();
}
