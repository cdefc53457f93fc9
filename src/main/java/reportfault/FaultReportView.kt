/*
 * The presenter writes the checked plate through showPlateNo and reads the scanned code from
 * getFaultDesc; the remaining getters feed the report's submission.
 */
package reportfault

/**
 * The fault report screen as its presenter and submit code read it.
 */
interface FaultReportView {
    fun showPlateNo(plateNo: String?)

    /** Comma separated URLs of the uploaded photos. */
    fun getImagesUrl(): String?

    /** Codes of the selected fault positions. */
    fun getFaultCode(): String

    /** The text the user wrote about the fault. */
    fun getIntroduce(): String

    /** The code read by the scanner (the bike's QR code). */
    fun getFaultDesc(): String
}
