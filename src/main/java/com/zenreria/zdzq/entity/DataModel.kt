package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * Rows are stored through LitePal; Tab1Entity reads back the rows whose type is "电影".
 */
data class DataModel(var title: String, var image: String, var content: String, var collect: Int, var type: String) : LitePalSupport() {
    companion object {
        // the movies ship without pictures of their own and show the app's placeholder
        private const val POSTER = "android.resource://com.kiouie.yrsefvagj.odwqjaqagp/mipmap/default_icon"

        /**
         * The movies stored at the first start, in ranking order.
         */
        val data: List<DataModel> = listOf(
                DataModel("霸王别姬", POSTER, "两个京剧艺人半个世纪的悲欢离合，台上台下，人戏难分。", 986, "电影"),
                DataModel("活着", POSTER, "一个家庭在时代的起落中失去又坚持，平凡的人努力地活下去。", 954, "电影"),
                DataModel("让子弹飞", POSTER, "一个假县长来到鹅城，与当地恶霸斗智斗勇。", 921, "电影"),
                DataModel("大话西游", POSTER, "至尊宝穿越五百年，才明白自己错过了什么。", 903, "电影"),
                DataModel("无间道", POSTER, "警察与黑帮各自派出卧底，两人都想找回自己的身份。", 887, "电影"),
                DataModel("流浪地球", POSTER, "太阳即将毁灭，人类推动地球离开太阳系寻找新家园。", 865, "电影"),
        )
    }
}
