/*
 * Compares Ints in ascending order; a null argument throws NullPointerException.
 */
package com.norleria.apartmentapplication.netdata

internal object AccessoriesComparator : Comparator<Int> {

    override fun compare(integer: Int?, t1: Int?): Int {
        return integer!!.compareTo(t1!!)
    }
}
