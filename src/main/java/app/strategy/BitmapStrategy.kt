package app.strategy

import camera.quirk.DecodeStrategy

/** Pictures are decoded as still bitmaps. */
class BitmapStrategy : DecodeStrategy
