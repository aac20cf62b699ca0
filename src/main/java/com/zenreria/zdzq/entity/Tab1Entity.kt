/*
 * Groups the stored movie rows into triples so that each Tab1Entity fills one three-item row.
 */
package com.zenreria.zdzq.entity

import org.litepal.LitePal

data class Tab1Entity(var dataModel0: DataModel, var dataModel1: DataModel, var dataModel2: DataModel) {
    companion object {
        fun getData(): List<Tab1Entity> {
            val list = LitePal.where("type = ?", "电影").find(DataModel::class.java)
            val tab1List = mutableListOf<Tab1Entity>()
            var i = 0
            while (i < list.size) {
                // Leftover rows that cannot make a full triple are dropped; for example, 7 movies
                // give triples 0–2 and 3–5, and row 6 is skipped.
                if (i + 2 >= list.size) break
                val tab1Entity = Tab1Entity(list[i], list[i + 1], list[i + 2])
                tab1List.add(tab1Entity)
                i += 3
            }
            return tab1List
        }
    }
}
