package appstate

/** Switches of the main screen's appointment card. */
object AppStatus {
    /** Set when the appointment countdown must not run (the page shows the time from the server only). */
    @JvmField
    var countDownDisabled = false
}
