/*
 * Shows one shared post followed by its comments: row 0 is a header built from the post (detail),
 * and each later row shows comment position-1 from commentList. Callers hand in the post through
 * setDetail and the comments through setData; both also set the reference time that every relative
 * timestamp is measured from. Each getView call rebinds through setHeader or setData, which store
 * the looked-up views in shared fields. Tapping the like icon calls FriendsApi.addLike, and the
 * response updates the liker list, count, icon and detail in place. A comment's delete icon asks
 * for confirmation, calls FriendsApi.delComment and removes that entry on success.
 */
package com.lanvato.decorate.adapter.friends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.bean.friends.AddZanBean;
import com.lanvato.decorate.bean.friends.CommentListBean;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.bean.personal.TokenBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.FullyLinearLayoutManager;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.FileUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendCommentAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    SimpleDraweeView imgFriendCommentHead;
    TextView tvFriendCommentName;
    TextView tvFriendCommentTime;
    ImageView imgFriendCommentDel;
    TextView tvFriendCommentComment;
    /**
     * Comment most recently picked by getView; setData reads its values through this field rather
     * than through its parameter.
     */
    private CommentListBean.DataEntity.PageInfoEntity.ResultListEntity commentBean;
    /**
     * Post shown in the header; the addLike callback changes its like count and liked flag so a
     * later rebind shows the same state.
     */
    private FriendListBean.DataEntity.PageInfoEntity.ResultListEntity detail;
    private List<CommentListBean.DataEntity.PageInfoEntity.ResultListEntity> commentList = new ArrayList<>();
    /**
     * Likers taken from detail in setHeader and edited in place by the addLike callback before
     * being pushed into zanPersonAdapter.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> zanImgList = new ArrayList<>();
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> imagePathList = new ArrayList<>();
    SimpleDraweeView imgFriendDetailHead;
    TextView tvFriendDetailName;
    TextView tvFriendDetailAddtime;
    TextView tvFriendDetailStage;
    TextView tvFriendDetailType;
    TextView tvFriendDetailDesc;
    RecyclerView recycleFriendDetailPic;
    TextView tvFriendDetailAddress;
    ImageView imgFriendDetailZan;
    TextView tvFriendDetailZanCount;
    RecyclerView recycleFriendDetailZanperson;
    LinearLayout liFriendDetailZan;
    TextView tvFriendDetailComment;

    private FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity zanBean;
    private ZanMemberPersonAdapter zanPersonAdapter;
    private FriendDetailPicAdapter friendPicAdapter;

    /**
     * Reference time passed to TimeUtil for both the header's publish time and each comment's
     * time.
     */
    private long now;
    private String name;
    private double latitude;
    private double longitude;
    /**
     * The two view types must stay 0 and 1, because ListView needs types in the range 0 to
     * getViewTypeCount() - 1.
     */
    final int TYPE_HEADER = 0;
    final int TYPE_OTHER = 1;
    private String imgUrl = "";
    /**
     * Replaced in setHeader by detail.getShareConstructionId(); this is the id the like button
     * sends.
     */
    private int articleId = 1;

    /**
     * Progress dialog open while a delete request runs; it is set to null after dismissal so the
     * error and finish paths dismiss it at most once.
     */
    private AlertDialog proDialog;

    public FriendCommentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and does not call notifyDataSetChanged, so
     * the caller must do that.
     */
    public void setData(List<CommentListBean.DataEntity.PageInfoEntity.ResultListEntity> data, long nowTime) {
        commentList = data;
        now = nowTime;
    }

    public void setDetail(FriendListBean.DataEntity.PageInfoEntity.ResultListEntity detail, long nowTime) {
        this.detail = detail;
        now = nowTime;
    }


    /**
     * Swaps the list reference only; delComment calls notifyDataSetChanged itself right after
     * this.
     */
    public void refresh(List<CommentListBean.DataEntity.PageInfoEntity.ResultListEntity> data) {
        commentList = data;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_OTHER;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // One extra row for the header: 3 comments give 4 rows, an empty list gives 1 (header
        // only), and a null list gives 0, so the header is hidden too.
        return commentList == null ? 0 : commentList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header and returns null; position 3 maps to commentList index 2.
        return position > 0 ? commentList.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // ListView only hands back a recycled view of the same type, so the else branch can rebind
        // that view with the matching layout's ids.
        if (convertView == null) {
            switch (viewType) {
                case TYPE_HEADER:
                    convertView = mInflater.inflate(R.layout.decorate_activity_friendsdetai_header, null);
                    setHeader(convertView, detail);
                    break;
                case TYPE_OTHER:
                    convertView = mInflater.inflate(R.layout.item_friend_comment, null);
                    // Subtracting 1 skips the header row, so comment index 0 sits at list position
                    // 1.
                    commentBean = commentList.get(position - 1);
                    setData(convertView, commentBean, position - 1);
                    break;
            }
        } else {
            switch (viewType) {
                case TYPE_HEADER:
                    setHeader(convertView, detail);
                    break;
                case TYPE_OTHER:
                    commentBean = commentList.get(position - 1);
                    setData(convertView, commentBean, position - 1);
                    break;
            }

        }
        return convertView;
    }

    /**
     * Looks up the header views on every call and stores them in fields, so the addLike callback
     * updates whichever header view was bound last.
     */
    private void setHeader(View convertView, final FriendListBean.DataEntity.PageInfoEntity.ResultListEntity detail) {
        imgFriendDetailHead = (SimpleDraweeView) convertView.findViewById(R.id.img_friend_detail_head);
        tvFriendDetailName = (TextView) convertView.findViewById(R.id.tv_friend_detail_name);
        tvFriendDetailAddtime = (TextView) convertView.findViewById(R.id.tv_friend_detail_addtime);
        tvFriendDetailStage = (TextView) convertView.findViewById(R.id.tv_friend_detail_stage);
        tvFriendDetailType = (TextView) convertView.findViewById(R.id.tv_friend_detail_type);
        tvFriendDetailDesc = (TextView) convertView.findViewById(R.id.tv_friend_detail_desc);
        recycleFriendDetailPic = (RecyclerView) convertView.findViewById(R.id.recycle_friend_detail_pic);
        tvFriendDetailAddress = (TextView) convertView.findViewById(R.id.tv_friend_detail_address);
        imgFriendDetailZan = (ImageView) convertView.findViewById(R.id.img_friend_detail_zan);
        tvFriendDetailZanCount = (TextView) convertView.findViewById(R.id.tv_friend_detail_zan_count);
        recycleFriendDetailZanperson = (RecyclerView) convertView.findViewById(R.id.recycle_friend_detail_zanperson);
        liFriendDetailZan = (LinearLayout) convertView.findViewById(R.id.li_friend_detail_zan);
        tvFriendDetailComment = (TextView) convertView.findViewById(R.id.tv_friend_detail_comment);

        recycleFriendDetailPic.setLayoutManager(new FullyLinearLayoutManager(mContext));
        recycleFriendDetailZanperson.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        articleId = detail.getShareConstructionId();
        zanImgList = detail.getLikeUserImageList();
        imagePathList = detail.getImagePathList();
        zanPersonAdapter = new ZanMemberPersonAdapter(mContext);

        imgFriendDetailHead.setImageURI(Uri.parse(detail.getHeadImagePath()));
        // An empty username leaves the name view's current text unchanged.
        if (!detail.getUsername().equals("")) {
            tvFriendDetailName.setText(detail.getUsername());
        }
        latitude = detail.getCommunityLatitude();
        longitude = detail.getCommunityLongitude();
        name = detail.getCommunityName();
        tvFriendDetailAddtime.setText(TimeUtil.getATimeAgeVisible(now, detail.getPublishTimeLong()));
        tvFriendDetailStage.setText(detail.getStageName());
        tvFriendDetailType.setText("#" + detail.getHouseTypeName());
        //设置html
        CharSequence charSequence = Html.fromHtml("<img src='" + R.drawable.decorate_friend_quote_icon + "'/>", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img source is the drawable resource id written into the tag above as a
                // decimal string, so parsing it gives the id back; the drawable needs bounds or
                // the span has no size.
                int id = Integer.parseInt(source);
                Drawable drawable = mContext.getResources().getDrawable(id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null);
        tvFriendDetailDesc.setText(charSequence);
        // The quote icon comes first and the post text is appended after it in the same view.
        tvFriendDetailDesc.append(detail.getShareContent());
        tvFriendDetailAddress.setText(detail.getCommunityName());
        // Above 999 the count reads "999+" and no likers are added to the adapter; from 1 to 999
        // the exact number shows and the likers load; at 0 the liker row is hidden.
        if (detail.getLikeCount() > 999) {
            tvFriendDetailZanCount.setText("999+");
        } else if (detail.getLikeCount() > 0) {
            zanPersonAdapter.addMember(zanImgList);
            tvFriendDetailZanCount.setText(detail.getLikeCount() + "");
        } else {
            tvFriendDetailZanCount.setText("0");
            recycleFriendDetailZanperson.setVisibility(View.GONE);
        }
        recycleFriendDetailZanperson.setAdapter(zanPersonAdapter);
        if (detail.getLiked() == 1) {
            imgFriendDetailZan.setImageResource(R.drawable.decorate_friend_zan_pressed);
        }

        // The first image's path is kept in imgUrl, and the picture list is shown and given an
        // adapter only when the post has images.
        if (detail.getImagePathList().size() != 0) {
            imgUrl = detail.getImagePathList().get(0).getImagePath();
            recycleFriendDetailPic.setVisibility(View.VISIBLE);
            friendPicAdapter = new FriendDetailPicAdapter(mContext,imagePathList);
            recycleFriendDetailPic.setAdapter(friendPicAdapter);
        }

        tvFriendDetailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map on the community's coordinates, with tag 1, an empty address and
                // the community name as the label.
                Intent guide = new Intent(mContext, MapActivity.class);
                guide.putExtra("tag", 1);
                guide.putExtra("latitude", latitude);
                guide.putExtra("longitude", longitude);
                guide.putExtra("address", "");
                guide.putExtra("show_name", name);
                mContext.startActivity(guide);
            }
        });

        imgFriendDetailZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addLike runs only when JudgeIsLogin.islogin returns true for this context.
                if (JudgeIsLogin.islogin(mContext, 12)) {
                    addLike(articleId);
                }
            }
        });

    }

    /**
     * position is the index in commentList, not the list row; it is handed to the delete listener
     * so the right entry is removed.
     */
    private void setData(View convertView, CommentListBean.DataEntity.PageInfoEntity.ResultListEntity commentBean, int position) {
        imgFriendCommentHead = (SimpleDraweeView) convertView.findViewById(R.id.img_friend_comment_head);
        tvFriendCommentName = (TextView) convertView.findViewById(R.id.tv_friend_comment_name);
        tvFriendCommentTime = (TextView) convertView.findViewById(R.id.tv_friend_comment_time);
        tvFriendCommentComment = (TextView) convertView.findViewById(R.id.tv_friend_comment_comment);
        imgFriendCommentDel = (ImageView) convertView.findViewById(R.id.img_friend_comment_del);
        imgFriendCommentHead.setImageURI(Uri.parse(this.commentBean.getCommentUserImagePath()));
        tvFriendCommentName.setText(this.commentBean.getCommentUserName());
        // The delete icon is shown only when deleteAble is nonzero, and hidden again on recycled
        // rows when it is 0.
        if (this.commentBean.getDeleteAble() == 0) {
            imgFriendCommentDel.setVisibility(View.GONE);
        } else {
            imgFriendCommentDel.setVisibility(View.VISIBLE);
        }
        // A positive parentId marks a reply, so the parent user's name is put in front of the
        // content.
        if (this.commentBean.getParentId() > 0) {
            tvFriendCommentComment.setText("回复@" + commentBean.getParentUserName() + ":" + this.commentBean.getCommentContent());
        } else {
            tvFriendCommentComment.setText(this.commentBean.getCommentContent());
        }
        tvFriendCommentTime.setText(TimeUtil.getATimeAgeVisible(now, commentBean.getCommentTimeLong()));
        addClickListener(this.commentBean.getShareCommentId(), position);
    }

    /**
     * Sends a like for the post and applies the result only when rs is 1. An isDelete value of "1"
     * removes the current user's like and "0" adds one. The pre-task and error callbacks do
     * nothing.
     */
    private void addLike(int articleId) {
        FriendsApi.addLike(articleId, new OnHttpTaskListener<AddZanBean>() {
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(AddZanBean bean) {
                if (bean.getData().getRs() == 1) {
                    if (bean.getData().getIsDelete().equals("1")) {
                        if (zanImgList != null) {
                            // With more than one liker, every entry whose businessId matches the
                            // stored userId is removed; Integer.parseInt throws
                            // NumberFormatException on a non-numeric id. With one liker or none,
                            // the list is cleared and the row hidden.
                            if (zanImgList.size() > 1) {
                                Iterator<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> it = zanImgList.iterator();
                                while (it.hasNext()) {
                                    zanBean = it.next();
                                    if (Integer.parseInt(zanBean.getBusinessId()) == SharePrefUtil.getInt("userId")) {
                                        it.remove();
                                    }
                                }
                                zanPersonAdapter.addMember(zanImgList);
                                zanPersonAdapter.notifyDataSetChanged();
                            } else {
                                zanImgList.clear();
                                recycleFriendDetailZanperson.setVisibility(View.GONE);
                            }
                            // The displayed count and detail's count are both decremented and the
                            // liked flag cleared, so a later rebind of the header shows the same.
                            tvFriendDetailZanCount.setText((detail.getLikeCount() - 1) + "");
                            imgFriendDetailZan.setImageResource(R.drawable.decorate_friend_zan_normal);
                            detail.setLikeCount(detail.getLikeCount() - 1);
                            detail.setLiked(0);
                        }

                    } else if (bean.getData().getIsDelete().equals("0")) {
                        // A null liker list is replaced so the new entry can be added at index 0.
                        if (zanImgList == null) {
                            zanImgList = new ArrayList<>();
                        }
                        recycleFriendDetailZanperson.setVisibility(View.VISIBLE);
                        // Each nested entity is a non-static inner class, so every enclosing
                        // object has to be created in turn to build a liker entry.
                        zanBean = new FriendListBean().new DataEntity().new PageInfoEntity().new ResultListEntity().new LikeUserListEntity();
                        zanBean.setBusinessId(SharePrefUtil.getInt("userId") + "");
                        // Uses the stored head image path when it is non-empty; otherwise the
                        // default drawable is converted by FileUtil.drawableToByte and that string
                        // is used as the path.
                        if (!SharePrefUtil.getString("headImagePath").equals("")) {
                            zanBean.setPath(SharePrefUtil.getString("headImagePath"));
                        } else {
                           String imgPath = FileUtil.drawableToByte(mContext.getResources().getDrawable(R.drawable.decorate_default_img));
                            zanBean.setPath(imgPath);
                        }
                        // Inserting at index 0 puts the current user first in the liker row.
                        zanImgList.add(0, zanBean);
                        zanPersonAdapter.addMember(zanImgList);
                        zanPersonAdapter.notifyDataSetChanged();
                        // For example, a count of 4 shows 5, detail is set to 5 and marked liked,
                        // and the icon switches to pressed.
                        tvFriendDetailZanCount.setText((detail.getLikeCount() + 1) + "");
                        detail.setLikeCount(detail.getLikeCount() + 1);
                        detail.setLiked(1);
                        imgFriendDetailZan.setImageResource(R.drawable.decorate_friend_zan_pressed);
                    }
                }
            }
        });
    }

    /**
     * Called on each bind, so a recycled row's delete icon gets a new listener that captures this
     * row's comment id and index.
     */
    private void addClickListener(final int shareCommentId, final int postion) {
        imgFriendCommentDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialogWithTitleIcon(mContext, R.string.publish_friends_item_comment_del, R.string.publish_friends_image_confirm_dig_del, R.string.publish_friends_image_confirm_dig_back, R.drawable.decorate_delete_dialog_icon, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        delComment(shareCommentId, postion);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Shows a rotating progress dialog while the request runs and dismisses it on error or finish.
     * Only when rs is 1 does it show a toast, remove the entry at the captured index and notify
     * the list. For example, deleting index 0 of 3 comments drops the row count from 4 to 3.
     */
    private void delComment(int shareCommentId, final int postion) {
        FriendsApi.delComment(shareCommentId, new OnHttpTaskListener<TokenBean>() {
            @Override
            public void onPreTask() {
                proDialog = DialogUtils.showRotateDialog(mContext, R.string.loading);
            }

            @Override
            public void onTaskError() {
                if (null != proDialog) {
                    proDialog.dismiss();
                    proDialog = null;
                }
            }

            @Override
            public void onFinishTask(TokenBean bean) {
                if (null != proDialog) {
                    proDialog.dismiss();
                    proDialog = null;
                }
                if (bean.getData().getRs() == 1) {
                    ToastUtil.showShortToast("删除成功~");
                    commentList.remove(postion);
                    refresh(commentList);
                    notifyDataSetChanged();
                }
            }
        });
    }

}
