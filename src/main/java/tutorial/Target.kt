package tutorial

/** TapTargetView's TapTarget: one highlighted view of the tutorial. */
interface Target
