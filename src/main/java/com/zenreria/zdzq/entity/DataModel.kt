package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * Rows are stored through LitePal; Tab1Entity reads back the rows whose type is "电影".
 */
data class DataModel(var title: String, var image: String, var content: String, var collect: Int, var type: String) : LitePalSupport()
