/*
 * Wraps a single appointmentButton flag in a Serializable data object. The flag reads false when
 * never set, and data itself is null until setData runs.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;

public class ConfirmAppointmentResponse extends BaseResponse {

    private ConfirmAppointmentData data;

    public ConfirmAppointmentData getData() {
        return data;
    }

    public void setData(ConfirmAppointmentData data) {
        this.data = data;
    }

    /**
     * Only this nested data class implements Serializable, not the outer response.
     */
    public static class ConfirmAppointmentData implements Serializable {

        private boolean appointmentButton;

        public boolean isAppointmentButton() {
            return appointmentButton;
        }

        public void setAppointmentButton(boolean appointmentButton) {
            this.appointmentButton = appointmentButton;
        }
    }
}
