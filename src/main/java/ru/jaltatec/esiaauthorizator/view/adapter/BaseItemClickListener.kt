/*
 * Receives taps on list rows, with the tapped item and, optionally, its view.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import android.view.View

import ru.jaltatec.esiaauthorizator.data.BaseItem

interface BaseItemClickListener {

    fun baseItemClick(item: BaseItem, view: View? = null)

}
