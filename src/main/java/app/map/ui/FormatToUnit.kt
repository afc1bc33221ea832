package app.map.ui

/**
 * Formats a value in the unit of the first row whose upper limit it stays under, or of the last
 * row past every limit. Each row holds the unit, a format pattern, the upper limit and the divisor.
 */
fun Double.formatToUnit(vararg dimensions: Array<Any>): String {
    val dimension = dimensions.firstOrNull { this < (it[2] as Double) } ?: dimensions.last()
    return String.format(dimension[1] as String, this / (dimension[3] as Double)) + " " + dimension[0]
}
