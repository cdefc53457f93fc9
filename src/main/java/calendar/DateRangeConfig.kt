/*
 * Both bounds start null, so a new config allows every day.
 */
package calendar

import java.util.Date

/** The days a date picker allows: from [startDate] to [endDate]; null leaves that side open. */
class DateRangeConfig {
    var startDate: Date? = null
    var endDate: Date? = null
}
