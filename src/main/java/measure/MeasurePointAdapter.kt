package measure

import com.obrevia.MeasureActivity

/** The measure screen's point list adapter; the screen keeps one but shows no list. */
class MeasurePointAdapter(val activity: MeasureActivity)
