/*
 * Mutable day numbers that all start at -1 until a calculation fills them.
 */
package calendar

/** Days of the shown month: its first and last day and where the allowed range starts and ends (-1 for none). */
class DateRangeResult {
    var firstDay = -1
    var lastDay = -1
    var rangeStartDay = -1
    var rangeEndDay = -1
}
