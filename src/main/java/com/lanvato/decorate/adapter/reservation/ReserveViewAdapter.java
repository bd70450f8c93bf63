/*
 * Displays a list of image URLs in Fresco drawee views and reports which image was tapped. setData
 * stores the URL list, and each bind parses one URL into a Uri for the drawee to load. A tap
 * passes the position and the full list to the listener.
 */
package com.lanvato.decorate.adapter.reservation;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;

import java.util.List;

public class ReserveViewAdapter extends RecyclerView.Adapter<ReserveViewAdapter.ReserveViewHolder> {

    private Context context;

    private OnItemClickListener mListener;

    private List<String> imageUrls;

    public ReserveViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores only the reference and does not notify, so the caller must call notifyDataSetChanged
     * after replacing the list. It must also run before the first layout, because getItemCount
     * reads the list directly.
     */
    public void setData(List<String> p) {
        imageUrls = p;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public ReserveViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reserve_details, viewGroup, false);
        ReserveViewHolder vh = new ReserveViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ReserveViewHolder holder, final int position) {
        holder.imageView.setImageURI(Uri.parse(imageUrls.get(position)));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, imageUrls);
                }
            }
        });
    }

    public class ReserveViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public ReserveViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.recycle_item_img);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * imageUrls receives the adapter's List<String> typed as Object, so listeners cast it
         * back.
         */
        void onItemClick(int position, Object imageUrls);
    }
}
