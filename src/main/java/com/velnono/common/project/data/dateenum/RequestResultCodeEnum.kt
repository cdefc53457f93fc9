/*
 * Each constant carries its number in code, and its name spells the same number; for example,
 * CODE_401 holds 401.
 */
package com.velnono.common.project.data.dateenum

/** Result codes of the server envelope that the pages react to. */
enum class RequestResultCodeEnum(val code: Int) {
    CODE_113(113),
    CODE_121(121),
    CODE_300(300),
    CODE_400(400),
    CODE_401(401),
    CODE_403(403),
    CODE_404(404),
    CODE_405(405),
    CODE_407(407),
    CODE_411(411),
    CODE_412(412),
    CODE_413(413),
    CODE_415(415),
    CODE_416(416),
    CODE_417(417),
    CODE_418(418),
    CODE_420(420),
    CODE_421(421),
    CODE_473(473),
    CODE_474(474),
    CODE_476(476),
    CODE_478(478),
    CODE_480(480),
    CODE_514(514),
    CODE_520(520),
    CODE_600(600),
    CODE_601(601),
    CODE_607(607),
    CODE_2031(2031),
    CODE_2406(2406),
    CODE_6010(6010),
    CODE_7001(7001);

    /**
     * Returns code unchanged, so comparisons may use either property; nothing here maps a number
     * back to a constant.
     */
    val value: Int
        get() = code
}
