/*
 * Tests the experience-room tab (ExperRoomFragment), its picture viewer, the map screen with Baidu
 * navigation, and the reservation entry. openRoom hosts the fragment in a bare FragmentActivity
 * and waits for the sample to load; one test instead reaches the tab through MainActivity's pager.
 * The map tests register a Baidu Maps launcher activity with Robolectric's package manager so the
 * app finds the app installed, and one test leaves it out. The local click idles the main looper
 * after each tap.
 */
package com.lanvato.decorate.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.ImageViewActivity;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.activity.reservation.ReserveInfoActivity;
import com.lanvato.decorate.fragment.ExperRoomFragment;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * 体验馆：样板间信息与图片、图片浏览、地图与导航、预约入口
 */
public class ExperienceRoomTest extends AppTestBase {

    /**
     * The address that the tab, the map intent and the map's info window must all show.
     */
    static final String SAMPLE_ADDRESS = "北京市朝阳区建国路88号体验馆";

    /** The experience-room tab in an activity of its own, after its sample has loaded. */
    static FragmentActivity openRoom() {
        // A bare FragmentActivity isolates the fragment; executePendingTransactions creates its
        // view right away, so the wait below has views to read.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExperRoomFragment()).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The sample loads asynchronously; a non-empty address marks it as loaded.
        idleUntil(() -> text(activity, R.id.tv_reservation_address).length() > 0);
        return activity;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsTheSampleAndItsPictures() {
        FragmentActivity activity = openRoom();

        assertEquals("北欧简约三居样板间", text(activity, R.id.tv_reservation_title));
        assertEquals("周一-周日  09:00-18:00", text(activity, R.id.tv_reservation_opentime));
        assertEquals("接受线上及线下预约", text(activity, R.id.tv_reservation_booktips));
        assertEquals(SAMPLE_ADDRESS, text(activity, R.id.tv_reservation_address));
        assertTrue(text(activity, R.id.tv_reservation_description).startsWith("120平方米三室两厅"));
        String count = text(activity, R.id.tv_reservation_shownum);
        // The count must be digits followed by the fixed suffix, with the number at least 126.
        assertTrue(count, count.matches("\\d+人已预约") && Integer.parseInt(count.replace("人已预约", "")) >= 126);
        RecyclerView pictures = activity.findViewById(R.id.recycler_view_rv);
        // The adapter holds four pictures, and at least one row must be laid out.
        assertEquals(4, pictures.getAdapter().getItemCount());
        assertTrue(pictures.getChildCount() > 0);
    }

    @Test
    public void backFromAnotherTabTheTabShowsItsPicturesAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_main_experroom));
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>"; position 1 is
        // the room tab.
        Fragment room = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":1");
        View first = room.getView();
        idleUntil(() -> ((TextView) room.getView().findViewById(R.id.tv_reservation_address)).length() > 0);

        // Moving to another tab and back must rebuild the room's view, and the new view must load
        // again and lay out all four pictures.
        click(main.findViewById(R.id.rl_main_let)); // the pager lets go of the room's view
        click(main.findViewById(R.id.rl_main_experroom));
        assertTrue(room.getView() != first);
        idleUntil(() -> ((TextView) room.getView().findViewById(R.id.tv_reservation_address)).length() > 0);
        RecyclerView pictures = room.getView().findViewById(R.id.recycler_view_rv);
        assertNotNull(pictures.getAdapter());
        assertEquals(4, pictures.getChildCount());
    }

    @Test
    public void pictureOpensTheViewerAtThatPicture() {
        FragmentActivity activity = openRoom();
        RecyclerView pictures = activity.findViewById(R.id.recycler_view_rv);
        // Searches the laid-out rows for adapter position 2, the third picture, since child index
        // and adapter position can differ.
        View third = null;
        for (int i = 0; i < pictures.getChildCount(); i++) {
            if (pictures.getChildAdapterPosition(pictures.getChildAt(i)) == 2) {
                third = pictures.getChildAt(i);
            }
        }
        click(third.findViewById(R.id.recycle_item_img));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer gets the tapped index, 2, and all four URLs.
        assertEquals(2, intent.getIntExtra("image_index", -1));
        ArrayList<String> urls = intent.getStringArrayListExtra("image_urls");
        assertEquals(4, urls.size());

        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_image_view);
        assertEquals(2, pager.getCurrentItem());
        // The label is 1-based: item 2 shows "3/4", and paging to item 3 shows "4/4".
        assertEquals("3/4", text(viewer, R.id.tv_image_view_index));
        pager.setCurrentItem(3);
        assertEquals("4/4", text(viewer, R.id.tv_image_view_index));
    }

    @Test
    public void addressOpensTheMapAndTheInfoWindowNavigatesFromTheDevice() throws Exception {
        FragmentActivity room = openRoom();
        click(room.findViewById(R.id.tv_reservation_address));
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        // The room's coordinates, compared within 1e-9.
        assertEquals(39.908692, intent.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.459929, intent.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals(SAMPLE_ADDRESS, intent.getStringExtra("address"));
        assertEquals("城东体验馆", intent.getStringExtra("show_name"));

        installBaiduMaps();
        // With Baidu Maps registered, the screen's info window shows the room's name and address.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("城东体验馆", text(map, R.id.tv_popview_reserve_title));
        assertEquals(SAMPLE_ADDRESS, text(map, R.id.tv_popview_reserve_addres));
        ViewGroup mapView = map.findViewById(R.id.mapView_reserve);
        // Waits for the first location fix before tapping, since the navigation needs the device's
        // position.
        idleUntil(() -> markers(mapView) > 0); // each location fix adds a marker

        // The info window is the parent of the title view; tapping it starts navigation.
        click(((View) map.findViewById(R.id.tv_popview_reserve_title).getParent()));
        // the navigation request, then the Baidu Maps app itself (Robolectric hands the last start first)
        assertEquals("com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getComponent().getPackageName());
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        Uri uri = navi.getData();
        assertEquals("baidumap", uri.getScheme());
        // from the device's location (the stand-in's default fix) to the experience room
        assertTrue(uri.toString(), uri.getQueryParameter("origin").startsWith("latlng:39.908823,116.39747"));
        // The destination carries the room's coordinates followed by its name.
        assertTrue(uri.toString(), uri.getQueryParameter("destination").startsWith("latlng:39.908692,116.459929|name:城东体验馆"));
    }

    @Test
    public void theMapShowsTheDeviceAndATapBeforeTheFirstFixWaitsForIt() throws Exception {
        installBaiduMaps();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("address", SAMPLE_ADDRESS);
        intent.putExtra("show_name", "城东体验馆");
        // Only created, so the tap below comes before any fix; it must start nothing and show a
        // waiting toast.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).create().get(); // no fix yet

        ((View) map.findViewById(R.id.tv_popview_reserve_title).getParent()).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());

        MapView mapView = map.findViewById(R.id.mapView_reserve);
        idleUntil(() -> markers(mapView) > 0);
        // The fix the map settles on is the same point used as the navigation origin in the test
        // above.
        assertEquals(39.908823, mapView.getMap().getLocationData().latitude, 1e-9);
        assertEquals(116.397470, mapView.getMap().getLocationData().longitude, 1e-9);
    }

    @Test
    public void withoutTheBaiduAppTheInfoWindowOffersTheDownload() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("address", SAMPLE_ADDRESS);
        intent.putExtra("show_name", "城东体验馆");
        // Baidu Maps is not registered here, so the tap starts nothing and shows a dialog; its OK
        // button starts an ACTION_VIEW intent.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        click(((View) map.findViewById(R.id.tv_popview_reserve_title).getParent()));

        assertNull(shadowOf(map).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_VIEW, shadowOf(map).getNextStartedActivity().getAction());
    }

    @Test
    public void reservingNeedsALogin() {
        // An empty token means no session, so reserving starts RegisterActivity with tag 1.
        SharePrefUtil.putString("accessToken", "");
        FragmentActivity room = openRoom();

        click(room.findViewById(R.id.btn_reservation_submit));

        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("tag", 0));
    }

    @Test
    public void afterLoginReservingOpensTheFormWithTheOpeningHours() {
        // With a session, the reservation form opens with open hour 9 and close hour 18, matching
        // the 09:00-18:00 opening-time label.
        login("13600001101");
        FragmentActivity room = openRoom();

        click(room.findViewById(R.id.btn_reservation_submit));

        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(ReserveInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, intent.getIntExtra("open", 0));
        assertEquals(18, intent.getIntExtra("close", 0));
    }

    /** The stand-in map shows each marker as an icon view of its own. */
    static int markers(ViewGroup mapView) {
        // Counts only direct ImageView children; nested icons are not seen.
        int n = 0;
        for (int i = 0; i < mapView.getChildCount(); i++) {
            n += mapView.getChildAt(i) instanceof ImageView ? 1 : 0;
        }
        return n;
    }

    static void installBaiduMaps() throws Exception {
        // An activity plus a MAIN/LAUNCHER filter lets a launch-intent lookup for the Baidu
        // package resolve.
        ComponentName main = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }
    /** Clicks the view and lets ButterKnife's debounce re-enable clicks. */
    static void click(View view) {
        // Idling runs the tasks due on the main looper, so toasts and started activities from the
        // tap exist before the next assertion.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
