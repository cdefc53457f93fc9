/*
 * Implementations show a ToastMessage and supply its duration and animation resource.
 */
package config;

import toast.ToastMessage;

/** How toasts are shown: the show call, the duration and the animation. */
public interface ToastConfig {

    void showToast(ToastMessage message);

    int getToastDuration();

    int getAnimationRes();
}
