/*
 * Robolectric tests of the entity helpers: the ranking built from DataModel rows must drop an
 * incomplete trailing group without counting rows of another type, and an unknown tag must give no
 * dialogue lines.
 */
package com.zenreria.zdzq.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void theRankingLeavesOutAnIncompleteLastGroup() {
        new DataModel("第七部", "", "", 0, "电影").save();
        new DataModel("不是电影", "", "", 0, "纪录片").save();
        List<Tab1Entity> ranking = Tab1Entity.Companion.getData();
        assertEquals(2, ranking.size());
        assertEquals(DataModel.Companion.getData().get(5), ranking.get(1).getDataModel2());
    }

    @Test
    public void anUnknownTagHasNoLines() {
        assertTrue(DialogueLines.Companion.queryByType("未知").isEmpty());
    }
}
