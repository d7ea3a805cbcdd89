// Stand-in for the blocks runtime's YailList: a list of the blocks, a Pair list headed by the
// symbol *list*. size() leaves the head out, so get(1) is the first item.
package com.google.appinventor.components.runtime.util;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

import java.util.List;

public class YailList extends Pair {
    private YailList(Object items) {
        super(SimpleSymbol.valueOf("*list*"), items);
    }

    public static YailList makeEmptyList() {
        return new YailList(LList.Empty);
    }

    public static YailList makeList(List<?> items) {
        return new YailList(LList.makeList(items.toArray(), 0));
    }

    @Override
    public int size() {
        return super.size() - 1;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (int i = 1; i <= size(); i++) {
            text.append(i > 1 ? ", " : "").append(get(i));
        }
        return text.append(']').toString();
    }
}
