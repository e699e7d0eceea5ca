/*
 * Runs one chained scenario in which each step feeds the next. The first news item's id is used to
 * fetch the article and its comments, and the UserBean from the login becomes the current user and
 * supplies the userId for the posted comment. CNWestApi and RemoteNewsDataSource calls return
 * their results directly, while the login answers through LoginUi callbacks and is awaited by
 * polling.
 */
package com.ixberix.qidian.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginPresenter;
import com.ixberix.qidian.module.mine.usercenter.usecase.LoginUi;
import com.ixberix.qidian.repository.news.remote.RemoteNewsDataSource;
import com.ixberix.qidian.repository.news.specification.NewsSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A news list, an article with its comments, a password login (LoginPresenter on RetrofitTools) and
 * a posted comment, through the app's own classes against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {

    @Test
    public void newsArticleLoginAndComment() throws Exception {
        List<NewsListBean> news = RemoteNewsDataSource.getInstance().getNews(new NewsSpecification(1, 10, "2", null));
        assertFalse(news.isEmpty());
        String id = String.valueOf(news.get(0).getId());
        ResultBean<NewsDetailBean> detail = CNWestApi.getNewsDetail(id, "", "", 1);
        assertTrue(detail.isSuccess());
        // Matching titles show that the list item and the detail describe the same article.
        assertEquals(news.get(0).getTitle(), detail.getData().getTitle());
        assertNotNull(CNWestApi.getNewsComments(id, 1, false).getData());

        // One-element arrays let the anonymous LoginUi write results that the test thread then
        // reads.
        UserBean[] user = new UserBean[1];
        String[] failed = new String[1];
        new LoginPresenter(new LoginUi() {
            @Override
            public void onMsmCode(String str) {
            }

            @Override
            public void onUserBean(UserBean userBean) {
                user[0] = userBean;
            }

            @Override
            public void fail(String message) {
                failed[0] = message;
            }
        }).pwLogin("13800000001", "123456");
        // The result of waitFor is not checked here; the next assert reports a refusal's message
        // or a timeout.
        Screens.waitFor(() -> user[0] != null || failed[0] != null, 20000);
        assertNotNull(failed[0], user[0]);
        assertEquals("秦川", user[0].getNickName());
        // The user is made current before the comment is posted, as a signed-in reader would be.
        ProjectApplication.setCurrentUser(user[0]);

        assertTrue(CNWestApi.submitComment(id, user[0].getUserId(), "", "", "", "往返的一条评论", "", false, false).isSuccess());
        // The newest comment is expected at index 0 of page 1.
        CommentBean mine = CNWestApi.getNewsComments(id, 1, false).getData().get(0);
        assertEquals("往返的一条评论", mine.getComContent());
        assertEquals(user[0].getUserId(), mine.getUserId());
    }
}
