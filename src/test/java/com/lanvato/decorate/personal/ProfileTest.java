/*
 * Tests the profile screen's avatar upload from an album and the nickname editor. For the avatar
 * tests, a ContentProvider registered under the authority album.test answers the picked URI with a
 * row holding a file path. That URI is fed back as the result of the screen's ACTION_PICK request,
 * and the tests then watch the server's user record, its log of answers, the toasts and shared
 * preferences. The nickname tests type into the editing screen and check the toast, the server
 * record and what the profile shows on return.
 */
package com.lanvato.decorate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.MyPersonalCenterDataActivity;
import com.lanvato.decorate.activity.personal.MyPersonalCenterDataNickNameActivity;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.DecorateServer;

public class ProfileTest extends PersonalTestBase {

    /** The system album: one picture row whose column 1 is the file's path, as the media store answers. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Static and shared by both providers; pickFromAlbum sets it before the provider is
         * created, and every query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the URI, projection and selection, so any picked URI resolves to the one
            // file, with its path in column 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            cursor.addRow(new Object[]{1, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Always reports JPEG, including for the text file in the refusal test.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only queries are used; inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Another album: the columns asked for, else its own order with the path last; a picture it no longer has has no row. */
    public static class OtherAlbumProvider extends AlbumProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Uses the requested projection when there is one; otherwise _data comes third, so a
            // reader taking column 1 by position would get the display name instead of the path.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{"_id", "_display_name", "_data"});
            // Only a URI ending in 1 has a row; .../images/2 yields an empty cursor, standing for
            // a picture the album has dropped.
            if ("1".equals(uri.getLastPathSegment())) {
                // Adding by column name skips columns absent from the projection, so a narrow
                // projection still gets just what it asked for.
                cursor.newRow().add("_id", 1).add("_display_name", "album.jpg").add("_data", path);
            }
            return cursor;
        }
    }

    /**
     * The default album, which resolves any picture URI.
     */
    private static MyPersonalCenterDataActivity pickFromAlbum(File picture) {
        return pickFromAlbum(picture, AlbumProvider.class, "content://album.test/images/1");
    }

    /** Opens the avatar popup, picks "album" and hands back the picture as the album's choice. */
    private static MyPersonalCenterDataActivity pickFromAlbum(File picture, Class<? extends AlbumProvider> album, String picked) {
        AlbumProvider.path = picture.getAbsolutePath();
        Robolectric.buildContentProvider(album).create("album.test");
        MyPersonalCenterDataActivity profile = Robolectric.setupActivity(MyPersonalCenterDataActivity.class);
        // The avatar row opens a popup whose album entry starts an ACTION_PICK request with
        // request code 2.
        click(profile.findViewById(R.id.rl_decorate_person_data_avatar));
        click(inPopup(R.id.tv_upload_album));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        // RESULT_OK with the picked URI as data is what the screen resolves through the provider
        // to find the file.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picked)));
        return profile;
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndShown() throws IOException {
        DecorateServer.User user = login("13800138020");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.jpg");
        // A real 80×60 JPEG, so the server accepts the upload; the text file in a later test is
        // refused.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picture);

        pickFromAlbum(picture);
        // The upload runs in the background; the server records a path ending in .jpeg, then the
        // success toast follows.
        idleUntil(() -> user.headImagePath != null);
        assertTrue(user.headImagePath.endsWith(".jpeg"));
        idleUntil(() -> "头像上传成功".equals(toast()));
        // The screen fetches the new avatar 2 s after the upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the delayed fetch, the server's new path must be in shared preferences.
        idleUntil(() -> user.headImagePath.equals(SharePrefUtil.getString("headImagePath")));
    }

    @Test
    public void avatarFromAnotherAlbumIsUploadedAndOneItNoLongerHasIsNot() throws IOException {
        DecorateServer.User user = login("13800138024");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Refused (0) and accepted (1) answers are summed so that any upload attempt counts.
        int uploads = answers("user/upload/head/image", 1) + answers("user/upload/head/image", 0);

        // The first pick names a picture with no row, so it must not upload; the second does,
        // which raises the total by exactly one.
        pickFromAlbum(picture, OtherAlbumProvider.class, "content://album.test/images/2");
        pickFromAlbum(picture, OtherAlbumProvider.class, "content://album.test/images/1");
        idleUntil(() -> "头像上传成功".equals(toast()));
        assertTrue(user.headImagePath.endsWith(".jpeg"));
        assertEquals(uploads + 1, answers("user/upload/head/image", 1) + answers("user/upload/head/image", 0));
    }

    @Test
    public void pictureTheServerRefusesIsNotReportedAsUploaded() throws IOException {
        DecorateServer.User user = login("13800138021");
        // Plain text, which the provider still labels as JPEG; the server refuses it with answer
        // 0.
        File note = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        try (FileWriter out = new FileWriter(note)) {
            out.write("not a picture");
        }
        int refused = answers("user/upload/head/image", 0);
        pickFromAlbum(note);
        // Waits for the refusal, then idles the main looper so any toast posted for the reply
        // exists before the check.
        idleUntil(() -> answers("user/upload/head/image", 0) == refused + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("头像上传成功", toast());
        // A refused upload leaves the server record without an avatar.
        assertNull(user.headImagePath);
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShownOnReturn() {
        DecorateServer.User user = login("13800138022");
        // The profile shows the nickname stored in preferences when it opens.
        SharePrefUtil.putString("userNickname", "老王");
        MyPersonalCenterDataActivity profile = Robolectric.setupActivity(MyPersonalCenterDataActivity.class);
        assertEquals("老王", text(profile, R.id.tv_decorate_person_data_nickname));
        click(profile.findViewById(R.id.rl_decorate_person_data_nickname));
        ShadowActivity.IntentForResult toEdit = shadowOf(profile).getNextStartedActivityForResult();

        // start builds the editor from the exact intent the profile sent.
        MyPersonalCenterDataNickNameActivity edit = start(toEdit.intent);
        ((EditText) edit.findViewById(R.id.edi_decorate_personal_center_nickname)).setText("小王装修");
        // The title's right button submits; the editor finishes after the server accepts.
        click(edit.findViewById(R.id.btn_title_right));
        idleUntil(edit::isFinishing);
        assertEquals("昵称修改成功", toast());
        assertEquals("小王装修", user.nickname);

        // The new name must show even though the result is RESULT_CANCELED with no data.
        shadowOf(profile).receiveResult(toEdit.intent, Activity.RESULT_CANCELED, null);
        assertEquals("小王装修", text(profile, R.id.tv_decorate_person_data_nickname));
    }

    @Test
    public void nicknameEditRefusesEmptyTooLongIllegalAndUnchangedNames() {
        // The server and preferences both hold the same name, so submitting it counts as
        // unchanged.
        DecorateServer.User user = login("13800138023");
        user.nickname = "老王";
        SharePrefUtil.putString("userNickname", "老王");
        MyPersonalCenterDataNickNameActivity edit = Robolectric.setupActivity(MyPersonalCenterDataNickNameActivity.class);
        EditText name = edit.findViewById(R.id.edi_decorate_personal_center_nickname);

        // Blanks alone count as empty.
        name.setText("  ");
        click(edit.findViewById(R.id.btn_title_right));
        assertEquals("昵称不能为空", toast());

        // Eleven characters, and no tap is needed: input is cut to the first ten while typing, and
        // a toast is shown.
        name.setText("一二三四五六七八九十百");
        assertEquals("昵称不能超过10个字", toast());
        assertEquals("一二三四五六七八九十", name.getText().toString());

        // The space and "!" make the name illegal.
        name.setText("王 五!");
        click(edit.findViewById(R.id.btn_title_right));
        assertEquals("昵称含有非法字符", toast());

        // An unchanged name only toasts and closes the editor; the server value stays as it was.
        name.setText("老王");
        click(edit.findViewById(R.id.btn_title_right));
        assertEquals("昵称没有修改", toast());
        assertTrue(edit.isFinishing());
        assertEquals("老王", user.nickname);
    }
}
