/*
 * Robolectric test of the help pages. It seeds one article with add("helps", ...) and starts the
 * server, then goes from the More tab to the help list and on to one article page. It checks the
 * list's row count and texts, then the article's title and content.
 */
package com.melrilia.xianjindai.main.more.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UsinghelpActivityTest extends ServerTestBase {

    // 使用帮助：更多 -> 帮助列表（服务器的文章）-> 一篇的标题和内容
    @Test
    public void listsArticlesAndOpensOne() throws Exception {
        add("helps", "{title:'第六问',content:'第六答'}");
        startServer();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_more).performClick();
        idle();
        main.findViewById(R.id.tv_usinghelp).performClick();
        UsinghelpActivity help = start(UsinghelpActivity.class, waitStarted(main, UsinghelpActivity.class));
        RecyclerView list = (RecyclerView) help.findViewById(R.id.rv_using_help);
        // Six rows are expected with only one article seeded. The first row's text is not the
        // seeded title, and the last row (index 5) is expected to be the seeded article.
        waitFor(() -> list.getChildCount() == 6);
        assertEquals("如何申请借款？", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(5).performClick();
        UsinghelpContentActivity article = start(UsinghelpContentActivity.class, waitStarted(help, UsinghelpContentActivity.class));
        assertEquals("第六问", ((TextView) article.findViewById(R.id.tv_usinghelp_title)).getText().toString());
        assertEquals("第六答", ((TextView) article.findViewById(R.id.tv_usinghelp_content)).getText().toString());
    }
}
