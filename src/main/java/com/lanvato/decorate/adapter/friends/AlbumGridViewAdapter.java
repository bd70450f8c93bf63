/*
 * Feeds a photo-picking grid in which the cell at position 0 is always the camera entry and every
 * later cell shows one ImageItem with a selection toggle. setList puts a "-1" placeholder at the
 * head of the list so that positions line up with that camera cell. Thumbnails for png and jpeg
 * paths load through Universal Image Loader, while other types go through Fresco with resizing.
 * Taps are passed to three optional listeners: the camera cell goes to OnItemClickListener2, a
 * toggle to OnItemClickListener, and a photo cell to OnImgItemClickListener. The toggle's checked
 * state mirrors whether the item is in selectedDataList.
 */
package com.lanvato.decorate.adapter.friends;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanvato.decorate.R;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.publishimgutil.BitmapCache;
import com.lanvato.decorate.utils.publishimgutil.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AlbumGridViewAdapter extends BaseAdapter{
    private Context mContext;
    private ArrayList<ImageItem> dataList;
    private ArrayList<ImageItem> selectedDataList;
    private BitmapCache cache;
    private DisplayMetrics dm;
	int po;

    /**
     * The context is cast to Activity to read display metrics, so any other Context fails here
     * with a ClassCastException.
     */
    public AlbumGridViewAdapter(Context c, ArrayList<ImageItem> dataList,ArrayList<ImageItem> selectedDataList) {
        mContext = c;
        cache = new BitmapCache();
        this.dataList=dataList;
        this.selectedDataList=selectedDataList;
        dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * The placeholder goes into the caller's own list object, because dataList refers to it. For
     * example, [a, b] becomes ["-1", a, b] and getCount returns 3; passing that same list again
     * adds nothing more, and an empty list ends up holding just the placeholder.
     */
    public void setList(ArrayList<ImageItem> list){
        dataList=list;
        // make sure the camera placeholder sits at the first position
        if(list.isEmpty() || !"-1".equals(list.get(0).imagePath)){
            ImageItem item =new ImageItem();
            item.imagePath = "-1";
            dataList.add(0,item);
        }
    }

    /**
     * Stored by reference, so adds and removals the caller makes later show up in the toggle
     * states on the next getView.
     */
    public void setSelectedList(ArrayList<ImageItem> list){
        this.selectedDataList=list;
    }

    /**
     * Includes the camera cell, since it counts every entry.
     */
    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_camera_select_imageview, parent, false);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.image_view);
            holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            holder.rlToggle = (RelativeLayout) convertView.findViewById(R.id.rl_toggle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		// A recycled cell may still have an ImageLoader load pending for its previous photo; it
		// is cancelled so it cannot paint over what this position shows.
		ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
		// Position 0 is drawn as the camera cell whatever item sits there in dataList.
		if(position == 0) {
			holder.rlToggle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener2 != null) {
						mOnItemClickListener2.onItemClick2(position);
					}
				}
			});
			holder.imageView.setImageResource(R.drawable.decorate_publish_camera);
			// The toggle is unchecked, hidden and stripped of its listener so that a recycled
			// photo cell cannot show a selection state or fire toggle clicks here.
			holder.toggleButton.setChecked(false);
			holder.toggleButton.setVisibility(View.GONE);
			holder.toggleButton.setOnClickListener(null);
		}else {
			String path;
			// A position past the end of the list gets the "camera_default" path and so the
			// no-pictures drawable.
			if (dataList != null && dataList.size() > position)
				path = dataList.get(position).imagePath;
			else
				path = "camera_default";
			if (path.contains("camera_default")) {
				holder.imageView.setImageResource(R.drawable.decorate_publish_camera_no_pictures);
			} else {
				ImageItem item = dataList.get(position);
				// The imageView is tagged with the path that this cell is currently meant to show.
				holder.imageView.setTag(item.imagePath);

				String imageType = CompressImageUtil.getImageType(path);
				if(imageType.equalsIgnoreCase("png") || imageType.equalsIgnoreCase("jpeg")){
					ImageLoader.getInstance().displayImage("file://"+item.imagePath,holder.imageView);
				}else {
					// The thumbnail is decoded at a 70dp square and auto-rotated; passing the old
					// controller lets Fresco reuse it when the cell is recycled.
					ImageRequest request = ImageRequestBuilder
							.newBuilderWithSource(Uri.parse("file://" + item.imagePath))
							.setResizeOptions(new ResizeOptions(UIUtil.dp2px(70), UIUtil.dp2px(70)))
							.setImageType(ImageRequest.ImageType.SMALL)
							.setAutoRotateEnabled(true)
							.build();
					DraweeController controller = Fresco.newDraweeControllerBuilder()
							.setImageRequest(request)
							.setOldController(holder.imageView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>()).build();
					holder.imageView.setController(controller);
				}
			}
			// The toggle is shown again because a recycled camera cell left it hidden.
			holder.toggleButton.setVisibility(View.VISIBLE);
			// Positions are kept in tags so that the single-class listeners below can work out
			// which cell was tapped.
			holder.toggleButton.setTag(position);
			holder.rlToggle.setTag(position);
			holder.imageView.setColorFilter(parent.getContext().getResources().getColor(R.color.transparent1),PorterDuff.Mode.OVERLAY);
			// Both listeners are set on every bind, replacing the camera-cell listener that a
			// recycled row may still carry.
			holder.toggleButton.setOnClickListener(new ToggleClickListener());
			holder.rlToggle.setOnClickListener(new RlImgClickListener());
			// contains compares with ImageItem's equals, so the result depends on how ImageItem
			// defines equality.
			if (selectedDataList.contains(dataList.get(position))) {
				holder.toggleButton.setChecked(true);
            } else {
				holder.toggleButton.setChecked(false);
            }
		}
        return convertView;
    }

    private class ToggleClickListener implements View.OnClickListener{

        /**
         * ToggleButton flips its own state before calling this listener, so isChecked already
         * reports the new state the user chose.
         */
        public void onClick(View view) {
            if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton)view;
                int position = (Integer)toggleButton.getTag();
                // The call is skipped when no listener is set or when the tagged position is no
                // longer inside dataList.
                if (dataList != null && mOnItemClickListener != null && position < dataList.size()) {
                    mOnItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked());
                }
            }

        }
    }

    private class RlImgClickListener implements View.OnClickListener{

        /**
         * Handles taps on the photo cell's container and reports the tagged position, subject to
         * the same null and bounds checks as the toggle.
         */
        public void onClick(View view) {
            if (view instanceof RelativeLayout) {
                RelativeLayout rl = (RelativeLayout)view;
                int i = (Integer)rl.getTag();
                if (dataList != null && onImgItemClickListener != null && i < dataList.size()) {
                    onImgItemClickListener.onImgItemClick(rl, i);
                }
            }

        }
    }
	private class ViewHolder {
		private SimpleDraweeView imageView;
		private ToggleButton toggleButton;
		private RelativeLayout rlToggle;

	}

    /**
     * Each of these listeners stays null until its setter is called, and taps of that kind are
     * ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    private OnItemClickListener2 mOnItemClickListener2;

    private OnImgItemClickListener onImgItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
	public void setOnItemClickListener2(OnItemClickListener2 l) {
		mOnItemClickListener2 = l;
	}
    public void setOnImgItemClickListener(OnImgItemClickListener l) {
        onImgItemClickListener = l;
    }

    /**
     * position counts the camera cell, so the first photo is reported as 1.
     */
    public interface OnItemClickListener {
        public void onItemClick(ToggleButton view, int position, boolean isChecked);
    }
	public interface OnItemClickListener2 {
		public void onItemClick2(int position);
	}
    public interface OnImgItemClickListener {
        public void onImgItemClick(RelativeLayout view, int position);
    }
}
