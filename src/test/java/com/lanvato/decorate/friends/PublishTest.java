/*
 * Walks the publish flow screen by screen under Robolectric. Pictures written to a temporary
 * folder and inserted into MediaStoreProvider fill the album. Each started screen is built by hand
 * from the intent its parent queued, and answer passes the child's result back. The selected
 * pictures live in the static Bimp.tempSelectBitmap list that the album, gallery and compose
 * screens all read. That list is cleared before every test, and a fresh provider is registered at
 * the same time. The tests cover the album's limit and GIF refusal, compose's field checks and
 * exit prompt, and a sent post heading the reloaded feed.
 */
package com.lanvato.decorate.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.friends.FriendCommunityMapActivity;
import com.lanvato.decorate.activity.friends.FriendHouseStageActivity;
import com.lanvato.decorate.activity.friends.FriendHouseTypeActivity;
import com.lanvato.decorate.activity.friends.PublishAddDescActivity;
import com.lanvato.decorate.activity.friends.PublishAlbumActivity;
import com.lanvato.decorate.activity.friends.PublishGalleryActivity;
import com.lanvato.decorate.activity.friends.PublishGalleryActivityWithDesc;
import com.lanvato.decorate.activity.friends.PublishImageContentActivity;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * 发布图文：相册选图、发布页的描述、户型、阶段、位置，发送后朋友圈刷新；以及发送前的检查和退出确认
 */
public class PublishTest extends FriendsTestBase {

    /**
     * A new folder for each test, deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void emptySelection() {
        Bimp.tempSelectBitmap.clear();
        // Registers the provider under MediaStore.AUTHORITY, so the app's media queries reach it;
        // a new instance per test starts with no pictures.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Writes a picture file in the folder and adds it to the device's media store. */
    File picture(String folderName, String name, String format) throws Exception {
        // The folder name is both the directory and the bucket name the album groups pictures by.
        File dir = new File(folder.getRoot(), folderName);
        dir.mkdirs();
        File file = new File(dir, name);
        // A 40 by 30 picture with one red pixel, written in the given format, so a ".gif" name
        // really holds GIF data.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xff0000);
        ImageIO.write(image, format, file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folderName);
        // Inserted last, so query lists this picture first.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static GridView grid(Activity album) {
        return album.findViewById(R.id.gv_album);
    }

    /** Taps the check box of the album's picture at that grid position (0 is the camera). */
    static ToggleButton check(Activity album, int position) {
        // Binds a fresh cell with a null convertView; position 0 is the camera tile, so pictures
        // start at position 1.
        View cell = grid(album).getAdapter().getView(position, null, grid(album));
        ToggleButton toggle = cell.findViewById(R.id.toggle_button);
        click(toggle);
        return toggle;
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.btn_title_right)).getText().toString();
    }

    /** Starts the screen the activity asked for and returns it, after setup. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks rather than takes, leaving the request queued for answer to consume later.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the queued intent, so its extras reach onCreate.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the child screen's result back to the screen that started it. */
    static void answer(Activity from, Activity child) {
        // Takes the oldest queued request, so answers must come in the order the screens were
        // started; the child must already be finishing.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data as the parent's activity result for that
        // request.
        shadowOf(from).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void postWithPicturesIsPublishedAndLeadsTheFeed() throws Exception {
        login("13900000301");
        // Three pictures in one folder; c.gif is inserted last, so it comes first in the album.
        File first = picture("Camera", "a.jpg", "jpg");
        File second = picture("Camera", "b.jpg", "jpg");
        picture("Camera", "c.gif", "gif");
        FragmentActivity host = openFeed();

        // the feed's camera button opens the album
        click(host.findViewById(R.id.btn_friend_photo));
        ShadowActivity.IntentForResult albumRequest = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PublishAlbumActivity.class.getName(), albumRequest.intent.getComponent().getClassName());
        ActivityController<PublishAlbumActivity> controller = Robolectric.buildActivity(PublishAlbumActivity.class, albumRequest.intent);
        // The calling activity is set before setup, so this album knows it was started from the
        // feed; its confirm then goes on to compose, unlike in
        // albumRefusesATenthPhotoAndGifsAndReturnsToCompose.
        shadowOf(controller.get()).setCallingActivity(host.getComponentName());
        PublishAlbumActivity album = controller.setup().get();
        // 4 is the camera tile plus the three pictures.
        assertEquals(4, grid(album).getAdapter().getCount());
        // newest first: the GIF, then b.jpg and a.jpg
        assertFalse(check(album, 1).isChecked());
        assertEquals("不支持上传GIF图片", latestToast());
        check(album, 2);
        check(album, 3);
        // Shows selected out of the limit of 9.
        assertEquals("确定(2/9)", title(album));
        click(album.findViewById(R.id.btn_title_right));
        assertTrue(album.isFinishing());
        Intent composeIntent = shadowOf(album).getNextStartedActivity();
        assertEquals(PublishImageContentActivity.class.getName(), composeIntent.getComponent().getClassName());
        // FORWARD_RESULT hands compose's result to the feed, which started the album.
        assertTrue((composeIntent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        // compose: text, a description on the first photo, type, stage and place
        PublishImageContentActivity compose = Robolectric.buildActivity(PublishImageContentActivity.class, composeIntent).setup().get();
        ((EditText) compose.findViewById(R.id.et_sendmessage)).setText("新家的厨房和卫生间");
        // 491 left after the 9-character text, out of 500 in all.
        assertEquals("491", ((TextView) compose.findViewById(R.id.tv_number_count)).getText().toString());
        GridView photos = compose.findViewById(R.id.noScrollgridview);
        // One cell more than the two chosen photos.
        assertEquals(3, photos.getAdapter().getCount());
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.tb_img_desc));
        PublishAddDescActivity desc = next(compose, PublishAddDescActivity.class);
        ((EditText) desc.findViewById(R.id.et_img_desc)).setText("厨房");
        click(desc.findViewById(R.id.btn_title_right));
        answer(compose, desc);
        // The description is stored on the shared selection item.
        assertEquals("厨房", Bimp.tempSelectBitmap.get(0).getImageDesc());
        // the second photo, opened large, gets its description there
        click(photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_selected_image));
        PublishGalleryActivityWithDesc large = next(compose, PublishGalleryActivityWithDesc.class);
        // The gallery opened at the second of the two photos.
        assertEquals("2/2", ((TextView) large.findViewById(R.id.iv_count)).getText().toString());
        click(large.findViewById(R.id.btn_title_right));
        PublishAddDescActivity desc2 = next(large, PublishAddDescActivity.class);
        ((EditText) desc2.findViewById(R.id.et_img_desc)).setText("卫生间");
        click(desc2.findViewById(R.id.btn_title_right));
        // Nested screens are answered innermost first: the description answers the gallery, then
        // the gallery answers compose.
        answer(large, desc2);
        answer(compose, large);
        assertEquals("卫生间", Bimp.tempSelectBitmap.get(1).getImageDesc());

        click(compose.findViewById(R.id.tv_publish_type));
        FriendHouseTypeActivity type = next(compose, FriendHouseTypeActivity.class);
        click(type.findViewById(R.id.tv_friend_house_two));
        answer(compose, type);
        click(compose.findViewById(R.id.tv_publish_stage));
        FriendHouseStageActivity stage = next(compose, FriendHouseStageActivity.class);
        // The fifth child of the stage list is the stage checked below.
        click(((LinearLayout) stage.findViewById(R.id.li_friend_house_stage)).getChildAt(4));
        answer(compose, stage);
        click(compose.findViewById(R.id.tv_publish_location));
        FriendCommunityMapActivity place = next(compose, FriendCommunityMapActivity.class);
        // Waits until the map screen has left its locating state before the place is entered.
        waitFor(() -> !((TextView) place.findViewById(R.id.tv_community_location)).getText().toString().equals("正在定位…"));
        ((EditText) place.findViewById(R.id.et_community_name)).setText("望京花园");
        click(place.findViewById(R.id.btn_title_right));
        answer(compose, place);
        assertEquals("二居室", ((TextView) compose.findViewById(R.id.tv_publish_type)).getText().toString());
        assertEquals("水电施工", ((TextView) compose.findViewById(R.id.tv_publish_stage)).getText().toString());
        assertEquals("望京花园", ((TextView) compose.findViewById(R.id.tv_publish_location)).getText().toString());

        // send after the confirm; the feed reloads with the new post first
        click(compose.findViewById(R.id.btn_title_right));
        // Sending goes through a confirm dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(compose::isFinishing);
        assertEquals(233, shadowOf(compose).getResultCode());
        // The code is delivered on the album's request, since the result was forwarded to the
        // feed.
        shadowOf(host).receiveResult(albumRequest.intent, 233, null);
        waitFor(() -> feedItem(host, 0).getShareContent().equals("新家的厨房和卫生间"));
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity post = feedItem(host, 0);
        assertEquals(2, post.getImagePathList().size());
        assertEquals("厨房", post.getImagePathList().get(0).getDescription());
        assertEquals("卫生间", post.getImagePathList().get(1).getDescription());
        // The post carries the coordinates the map screen located, not a value typed in.
        assertEquals(39.908823, post.getCommunityLatitude(), 1e-6);
        View row = feedRow(host, 0);
        assertEquals("#二居室", text(row, R.id.tv_friend_type));
        assertEquals("水电施工", text(row, R.id.tv_friend_stage));
        assertEquals("望京花园", text(row, R.id.tv_friend_address));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_friend_delete).getVisibility());
        // Publishing leaves the source pictures on disk.
        assertTrue(first.exists() && second.exists());
    }

    @Test
    public void albumRefusesATenthPhotoAndGifsAndReturnsToCompose() throws Exception {
        // The GIF is in its own folder and inserted first, so it is last in the full listing; the
        // ten JPGs are enough to go past the limit of 9.
        picture("Download", "moving.gif", "gif");
        for (int i = 0; i < 10; i++) {
            picture("Camera", "p" + i + ".jpg", "jpg");
        }
        PublishAlbumActivity album = Robolectric.buildActivity(PublishAlbumActivity.class).setup().get();
        for (int i = 1; i <= 9; i++) {
            assertTrue(check(album, i).isChecked());
        }
        // The tenth is refused with a toast, and the selection stays at 9.
        assertFalse(check(album, 10).isChecked());
        assertEquals("最多只能选择9张图片", latestToast());
        assertEquals(9, Bimp.tempSelectBitmap.size());

        // a picture opens the gallery at it; unchecking it there updates the album
        click(grid(album).getAdapter().getView(2, null, grid(album)).findViewById(R.id.rl_toggle));
        Intent galleryIntent = shadowOf(album).getNextStartedActivity();
        assertEquals(1, galleryIntent.getIntExtra("ID", -1));
        PublishGalleryActivity gallery = Robolectric.buildActivity(PublishGalleryActivity.class, galleryIntent).setup().get();
        ToggleButton inGallery = gallery.findViewById(R.id.toggle_add);
        assertTrue(inGallery.isChecked());
        click(inGallery);
        // Unchecking in the gallery removes the picture from the shared list, and the album title
        // reflects it at once.
        assertEquals(8, Bimp.tempSelectBitmap.size());
        assertEquals("确定(8/9)", title(album));

        // the other folder holds the GIF
        RecyclerView folders = album.findViewById(R.id.recycle_album_folder);
        // Two folders, with the GIF's folder at index 1.
        assertEquals(2, folders.getAdapter().getItemCount());
        click(folders.getChildAt(1).findViewById(R.id.cb_image_file_name));
        // The camera tile plus the single GIF.
        assertEquals(2, grid(album).getAdapter().getCount());
        assertFalse(check(album, 1).isChecked());
        assertEquals("不支持上传GIF图片", latestToast());
        assertEquals(8, Bimp.tempSelectBitmap.size());

        // opened from the compose screen, the confirm just returns there
        click(album.findViewById(R.id.btn_title_right));
        assertTrue(album.isFinishing());
        // No calling activity was set here, so the confirm only finishes and starts nothing.
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void aCellBoundAgainShowsOnlyItsOwnPicture() throws Exception {
        picture("Camera", "late.jpg", "jpg");
        PublishAlbumActivity album = Robolectric.buildActivity(PublishAlbumActivity.class).setup().get();
        GridView grid = grid(album);
        // the photo's cell is reused for the camera tile while the photo is still loading
        View cell = grid.getAdapter().getView(1, null, grid);
        // The cell bound to the picture is rebound to the camera tile while the picture may still
        // be loading.
        grid.getAdapter().getView(0, cell, grid);
        // A separate cell for the same picture; once its bitmap is set, the load for that picture
        // has finished.
        SimpleDraweeView other = grid.getAdapter().getView(1, null, grid).findViewById(R.id.image_view);
        waitFor(() -> other.getDrawable() instanceof BitmapDrawable);
        // About 500 ms of real time with looper idles gives any late callback from the first
        // binding time to land on the reused cell.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SimpleDraweeView image = cell.findViewById(R.id.image_view);
        // The reused cell must still show the camera tile's drawable.
        assertEquals(R.drawable.decorate_publish_camera, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sendingChecksEachFieldAndLeavingAsksFirst() throws Exception {
        login("13900000302");
        PublishImageContentActivity compose = Robolectric.buildActivity(PublishImageContentActivity.class).setup().get();
        // Counts add requests in the server log now, so the comparison later shows the failed
        // checks sent nothing.
        long sent = server.getLog().stream().filter(l -> l.startsWith("user/share/construction/add")).count();
        View send = compose.findViewById(R.id.btn_title_right);

        // Each click reports the first missing field, in order: content, pictures, house type,
        // stage, place.
        click(send);
        assertEquals("请输入内容", latestToast());
        ((EditText) compose.findViewById(R.id.et_sendmessage)).setText("只有文字");
        click(send);
        assertEquals("请添加图片", latestToast());
        ImageItem item = new ImageItem();
        item.imagePath = picture("Camera", "x.jpg", "jpg").getAbsolutePath();
        Bimp.tempSelectBitmap.add(item);
        click(send);
        assertEquals("请选择户型", latestToast());
        click(compose.findViewById(R.id.tv_publish_type));
        // Feeds compose a house type result directly, with result code 100 and the typeId and
        // house_type extras, without building the type screen.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, 100,
                new Intent().putExtra("typeId", 4).putExtra("house_type", "开间"));
        click(send);
        assertEquals("请选择施工阶段", latestToast());
        click(compose.findViewById(R.id.tv_publish_stage));
        // The stage result uses code 200, with stageId and house_stage.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("stageId", 11).putExtra("house_stage", "入住"));
        click(send);
        assertEquals("请选择小区位置", latestToast());
        assertEquals(sent, server.getLog().stream().filter(l -> l.startsWith("user/share/construction/add")).count());

        // leaving asks first; "点错了" stays, "退出" leaves
        click(compose.findViewById(R.id.btn_title_Left));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出此次编辑？", shadowOf(ask).getMessage().toString());
        // The negative button keeps the editor open.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(compose.isFinishing());
        // The back key brings up the same question; its positive button leaves.
        compose.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(compose.isFinishing());
    }
}
