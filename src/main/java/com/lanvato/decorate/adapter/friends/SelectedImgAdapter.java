/*
 * Shows the images held in the shared static list Bimp.tempSelectBitmap as grid cells, plus a
 * trailing add-picture cell while fewer than nine are chosen. getView decides per position: the
 * cell whose index equals the list size becomes the add-picture cell. Every other cell loads its
 * file thumbnail, shows a description toggle whose icon says whether the image has a description,
 * and wires its clicks. Image taps go to OnItemClickListener and toggle taps to
 * OnToggleItemClickListener, both with the position and the toggle view. update starts a thread
 * that posts to handler, which calls notifyDataSetChanged on the thread that built the adapter.
 */
package com.lanvato.decorate.adapter.friends;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanvato.decorate.R;
import com.lanvato.decorate.utils.CompressImageUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectedImgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private OnToggleItemClickListener onToggleItemClickListener;
    private OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;


    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    private boolean shape;

    /**
     * Keeps only an inflater; the cells read their data from Bimp.tempSelectBitmap rather than
     * from the adapter.
     */
    public SelectedImgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Refreshes through handler rather than directly, so it may be called from any thread.
     */
    public void update() {
        loading();
    }

    /**
     * One extra cell follows the images until the limit: 3 images give 4 cells, the last being the
     * add-picture cell, while 9 images give exactly 9 and no extra cell.
     */
    public int getCount() {
        if (Bimp.tempSelectBitmap.size() == 9) {
            return 9;
        }
        return (Bimp.tempSelectBitmap.size() + 1);
    }

    /**
     * Cells look up their data in Bimp.tempSelectBitmap by position, so no item or id is exposed
     * here.
     */
    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Item设置
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_publish_selected_grida,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) convertView
                    .findViewById(R.id.iv_selected_image);
            holder.tbImgDesc = (ImageView) convertView.findViewById(R.id.tb_img_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageView tbImgDesc = holder.tbImgDesc;
        // Reachable only while fewer than nine images are chosen, since only then does getCount
        // add the extra cell.
        if (position == Bimp.tempSelectBitmap.size()) {
            handlerLastPosition(position, parent, holder, tbImgDesc);
        } else {
            final String path = Bimp.tempSelectBitmap.get(position).getImagePath();
            String type = CompressImageUtil.getImageType(path);
            // PNG and JPEG files go through Universal Image Loader; any other type goes through
            // Fresco with a 70dp square ResizeOptions, so it is decoded near cell size.
            if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpeg")) {
                ImageLoader.getInstance().displayImage("file://" + path, holder.image);
            } else {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + Bimp.tempSelectBitmap.get(position).getImagePath()))
                        .setResizeOptions(new ResizeOptions(UIUtil.dp2px(70), UIUtil.dp2px(70))).build();
                // Passing the old controller lets Fresco reuse it when the cell is recycled.
                PipelineDraweeController controller = (PipelineDraweeController) (Fresco.newDraweeControllerBuilder()
                        .setOldController(holder.image.getController())).setImageRequest(request).build();
                holder.image.setController(controller);
            }
            // Made visible again because a recycled add-picture cell has the toggle hidden.
            holder.tbImgDesc.setVisibility(View.VISIBLE);
            setDescState(position, holder);
            setViewListener(position, holder, tbImgDesc);
        }

        return convertView;
    }

    /**
     * The add-picture cell reports its position, equal to the number of chosen images, to
     * onItemClickListener, so the listener tells it apart from image cells by that position.
     */
    private void handlerLastPosition(final int position, ViewGroup parent, ViewHolder holder, final ImageView tbImgDesc) {
        holder.image.setImageBitmap(BitmapFactory.decodeResource(
                parent.getResources(), R.drawable.decorate_publish_addpic));
        if (position == 9) {
            holder.image.setVisibility(View.GONE);
        }
        holder.tbImgDesc.setVisibility(View.GONE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tbImgDesc);
                }
            }
        });
    }

    /**
     * Listeners are set on every bind so a recycled cell reports its current position; the toggle
     * view is passed along with it.
     */
    private void setViewListener(final int position, ViewHolder holder, final ImageView tbImgDesc) {
        holder.tbImgDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToggleItemClickListener != null) {
                    onToggleItemClickListener.onToggleItemClick(position, tbImgDesc);
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tbImgDesc);
                }
            }
        });
    }

    /**
     * A null description fails the second test, since equals on an empty string returns false for
     * null; both null and empty show the normal icon.
     */
    private void setDescState(int position, ViewHolder holder) {
        if (!"".equals(Bimp.tempSelectBitmap.get(position).getImageDesc()) && Bimp.tempSelectBitmap.get(position).getImageDesc() != null) {
            holder.tbImgDesc.setImageResource(R.drawable.decorate_publish_img_add_desc_checked);
        } else {
            holder.tbImgDesc.setImageResource(R.drawable.decorate_publish_img_add_desc_normal);
        }
    }

    public class ViewHolder {
        private SimpleDraweeView image;
        private ImageView tbImgDesc;

    }

    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that constructed the
     * adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 triggers a refresh; other codes are ignored.
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The thread does nothing but post the message, so the refresh runs later on handler's thread
     * rather than inside the caller.
     */
    public void loading() {
        new Thread(new Runnable() {
            public void run() {

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

            }
        }).start();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView tbImgDesc);
    }

    public void setOnToggleItemClickListener(OnToggleItemClickListener onToggleItemClickListener) {
        this.onToggleItemClickListener = onToggleItemClickListener;
    }

    public interface OnToggleItemClickListener {
        void onToggleItemClick(int position, ImageView tbImgDesc);
    }
}
