package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * One row of the play history: what played and from where.
 */
data class BfjlModel(var name: String, var path: String) : LitePalSupport()
