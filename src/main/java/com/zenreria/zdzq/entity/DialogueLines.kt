/*
 * Holds one quote with its tag and a fixed catalogue of quotes, kept in three lists tagged 经典, 言情
 * and 热门. The catalogue's lists are joined in that order into one list, built on first use.
 * queryByType reads that joined list to answer lookups by tag. Tags are plain strings compared
 * exactly, so a lookup only matches the literal values used in the lists.
 */
package com.zenreria.zdzq.entity

/**
 * Being a data class, two entries are equal when both content and type match. Both fields are var,
 * so code that changes an entry taken from the shared lists changes what every later lookup sees.
 */
public data class DialogueLines(
    var content: String, // 语录
    var type: String     // 标签
) {
    /**
     * The three tagged lists are created when the companion is first touched. The joined list
     * waits until it is first read.
     */
    companion object{

        /**
         * 经典语录
         */
        val classicDialogues: List<DialogueLines> = listOf(
            DialogueLines("人生不能像做菜，把所有的料都准备好了才下锅。", "经典"),
            DialogueLines("曾经有一份真诚的爱情放在我面前，我没有珍惜。", "经典"),
            DialogueLines("我命由我不由天。", "经典"),
            DialogueLines("让子弹飞一会儿。", "经典"),
            DialogueLines("不疯魔，不成活。", "经典"),
            DialogueLines("有些鸟儿是关不住的，它们的羽毛太鲜亮了。", "经典"),
            DialogueLines("人生如戏，全靠演技。", "经典"),
            DialogueLines("人是人他妈生的，妖是妖他妈生的。", "经典"),
            DialogueLines("没有物质的爱情就像一盘散沙，不用风吹，走两步就散了。", "经典"),
            DialogueLines("生活就像一盒巧克力，你永远不知道下一块会是什么味道。", "经典"),
            DialogueLines("我从来不敢对生活有什么要求，因为它总是给我惊喜。", "经典"),
            DialogueLines("你若安好，便是晴天。", "经典"),
            DialogueLines("时间是把杀猪刀，黑了木耳，紫了葡萄，软了香蕉。", "经典"),
            DialogueLines("人生若只如初见，何事秋风悲画扇。", "经典"),
            DialogueLines("你站在桥上看风景，看风景的人在楼上看你。", "经典"),
            DialogueLines("生活不止眼前的苟且，还有诗和远方。", "经典"),
            DialogueLines("人生就像一场戏，因为有缘才相聚。", "经典"),
            DialogueLines("你若盛开，清风自来。", "经典"),
            DialogueLines("人生如梦，一樽还酹江月。", "经典"),
            DialogueLines("人生得意须尽欢，莫使金樽空对月。", "经典"),
            DialogueLines("人生如逆旅，我亦是行人。", "经典"),
            DialogueLines("世间所有的相遇，都是久别重逢。", "经典"),
            DialogueLines("你保护世界，我保护你。", "经典"),
            DialogueLines("岁月是一场有去无回的旅行，好的坏的都是风景。", "经典"),
            DialogueLines("我们笑着说再见，却深知再见遥遥无期。", "经典"),
            DialogueLines("你若不来，我怎敢老去。", "经典"),
            DialogueLines("有些路，只能一个人走。", "经典"),
            DialogueLines("你若流泪，先湿的是我的心。", "经典"),
            DialogueLines("世界那么大，我想去看看。", "经典"),
            DialogueLines("愿你出走半生，归来仍是少年。", "经典"),
            DialogueLines("你若不离不弃，我必生死相依。", "经典"),
            DialogueLines("人生若只如初见，何事秋风悲画扇。", "经典")
        )

        /**
         * 言情语录
         */
        val romanceDialogues: List<DialogueLines> = listOf(
            DialogueLines("我愿意为你放弃整个世界，因为你就是我的全世界。", "言情"),
            DialogueLines("你是我这一生等了半世未拆的礼物。", "言情"),
            DialogueLines("你是我心中的一首歌，唱不完的旋律。", "言情"),
            DialogueLines("你是我漫漫人生路上，最美的风景。", "言情"),
            DialogueLines("你是我心中的阳光，照亮我前行的路。", "言情"),
            DialogueLines("你是我手心里的宝，永远的珍贵。", "言情"),
            DialogueLines("你是我眼中的星辰，照亮我前行的夜。", "言情"),
            DialogueLines("你是我梦中的天使，温柔了我的岁月。", "言情"),
            DialogueLines("你是我心中的诗，写不完的篇章。", "言情"),
            DialogueLines("你是我生命中的奇迹，让我相信爱情。", "言情"),
            DialogueLines("你是我心中的火焰，温暖了我的冬天。", "言情"),
            DialogueLines("你是我心中的雨，滋润了我的干涸。", "言情"),
            DialogueLines("你是我心中的风，吹散了我的忧愁。", "言情"),
            DialogueLines("你是我心中的海，包容了我的一切。", "言情"),
            DialogueLines("你是我心中的花，绽放了我的春天。", "言情"),
            DialogueLines("你是我心中的云，飘过我的蓝天。", "言情"),
            DialogueLines("你是我心中的月，照亮了我的夜空。", "言情"),
            DialogueLines("你是我心中的星，闪烁了我的梦想。", "言情"),
            DialogueLines("你是我心中的光，指引了我的方向。", "言情"),
            DialogueLines("你是我心中的歌，唱响了我的快乐。", "言情"),
            DialogueLines("你是我心中的画，绘出了我的色彩。", "言情"),
            DialogueLines("你是我心中的酒，醉了我的灵魂。", "言情"),
            DialogueLines("你是我心中的茶，温暖了我的时光。", "言情"),
            DialogueLines("你是我心中的诗，吟诵了我的情感。", "言情"),
            DialogueLines("你是我心中的梦，编织了我的未来。", "言情"),
            DialogueLines("你是我心中的歌，唱出了我的心声。", "言情"),
            DialogueLines("你是我心中的舞，跳出了我的节奏。", "言情"),
            DialogueLines("你是我心中的书，翻阅了我的故事。", "言情"),
            DialogueLines("你是我心中的曲，奏响了我的乐章。", "言情"),
            DialogueLines("你是我心中的词，谱写了我的篇章。", "言情")
        )

        /**
         * 热门语录
         */
        val hotDialogues: List<DialogueLines> = listOf(
            DialogueLines("欢迎来到我的地狱。","热门"),
            DialogueLines("阮流筝早已不是当年那个脆弱胆怯的女孩。","热门"),
            DialogueLines("三界浩劫，魔尊逆轮覆灭。","热门"),
            DialogueLines("曾经有一份真诚的爱情放在我面前，我没有珍惜。","热门"),
            DialogueLines("做人如果没梦想，跟咸鱼有什么分别？","热门"),
            DialogueLines("不错，飞是小李飞刀的‘飞’，刀是小李飞刀的‘刀’。","热门"),
            DialogueLines("我对皇上景仰有如滔滔江水连绵不绝。","热门"),
            DialogueLines("你可以说我是跑龙套的，但是你不可以说我是‘臭跑龙套’的！","热门"),
            DialogueLines("不开心，就算长生不老也没用，开心，就算只能活几天也足够！","热门"),
            DialogueLines("我正在谈儿女私情，国家这种小事改天再说啦！","热门"),
            DialogueLines("到了现在这个地步，我没办法不表达我真正的身份。","热门"),
            DialogueLines("虽然你们是扮演路人甲乙丙丁，但是一样是有生命、有灵魂的。","热门"),
            DialogueLines("文也不行，武也不行，醒醒吧！我看你还是回去做你那山贼有前途的职业吧！","热门"),
            DialogueLines("我左青龙，右白虎，老牛在腰间，龙头在胸口，人挡杀人，佛挡杀佛！","热门"),
            DialogueLines("不是我喜欢打架，是有很多人喜欢被我打！","热门"),
            DialogueLines("地球很危险地！你还是回火星去吧！！","热门"),
            DialogueLines("在下就是玉树临风胜潘安，一朵梨花压海棠的小XX周伯通。","热门"),
            DialogueLines("如花！真的是你！","热门"),
            DialogueLines("我是个懦夫！","热门"),
            DialogueLines("你那忧郁的眼神，唏嘘的胡渣子，神呼奇迹的刀法，还有那杯晶莹透亮的马蒂尼，都掩饰不住你的出众。","热门"),
            DialogueLines("准确的说，我是一个演员。你可以叫我‘跑龙套的’，但不可以前面不要加‘死’字！","热门"),
            DialogueLines("面子不是别人给的，是自己凑上来丢的。","热门"),
            DialogueLines("这世界上有一种鸟是没有脚的，它只能够一直的飞，飞累了就睡在风里，这种鸟一辈子只能下地一次，那一次就是死亡的时候。","热门"),
            DialogueLines("当你不能再拥有的时候，唯一可以做的，就是令自己不要忘记。","热门"),
            DialogueLines("说好了是一辈子，差一年，差一个月，差一个时辰，都不是一辈子！","热门"),
            DialogueLines("为了让你听见我的话，有时候变得纤细。微风，吹起鳝鱼的冰裂。仙湖，陶醉的青瓷，在我手中柔软的如同你的皮肤。","热门"),
            DialogueLines("世界上最遥远的距离不是生和死，而是站在你面前却不能说‘我爱你’。","热门"),
            DialogueLines("如果我多一张船票，你会不会跟我一起走？","热门"),
            DialogueLines("从现在开始你只准疼我一个，要宠我，不许骗我，答应我的每一件事都要做到，对我说的每一句话都要真心！","热门"),
            DialogueLines("只眼开兮只眼闭，只记好兮不记坏，个中奥妙在其中，百年好合笑呵呵。","热门"),
            DialogueLines("当我站在瀑布前，觉得非常的难过，我总觉得，应该是两个人站在这里。","热门")
        )

        /**
         * Built once on first read, using the default synchronized lazy mode, and then reused for
         * every later call. The MutableList built inside is exposed only through the read-only
         * List type.
         */
        val data: List<DialogueLines> by lazy {
            // This local shadows the property of the same name. It is only the buffer being filled
            // and is returned as the lazy value.
            val data:MutableList<DialogueLines> = mutableListOf()
            // The order of these three calls fixes the order of results. Classic entries come
            // first, then romance, then hot, and filtering keeps that order.
            data.addAll(classicDialogues)
            // Entries are appended as they stand, with no removal of repeats. A sentence that
            // appears in more than one list, or twice in one list, shows up that many times in the
            // result.
            data.addAll(romanceDialogues)
            // After this call the list holds every entry of all three lists. For example, the
            // sentence beginning 曾经有一份 appears once with tag 经典 and once with tag 热门.
            data.addAll(hotDialogues)
            // The filled buffer becomes the cached value for this property.
            data
        }

        /**
         * "全部" returns the cached joined list itself rather than a filtered copy. Any other string
         * keeps only entries whose type equals it exactly. For example, "言情" yields just the
         * romance lines in their listed order. An empty string or an unknown tag yields an empty
         * list, not an error.
         */
        fun queryByType(type: String): List<DialogueLines> = when (type) {
            "全部" -> data
            else ->  data.filter { it.type == type }.toList()
        }
    }
}
