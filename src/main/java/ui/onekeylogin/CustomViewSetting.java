/*
 * Holds a custom view, its four margins, its click handler and whether a click finishes the page.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public final class CustomViewSetting {

  public ShanYanCustomInterface clickListener;

  public View view;

  public int leftMargin;

  public int topMargin;

  public int rightMargin;

  public int bottomMargin;

  public boolean finish;
}
