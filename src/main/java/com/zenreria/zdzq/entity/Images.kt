/*
 * A LitePal-persisted pairing of a picture address with a category label. The companion object
 * holds a fixed list of ten entries, one for each distinct sticker category, which can serve as
 * seed rows for the table.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * url is loaded as given, and type is the category name that rows are grouped or queried by.
 */
data class Images(var url: String, var type: String) : LitePalSupport() {
    companion object {
        /**
         * The order here is the order the entries appear in, and no category label repeats.
         */
        val data: List<Images> = listOf(
                Images("https://img2.baidu.com/it/u=3743471295,4281697929&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=384", "Emoji表情包"),
                Images("https://img2.baidu.com/it/u=3871827053,4120253640&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=800", "动漫表情包"),
                Images("https://img2.baidu.com/it/u=426475545,3976301564&fm=253&fmt=auto&app=138&f=JPEG?w=582&h=573", "动物表情包"),
                Images("https://img1.baidu.com/it/u=1846458799,2768639871&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "小老虎表情包"),
                Images("https://img1.baidu.com/it/u=103818689,3901799924&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400", "恶搞表情包"),
                Images("https://img1.baidu.com/it/u=1768750571,2410498769&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=538", "汪汪队表情包"),
                Images("https://img2.baidu.com/it/u=2962119333,4209659251&fm=253&fmt=auto&app=120&f=JPEG?w=475&h=481", "熊猫表情包"),
                Images("https://img1.baidu.com/it/u=1268269849,481408542&fm=253&fmt=auto&app=120&f=JPEG?w=475&h=475", "猪猪表情包"),
                Images("https://img0.baidu.com/it/u=3217721774,260126959&fm=253&fmt=auto&app=138&f=GIF?w=498&h=342", "蝙蝠侠表情包"),
                Images("https://img2.baidu.com/it/u=2962365293,1261250208&fm=253&fmt=auto&app=120&f=GIF?w=500&h=500", "颜文字表情包"),
        )
    }
}
