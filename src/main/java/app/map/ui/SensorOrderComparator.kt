/*
 * Sorts sensor items by where each item's unit appears in the saved order; units not found get -1,
 * so they sort before listed ones.
 */
package app.map.ui

class SensorOrderComparator(
    private val sensorOrder: Array<String>
) : Comparator<SensorDataItem> {
    override fun compare(o1: SensorDataItem, o2: SensorDataItem): Int {
        val index1 = sensorOrder.indexOf(o1.unit)
        val index2 = sensorOrder.indexOf(o2.unit)
        return compareValues(index1, index2)
    }
}
