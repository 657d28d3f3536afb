/*
 * Checks the community features through the real screens in Robolectric: the feed by label, likes,
 * follows, comments and replies, complaints, user pages, chat, drafts and publishing. Before each
 * test, setUp resets the backend, logs in user 10001 and waits for the home feed to show a seeded
 * article. The helpers find views by their text, read a community page's fragment through the
 * ViewPager's fragment tag, and pick entries in the selector dialog. Tests move between screens
 * with AppDriver.next and check both the text laid out on screen and the backend store's lists.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;
import backend.Json;
import backend.Store;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.xyboke.fragment.CommunityListFragment;
import com.belledor.xyboke.view.SelectZoneTypeView;
import com.google.gson.JsonObject;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The community jobs, each from the home screen's community tab as the seeded user
 * 小明 (10001), who follows 小红 (10002).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Fresh per test; tests seed extra rows into its store or read results from it.
     */
    private BackendServer backend;
    /**
     * Replaced inside a test when a new home screen is needed, so helpers that use it always read
     * the current one.
     */
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        home = AppDriver.start(MallHomeActivity.class);
        // The feed loads by request after the screen starts, so tests only begin once a seeded
        // article is shown.
        AppDriver.waitFor("the feed", () -> shown(home).contains("图书馆自习攻略"));
    }

    /** The visible view under root that shows text (the last one in layout order). */
    private static View find(View root, String text) {
        // Unlike AppDriver.find, this skips hidden subtrees and keeps the last match, because each
        // later match overwrites found.
        View found = null;
        // A hidden view hides its whole subtree, even if a child would match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compares with equals on the text as a String, so only an exact match counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = find(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** The text of the community page at position (0 关注, 1 推荐, 2 美食, 3 校园). */
    private String page(int position) {
        // This is the tag FragmentPagerAdapter gives a page it adds: the pager's view id and the
        // position.
        Fragment page = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_fragment + ":" + position);
        // Returns an empty string while the page or its view is not created yet, so waitFor
        // conditions using contains stay false instead of throwing.
        return page == null || page.getView() == null ? "" : AppDriver.texts(page.getView());
    }

    /** The card or row of recycler whose texts contain text. */
    private static View item(RecyclerView recycler, String text) {
        // Searches only rows the RecyclerView has attached, so an item scrolled out of the bound
        // range is not found.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (AppDriver.texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text + " in " + AppDriver.texts(recycler));
    }

    /**
     * Unlike page, this throws if the page has not been created, so callers use it only for pages
     * already shown.
     */
    private RecyclerView feed(int position) {
        Fragment page = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_fragment + ":" + position);
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void browseTheFeedByLabelLikeAndFollow() {
        // 推荐 lists every article; 美食 only the two filed under it.
        assertTrue(page(1).contains("新品草莓蛋糕上市 | 小红 | 1 | 图书馆自习攻略 | 小明 | 0"));
        // Clicking the tab label moves the pager to the 美食 page, which then loads its articles.
        click(find(home.getWindow().getDecorView(), "美食"));
        AppDriver.waitFor("the 美食 page", () -> page(2).contains("抹茶千层制作过程"));
        assertTrue(page(2).contains("新品草莓蛋糕上市") && !page(2).contains("图书馆自习攻略"));
        // Liking the video article counts 小明's like.
        click(item(feed(2), "抹茶千层制作过程").findViewById(R.id.starValues));
        // A card's text ends with the author and the like count; after the like the count reads 1.
        AppDriver.waitFor("the like", () -> AppDriver.texts(item(feed(2), "抹茶千层制作过程")).endsWith("小红 | 1 |"));
        // Its page plays the video in the JiaoZi player; 小明 unfollows 小红 there.
        click(item(feed(2), "抹茶千层制作过程"));
        ArticleDetailsActivity detail = next(home, ArticleDetailsActivity.class);
        AppDriver.waitFor("the article", () -> "抹茶千层制作过程".equals(detail.tvTitle.getText().toString()));
        assertEquals(View.VISIBLE, detail.detailPlayer.getVisibility());
        // The player must get the article's video at the backend's full address, built from the
        // relative path.
        assertEquals(backend.url("img/a3.mp4"), detail.detailPlayer.jzDataSource.getCurrentUrl());
        assertEquals("已关注", detail.tvAttention.getText().toString());
        click(detail.tvAttention);
        AppDriver.waitFor("unfollowed", () -> "关注".equals(detail.tvAttention.getText().toString()));
        // Opened again, the 关注 page has nobody's articles (a page loads once, when first shown).
        home = AppDriver.start(MallHomeActivity.class);
        AppDriver.waitFor("the feed", () -> page(1).contains("图书馆自习攻略"));
        click(find(home.getWindow().getDecorView(), "关注"));
        CommunityListFragment follows = (CommunityListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_fragment + ":0");
        // The fragment's load view shows its empty state once the 关注 page answers with no
        // articles.
        AppDriver.waitFor("the empty 关注 page", () -> follows.mLoadView != null
                && follows.mLoadView.empty.getVisibility() == View.VISIBLE);
        assertFalse(page(0).contains("小红"));
    }

    @Test
    public void readAnArticleCommentReplyAndComplain() {
        click(item(feed(1), "新品草莓蛋糕上市"));
        ArticleDetailsActivity detail = next(home, ArticleDetailsActivity.class);
        AppDriver.waitFor("the comments", () -> shown(detail).contains("看起来很好吃！"));
        AppDriver.waitFor("the article's store", () -> shown(detail).contains("小红甜品店"));
        assertTrue(shown(detail).contains("小红甜品店"));
        // An empty comment is refused on the spot; a real one joins the list.
        click(detail.tvSendComment);
        // The empty comment is refused before any request, with the toast only.
        AppDriver.waitForToast("请输入评论内容");
        detail.etComment.setText("我也想吃");
        click(detail.tvSendComment);
        AppDriver.waitFor("the new comment", () -> AppDriver.texts(detail.commentRecycler).contains("我也想吃"));
        AppDriver.waitForToast(detail.getString(R.string.toast_comment_success));
        // Replying to the new comment, listed first.
        click(item(detail.commentRecycler, "我也想吃"));
        ReplyListActivity replies = next(detail, ReplyListActivity.class);
        replies.etComment.setText("周末就去买");
        click(replies.findViewById(R.id.tv_send_comment));
        AppDriver.waitFor("the reply", () -> AppDriver.texts(replies.recyclerView).contains("周末就去买"));
        // The reply count shown on the reply screen reads 1 after this one reply.
        assertEquals("1", replies.tvCommentNum.getText().toString());
        // A complaint with a reason from the list.
        click(detail.ivComplain);
        // The adapter stays null until the reasons have loaded into the complaint selector.
        AppDriver.waitFor("the reasons", () -> detail.selectZoneTypeView.reportReasonItemAdapter != null);
        RecyclerView reasons = detail.selectZoneTypeView.recyclerView;
        AppDriver.waitFor("the reasons shown", () -> AppDriver.texts(reasons).contains("内容不实"));
        click(item(reasons, "内容不实"));
        click(detail.selectZoneTypeView.confirmBtn);
        AppDriver.waitForToast(detail.getString(R.string.complaint_success));
        // The store card leads to the store's page.
        click(detail.llStore);
        // The intent is only inspected, not started, so the store page itself is not opened.
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), store.getComponent().getClassName());
        // s1 is the store the article names, passed on as the storeId extra.
        assertEquals("s1", store.getStringExtra("storeId"));
    }

    @Test
    public void aUsersHomePageFansFollowingAndChat() {
        click(item(feed(1), "新品草莓蛋糕上市"));
        ArticleDetailsActivity detail = next(home, ArticleDetailsActivity.class);
        AppDriver.waitFor("the article", () -> detail.bodyBean != null);
        click(detail.rlTitle);
        UserHomePageActivity hers = next(detail, UserHomePageActivity.class);
        AppDriver.waitFor("her page", () -> shown(hers).contains("新品草莓蛋糕上市"));
        // The header with the counts can be added after the articles, so this waits for it.
        AppDriver.waitFor("her counts", () -> top(hers).contains(" | 文章 | "));
        // Shown in order: name, 2 articles, following 0, fans 1.
        assertTrue(top(hers).contains("小红 | 2 | 文章 | 0 | 关注 | 1 | 粉丝"));
        // The chat button opens a conversation with her through the IM.
        click(hers.topbar.rightView);
        Intent chat = shadowOf(hers).getNextStartedActivity();
        // Only the class name's ending is compared, so the package in front may be anything.
        assertTrue(chat.getComponent().getClassName().endsWith(".im.ConversationActivity"));
        // The conversation is addressed through the URI's targetId query parameter, her user id.
        assertEquals("10002", chat.getData().getQueryParameter("targetId"));
        // Her fans: 小明, whose own page lists whom he follows; he unfollows 小红 there.
        click(hers.findViewById(R.id.ll_fans));
        MyFansActivity fans = next(hers, MyFansActivity.class);
        AppDriver.waitFor("her fans", () -> shown(fans).contains("小明"));
        click(item(fans.recyclerView, "小明"));
        UserHomePageActivity mine = next(fans, UserHomePageActivity.class);
        AppDriver.waitFor("my page", () -> shown(mine).contains("图书馆自习攻略"));
        AppDriver.waitFor("my counts", () -> top(mine).contains(" | 文章 | "));
        click(mine.findViewById(R.id.ll_followed));
        MyFollowedActivity followed = next(mine, MyFollowedActivity.class);
        AppDriver.waitFor("whom I follow", () -> shown(followed).contains("小红"));
        View row = item(followed.recyclerView, "小红");
        assertEquals("已关注", ((TextView) row.findViewById(R.id.tv_attention)).getText().toString());
        click(row.findViewById(R.id.tv_attention));
        AppDriver.waitFor("unfollowed", () -> AppDriver.texts(item(followed.recyclerView, "小红")).contains("关注")
                && !AppDriver.texts(item(followed.recyclerView, "小红")).contains("已关注"));
        // The store must record that user 10001 no longer follows user 10002.
        assertFalse(backend.getStore().isFollowing("10001", "10002"));
    }

    /**
     * What a user's page shows scrolled to its top: the header with the counts is put above the
     * articles when the user info answers, which may be after the articles are shown.
     */
    private static String top(UserHomePageActivity page) {
        // Scrolling to the top binds the header row, so its text is laid out and can be read.
        page.recyclerView.scrollToPosition(0);
        return shown(page);
    }

    /** Picks the item showing text in the selector dialog that the screen opened, and confirms. */
    private static void choose(SelectZoneTypeView selector, String text) {
        // The selector's list is null until it opens, and its entries come from a request.
        AppDriver.waitFor(text + " to choose", () -> selector.recyclerView != null
                && AppDriver.texts(selector.recyclerView).contains(text));
        click(item(selector.recyclerView, text));
        click(selector.confirmBtn);
    }

    @Test
    public void writeADraftThenPublishIt() throws IOException {
        click(item(feed(1), "图书馆自习攻略"));
        ArticleDetailsActivity detail = next(home, ArticleDetailsActivity.class);
        AppDriver.waitFor("the article", () -> detail.bodyBean != null);
        click(detail.rlTitle);
        UserHomePageActivity mine = next(detail, UserHomePageActivity.class);
        // The 草稿箱 entry sits in the header of the user's own page, so this waits for it at the
        // top.
        AppDriver.waitFor("my page", () -> top(mine).contains("草稿箱"));
        click(mine.tvAddTheme);
        MallPublicArticleActivity write = next(mine, MallPublicArticleActivity.class);
        write.titleEditText.setText("食堂新菜");
        write.contentEditText.setText("二楼的麻辣香锅不错。");
        // Saving needs a topic: refused before anything is sent.
        click(write.draftText);
        // Both save and publish ask for confirmation first, and okBtn accepts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        // Saving with no zone chosen is refused locally by this toast.
        AppDriver.waitForToast("请选择专区");
        click(write.districtText);
        choose(write.selectZoneTypeView, "美食");
        click(write.selectSoreText);
        choose(write.selectZoneTypeView, "小红甜品店");
        // A large photo from the phone is compressed before it is uploaded.
        File photo = new File(Environment.getExternalStorageDirectory(), "dish.png");
        // The pixels are random at every fourth position with a fixed seed: 400 × 400 = 160000 of
        // them, so the PNG stays large yet is the same on every run.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        for (int y = 0; y < 1600; y += 4) {
            for (int x = 0; x < 1600; x += 4) {
                bitmap.setPixel(x, y, random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first tile of the resource list opens the image picker for a result, answered just
        // below.
        click(write.resourceListView.getChildAt(0));
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getPath());
        ArrayList<ImageFile> result = new ArrayList<>();
        result.add(picked);
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));
        click(write.draftText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        AppDriver.waitForToast(write.getString(R.string.save_article_draft));
        // The store holds three articles before this save, so the new draft is the fourth entry.
        JsonObject draft = backend.getStore().list(Store.ARTICLES).get(3);
        String uploaded = Json.arr(draft, "imgs").get(0).getAsString();
        // The uploaded file must be smaller than the one on the phone, which shows it was
        // compressed.
        assertTrue(readAll(uploaded).length < photo.length());
        // Saved once more from the same screen, the draft keeps its picture.
        click(write.draftText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        // A second save adds another article, so the store grows past four.
        AppDriver.waitFor("the second save", () -> backend.getStore().list(Store.ARTICLES).size() > 4);
        // The second draft must point to the same uploaded URL, so the picture is kept and not
        // lost.
        assertEquals(uploaded, Json.arr(backend.getStore().list(Store.ARTICLES).get(4), "imgs").get(0).getAsString());
        // The draft box lists it; opened from there it is published and joins the 美食 page.
        write.finish();
        // The 草稿箱 text itself is not clickable; its parent row is.
        click((View) find(mine.recyclerView, "草稿箱").getParent());
        MallDraftManagerActivity drafts = next(mine, MallDraftManagerActivity.class);
        AppDriver.waitFor("the draft box", () -> shown(drafts).contains("食堂新菜"));
        // Opening the draft starts the write screen again with its saved title.
        click(drafts.findViewById(R.id.rl_fornt));
        MallPublicArticleActivity edit = next(drafts, MallPublicArticleActivity.class);
        AppDriver.waitFor("the draft's text", () -> "食堂新菜".equals(edit.titleEditText.getText().toString()));
        click(edit.publicText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        AppDriver.waitFor("published", edit::isFinishing);
        click(find(home.getWindow().getDecorView(), "美食"));
        // Once published, the article must appear on the 美食 page among the other articles.
        AppDriver.waitFor("the 美食 page", () -> page(2).contains("食堂新菜"));
    }

    /** A new article, as 我的主页's 发布 opens it, titled title, in 美食 for 小红甜品店. */
    private static MallPublicArticleActivity newArticle(String title) {
        // Started directly, with no intent extras, as a new article.
        MallPublicArticleActivity write = AppDriver.start(MallPublicArticleActivity.class);
        write.titleEditText.setText(title);
        click(write.districtText);
        choose(write.selectZoneTypeView, "美食");
        click(write.selectSoreText);
        choose(write.selectZoneTypeView, "小红甜品店");
        return write;
    }

    @Test
    public void aSavedDraftKeepsItsText() {
        MallPublicArticleActivity write = newArticle("食堂新菜");
        write.contentEditText.setText("二楼的麻辣香锅不错。");
        click(write.draftText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        AppDriver.waitForToast(write.getString(R.string.save_article_draft));
        // The body text must reach the store under text; the toast alone would not show that.
        assertEquals("二楼的麻辣香锅不错。", Json.str(backend.getStore().list(Store.ARTICLES).get(3), "text"));
    }

    @Test
    public void publishingWithNoPictureIsRefusedAndTheUploadDialogCloses() throws IOException {
        MallPublicArticleActivity write = newArticle("食堂新菜");
        // A video saved with the draft and then deleted leaves nothing to publish.
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // Only four bytes; the thumbnail comes from the frame registered on the shadow retriever,
        // at one second.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1000000L,
                Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        AppDriver.pickVideo(write, clip.getPath());
        click(write.draftText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        AppDriver.waitForToast(write.getString(R.string.save_article_draft));
        // The saved draft must carry the video before it is deleted from the screen.
        assertTrue(backend.getStore().list(Store.ARTICLES).get(3).has("video"));
        // Deleting the video leaves the article with no picture or video to publish.
        click(write.deleteImage);
        click(write.publicText);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        AppDriver.waitForToast("发布内容不能为空");
        // The upload progress dialog must be closed again after the refusal, not left showing.
        assertFalse(write.pd.isShowing());
    }

    @Test
    public void twoDraftsDeletedOneAfterTheOther() {
        Store store = backend.getStore();
        // Twelve drafts, more than appear at first, so the older ones must be loaded by scrolling.
        String[] ids = new String[12];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = store.newId("a");
            // The minute runs from 59 down, so 草稿0 (09:59) is the newest and 草稿11 (09:48) the
            // oldest.
            store.put(Store.ARTICLES, Json.obj("id", ids[i], "userId", "10001", "labelId", "3", "storeId", "s1",
                    "type", 1, "title", "草稿" + i, "statusCode", 0, "createTime", "2024-05-04 09:" + (59 - i)));
        }
        MallDraftManagerActivity drafts = AppDriver.start(MallDraftManagerActivity.class);
        AppDriver.waitFor("the draft box", () -> shown(drafts).contains("草稿0") && shown(drafts).contains("草稿1"));
        for (int i = 0; i < 2; i++) {
            String id = ids[i];
            click(item(drafts.contentRecyclerView, "草稿" + i).findViewById(R.id.deleteImage));
            // Each deletion is confirmed in the store before the next, so the two do not overlap.
            AppDriver.waitFor("the draft deleted", () -> store.get(Store.ARTICLES, id) == null);
        }
        // The next page starts after the rows left, so no draft is skipped.
        AppDriver.waitFor("the older drafts", () -> {
            // Scrolling to the last row on every poll makes the list ask for the next page until
            // the oldest drafts are loaded.
            drafts.contentRecyclerView.scrollToPosition(drafts.contentRecyclerView.getAdapter().getItemCount() - 1);
            return shown(drafts).contains("草稿10") && shown(drafts).contains("草稿11");
        });
    }

    @Test
    public void theCommentsOfAnArticlePageInOrder() {
        // Twenty-five extra comments on article a2, all with the same time, so loading them takes
        // several pages.
        for (int i = 1; i <= 25; i++) {
            backend.getStore().put(Store.COMMENTS, Json.obj("id", "mc" + i, "articleId", "a2", "userId", "10002",
                    "text", "第" + i + "条评论", "createTime", "2024-05-04 09:00"));
        }
        click(item(feed(1), "图书馆自习攻略"));
        ArticleDetailsActivity detail = next(home, ArticleDetailsActivity.class);
        // Scrolled to its end, the list asks for the next page until the oldest comment shows.
        AppDriver.waitFor("the last page", () -> {
            // Each poll scrolls to the current last row, which makes the list ask for one more
            // page.
            detail.commentRecycler.scrollToPosition(detail.commentRecycler.getAdapter().getItemCount() - 1);
            return shown(detail).contains("第1条评论");
        });
        for (int i = 0; i < 25; i++) {
            // Newest first: row 0 holds 第25条评论 and row 24 holds 第1条评论.
            assertEquals("第" + (25 - i) + "条评论", detail.commentAdapter.getItem(i).getContent());
        }
        // Exactly 25 rows means no page repeated or skipped a comment.
        assertEquals(25, detail.commentAdapter.getData().size());
    }

    /**
     * Downloads the whole body at url into memory, here to measure the uploaded photo.
     */
    private static byte[] readAll(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
