/*
 * Builds a photo picker from the device media store. loadBuckets groups every existing image file
 * by folder into the static contentList, and the horizontal folder strip switches which folder the
 * grid shows. Grid toggles add or remove ImageItem objects in the shared Bimp.tempSelectBitmap
 * list. That list is the selection state for the whole publish flow, so this screen, the gallery
 * it opens and the publish page read and change the same objects. A receiver registered in
 * onCreate and removed in onDestroy redraws the grid and confirm button when the gallery changes
 * the selection. Whether the screen was started for a result decides what confirm and back do.
 */
package com.lanvato.decorate.activity.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.friends.AlbumGridViewAdapter;
import com.lanvato.decorate.adapter.friends.ImageFolderAdapter2;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.lanvato.decorate.utils.publishimgutil.ImageBucket;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布图文的相册：按文件夹列出媒体库中的图片，第一格为拍照，最多选9张（GIF不能选），选中的图片放在
 * Bimp.tempSelectBitmap。从朋友圈（startActivityForResult）进入时，确定后打开发布页并把发布结果转交给朋友圈；
 * 从发布页的"+"进入时，确定后直接返回发布页。
 */
public class PublishAlbumActivity extends BaseActivity {

    /**
     * 媒体库中的图片文件夹；PublishGalleryActivity按"topPosition"读取，其imageList第0项是拍照占位
     */
    public static List<ImageBucket> contentList = new ArrayList<ImageBucket>();

    /**
     * 拍照保存的文件夹
     */
    private static final String CAMERA_FOLDER = "jzjzDCIM";
    /**
     * Request code for the camera intent, checked in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;

    private Button btnTitleLeft;
    private Button btnTitleRight;
    private TextView tvTitle;
    private RecyclerView recycleAlbumFolder;
    private GridView gvAlbum;

    private AlbumGridViewAdapter gridAdapter;
    private ImageFolderAdapter2 folderAdapter;
    /**
     * 当前显示的文件夹
     */
    private int topPosition = 0;
    /**
     * 是否从朋友圈进入（由朋友圈startActivityForResult打开）
     */
    private boolean fromFeed;
    /**
     * The camera writes to the file passed as EXTRA_OUTPUT, so the path is kept here for
     * onActivityResult to read.
     */
    private File cameraFile;

    /**
     * PublishGalleryActivity勾选或取消图片后发出的广播：刷新勾选状态和确定按钮
     */
    private BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the toggle states and the count change, so the current grid list is just
            // redrawn.
            gridAdapter.notifyDataSetChanged();
            updateOkButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCallingActivity is non-null only for startActivityForResult launches, so this flag
        // tells the two entry paths apart.
        fromFeed = getCallingActivity() != null;
        setContentView(R.layout.decorate_activity_publish_album);
        // 只收本应用发出的广播（Android 13起须注明）
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(selectReceiver, new IntentFilter("data.broadcast.action"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(selectReceiver, new IntentFilter("data.broadcast.action"));
        }
    }

    @Override
    protected void initView() {
        btnTitleLeft = (Button) findViewById(R.id.btn_title_Left);
        btnTitleRight = (Button) findViewById(R.id.btn_title_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recycleAlbumFolder = (RecyclerView) findViewById(R.id.recycle_album_folder);
        gvAlbum = (GridView) findViewById(R.id.gv_album);
        tvTitle.setText(R.string.publish_friends_album_title);
        btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));

        // Must run before the adapters are built, since both read contentList. It also reassigns
        // the static field to a new list.
        loadBuckets();
        // With no images the grid starts empty. Otherwise it shows the first bucket, which holds
        // the most recently modified image. The cast holds because loadBuckets always creates
        // ArrayList lists.
        ArrayList<ImageItem> firstList = contentList.isEmpty() ? new ArrayList<ImageItem>()
                : (ArrayList<ImageItem>) contentList.get(0).imageList;
        gridAdapter = new AlbumGridViewAdapter(this, firstList, Bimp.tempSelectBitmap);
        gridAdapter.setList(firstList);
        gvAlbum.setAdapter(gridAdapter);

        folderAdapter = new ImageFolderAdapter2(contentList);
        recycleAlbumFolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleAlbumFolder.setAdapter(folderAdapter);
        // Reflects any selection kept from an earlier visit; for example, "(2/9)" if two images
        // were already chosen.
        updateOkButton();
    }

    @Override
    protected void initListener() {
        btnTitleLeft.setOnClickListener(this);
        btnTitleRight.setOnClickListener(this);
        folderAdapter.setOnItemClickListener(new ImageFolderAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<ImageItem> imageList, int position) {
                // topPosition is later passed to the gallery so it opens the folder the grid is
                // showing.
                topPosition = position;
                gridAdapter.setList(imageList);
                gridAdapter.notifyDataSetChanged();
                folderAdapter.setSelectPosition(position);
                folderAdapter.notifyDataSetChanged();
            }
        });
        // 勾选：GIF不能选，超过9张不能再选
        gridAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ToggleButton view, int position, boolean isChecked) {
                ImageItem item = (ImageItem) gridAdapter.getItem(position);
                // The type check runs for both checking and unchecking, so a GIF toggle is always
                // reset to unchecked.
                if ("gif".equalsIgnoreCase(CompressImageUtil.getImageType(item.imagePath))) {
                    view.setChecked(false);
                    ToastUtil.showShortToast(R.string.publish_friends_not_upload_img_type);
                    return;
                }
                // The limit applies only to new items. With 9 selected, checking a tenth is
                // undone, but re-checking an item already in the list passes through.
                if (isChecked && !Bimp.tempSelectBitmap.contains(item) && Bimp.tempSelectBitmap.size() >= 9) {
                    view.setChecked(false);
                    ToastUtil.showShortToast(R.string.publish_friends_image_select_count);
                    return;
                }
                if (isChecked) {
                    // contains prevents adding the same object twice. findItem hands back the
                    // already selected object for a path, so this check still matches after the
                    // album is reloaded.
                    if (!Bimp.tempSelectBitmap.contains(item)) {
                        Bimp.tempSelectBitmap.add(item);
                    }
                } else {
                    Bimp.tempSelectBitmap.remove(item);
                }
                updateOkButton();
            }
        });
        // 点图片：大图浏览当前文件夹，"ID"不算拍照占位
        gridAdapter.setOnImgItemClickListener(new AlbumGridViewAdapter.OnImgItemClickListener() {
            @Override
            public void onImgItemClick(RelativeLayout view, int position) {
                Intent intent = new Intent(PublishAlbumActivity.this, PublishGalleryActivity.class);
                // Grid cells are offset by one from image indexes, so tapping cell 3 opens image 2
                // of the folder.
                intent.putExtra("ID", position - 1);
                intent.putExtra("topPosition", topPosition);
                startActivity(intent);
            }
        });
        // 拍照
        gridAdapter.setOnItemClickListener2(new AlbumGridViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick2(int position) {
                takePicture();
            }
        });
    }

    /**
     * 从媒体库读出全部图片，按所在文件夹分组（新的在前）
     */
    private void loadBuckets() {
        // A new list object replaces the old one rather than clearing it.
        contentList = new ArrayList<ImageBucket>();
        Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
        // Only the path and folder name are read, newest DATE_MODIFIED first. Each bucket
        // therefore lists its images newest first, and the LinkedHashMap keeps buckets in the
        // order of their newest image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows without a path, or whose file no longer exists, are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // getColumnIndex returns -1 for an absent column. In that case, or when the value
                // is null, the parent directory name is used; for example,
                // /sdcard/DCIM/Camera/a.jpg goes to "Camera".
                String name = bucketIndex < 0 ? null : cursor.getString(bucketIndex);
                if (name == null) {
                    name = new File(path).getParentFile().getName();
                }
                // Buckets are keyed by display name alone, so two directories with the same name
                // share one bucket.
                ImageBucket bucket = buckets.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<ImageItem>();
                    buckets.put(name, bucket);
                }
                bucket.imageList.add(findItem(path));
                // count is kept equal to the size of imageList.
                bucket.count++;
            }
            cursor.close();
        }
        contentList.addAll(buckets.values());
    }

    /**
     * 已选中的图片沿用原对象，这样再次进入相册时仍显示为选中
     */
    private ImageItem findItem(String path) {
        // Scans the selection by path for each row read from the cursor. A miss creates a new,
        // unselected item.
        for (ImageItem item : Bimp.tempSelectBitmap) {
            if (path.equals(item.imagePath)) {
                return item;
            }
        }
        ImageItem item = new ImageItem();
        item.imagePath = path;
        return item;
    }

    private void takePicture() {
        // Checked before launching the camera because a returned photo is added without another
        // limit check.
        if (Bimp.tempSelectBitmap.size() >= 9) {
            ToastUtil.showShortToast(R.string.publish_friends_image_select_count);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), CAMERA_FOLDER);
        dir.mkdirs();
        // Naming the file with the current millisecond count keeps successive shots from
        // overwriting each other.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture that actually wrote cameraFile is used. A canceled capture
        // leaves the selection unchanged.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            ImageItem item = new ImageItem();
            item.imagePath = cameraFile.getAbsolutePath();
            // The photo goes straight into the selection, and the screen confirms at once without
            // returning to the grid.
            Bimp.tempSelectBitmap.add(item);
            // 让媒体库收录这张照片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
            confirm();
        }
    }

    /**
     * 确定按钮：显示已选张数，没选时不可点
     */
    private void updateOkButton() {
        // For example, with 3 selected the label is the confirm string followed by "(3/9)".
        btnTitleRight.setText(getString(R.string.publish_friends_confirm) + "(" + Bimp.tempSelectBitmap.size() + "/9)");
        if (Bimp.tempSelectBitmap.size() > 0) {
            // Clickability mirrors the count. onClick also re-checks the count before confirming.
            btnTitleRight.setClickable(true);
            btnTitleRight.setTextColor(Color.WHITE);
        } else {
            btnTitleRight.setClickable(false);
            btnTitleRight.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }

    private void confirm() {
        if (fromFeed) {
            Intent intent = new Intent(this, PublishImageContentActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller on to the publish page,
            // so the publish page's setResult reaches the feed after this screen finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_Left:
                // Routing the title button through onBackPressed makes both back paths follow the
                // same clearing rule.
                onBackPressed();
                break;
            case R.id.btn_title_right:
                if (Bimp.tempSelectBitmap.size() > 0) {
                    confirm();
                }
                break;
        }
    }

    /**
     * 从朋友圈进入后取消：放弃这次的选择
     */
    @Override
    public void onBackPressed() {
        if (fromFeed) {
            Bimp.tempSelectBitmap.clear();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(selectReceiver);
        super.onDestroy();
    }
}
