package app.strategy

import camera.quirk.DecodeStrategy

/** Pictures are decoded as animated GIFs. */
class GifStrategy : DecodeStrategy
