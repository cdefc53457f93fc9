package slot

/** One slot's left and right value. */
class SlotEntry(var leftValue: Int = 0, var rightValue: Int = 0)
