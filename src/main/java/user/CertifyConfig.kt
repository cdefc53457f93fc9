/*
 * A process-wide static slot; it holds 0 until some screen stores its source there.
 */
package user

/**
 * Which screen started the real-name certification (5 = exclusive bike purchase), so the
 * certificate flow can return there.
 */
object CertifyConfig {
    @JvmStatic
    var source: Int = 0
}
