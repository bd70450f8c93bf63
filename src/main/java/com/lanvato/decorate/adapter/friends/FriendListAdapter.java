/*
 * Fills each row of a forum post list from a list of post entities: the author, the publish time
 * relative to a reference time, stage, house type, a quoted description, the community, like and
 * comment counts, a large picture with a sideways thumbnail strip, and a strip of liker avatars.
 * getView binds a row through a cached Holder, then setClickListener wires that row's buttons to
 * the bound entity. Liking and deleting go through FriendsApi calls. Their callbacks either update
 * the entity and the row's views in place or remove the post and refresh the list. The post list
 * and the reference time are shared by all rows and are set through setData or setList, and
 * neither of those refreshes the view.
 */
package com.lanvato.decorate.adapter.friends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.friends.FriendsDetailActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.bean.friends.AddZanBean;
import com.lanvato.decorate.bean.friends.DelArticleBean;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.social.ShareHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 朋友论坛列表适配器
 */
public class FriendListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced whole by setData or setList, and delArticle removes entries from this same list
     * object, so the caller's list shrinks with it.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> friendList = new ArrayList<>();//圈子列表
    private LayoutInflater mInflater;
    /**
     * Holds the image list of the row bound most recently; each getView call overwrites it, so it
     * only means something inside that call.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> imagePathList;
    private AlertDialog proDialog;
    /**
     * Scratch reference used by addLike, both while scanning the likers and for the new entry it
     * builds.
     */
    private FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity zanBean;
    /**
     * Reference time given to TimeUtil with each post's publish time to make the relative time
     * text, and passed on to the detail screen and the large picture listener.
     */
    long now;

    public FriendListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Sets both the posts and the reference time; the caller must call notifyDataSetChanged
     * afterwards, since nothing here does.
     */
    public void setData(List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> fdetails, long now) {
        this.friendList = fdetails;
        this.now = now;
    }

    /**
     * Swaps the posts but keeps the earlier reference time; delArticle uses it and then calls
     * notifyDataSetChanged itself.
     */
    public void setList(List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> fdetails) {
        this.friendList = fdetails;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return friendList == null ? 0 : friendList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list directly, so it expects a non-null list and a
        // position below getCount.
        return friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after a delete each later row takes a new id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The layout is inflated once per recycled view, and its child views are cached in a
        // Holder stored as the view's tag. Later binds read the Holder back, so every view state
        // below must be set again on every bind, or the previous row's state stays.
        Holder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_friend_new, null);
            holder = new Holder();
            holder.imgFriendHead = (SimpleDraweeView) convertView.findViewById(R.id.img_friend_head);
            holder.tvFriendName = (TextView) convertView.findViewById(R.id.tv_friend_name);
            holder.tvFriendAddtime = (TextView) convertView.findViewById(R.id.tv_friend_addtime);
            holder.tvFriendStage = (TextView) convertView.findViewById(R.id.tv_friend_stage);
            holder.tvFriendType = (TextView) convertView.findViewById(R.id.tv_friend_type);
            holder.tvFriendDesc = (TextView) convertView.findViewById(R.id.tv_friend_desc);
            holder.linFriendPic = (LinearLayout) convertView.findViewById(R.id.lin_friend_pic);
            holder.imgFriendBigpic = (SimpleDraweeView) convertView.findViewById(R.id.img_friend_bigpic);
            holder.recycleFriendPic = (RecyclerView) convertView.findViewById(R.id.recycle_friend_pic);
            holder.tvFriendAddress = (TextView) convertView.findViewById(R.id.tv_friend_address);
            holder.recycleFriendZanperson = (RecyclerView) convertView.findViewById(R.id.recycle_friend_zanperson);
            holder.tvFriendZanCount = (TextView) convertView.findViewById(R.id.tv_friend_zan_count);
            holder.tvFriendCommentCount = (TextView) convertView.findViewById(R.id.tv_friend_comment_count);
            holder.imgFriendZan = (ImageView) convertView.findViewById(R.id.img_friend_zan);
            holder.imgFriendComment = (ImageView) convertView.findViewById(R.id.img_friend_comment);
            holder.imgFriendZanpost = (ImageView) convertView.findViewById(R.id.img_friend_likecount_postion);
            holder.imgFriendShare = (ImageView) convertView.findViewById(R.id.img_friend_share);
            holder.imgFriendDelete = (ImageView) convertView.findViewById(R.id.img_friend_delete);
            holder.zanView = convertView.findViewById(R.id.li_friend_zan);
            // Both strips scroll sideways; their layout managers are set only here because the
            // recycled Holder keeps them.
            holder.recycleFriendPic.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));//列表
            holder.recycleFriendZanperson.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean = friendList.get(position);
        imagePathList = friendList.get(position).getImagePathList();
        // An empty head path shows the default image and an empty name no name, so a recycled view
        // keeps nothing of its previous row.
        if (!resultBean.getHeadImagePath().equals("")) {
            holder.imgFriendHead.setImageURI(Uri.parse(resultBean.getHeadImagePath()));
        } else {
            holder.imgFriendHead.setImageResource(R.drawable.decorate_default_img);
        }
        if (!resultBean.getUsername().equals("")) {
            holder.tvFriendName.setText(resultBean.getUsername());
        } else {
            holder.tvFriendName.setText("");
        }
        // Every row is measured against the same reference time from setData rather than the
        // current clock, so all ages in one list refer to one moment.
        holder.tvFriendAddtime.setText(TimeUtil.getATimeAgeVisible(now, resultBean.getPublishTimeLong()));
        holder.tvFriendStage.setText(resultBean.getStageName());
        holder.tvFriendType.setText("#" + resultBean.getHouseTypeName());
        // The quote icon is embedded as an html img whose src is the drawable id written as
        // decimal text, and imageGetter parses that text back into the id. The share text is
        // appended after a space, so the icon always leads the description.
        Spanned temShareContent = Html.fromHtml("<img src='" + R.drawable.decorate_friend_quote_icon + "'/>", imageGetter, null);
        holder.tvFriendDesc.setText(temShareContent);
        holder.tvFriendDesc.append(" " + resultBean.getShareContent());
        holder.tvFriendAddress.setText(resultBean.getCommunityName());
        // The like count text is capped: 1200 likes shows "999+人点赞", while 12 likes shows "12人点赞".
        if (resultBean.getLikeCount() > 999) {
            holder.tvFriendZanCount.setText("999+人点赞");
        } else {
            holder.tvFriendZanCount.setText(resultBean.getLikeCount() + "人点赞");
        }

        holder.tvFriendCommentCount.setText(resultBean.getCommentCount() + "条评论");
        //点赞状态
        if (resultBean.getLiked() == 1) {
            holder.imgFriendZan.setImageResource(R.drawable.decorate_friend_zan_icon_pressed);
        } else {
            holder.imgFriendZan.setImageResource(R.drawable.decorate_friend_zan_icon_normal);
        }
        //删除状态
        if (resultBean.getDeleteAble() == 0) {
            holder.imgFriendDelete.setVisibility(View.GONE);
        } else {
            holder.imgFriendDelete.setVisibility(View.VISIBLE);
        }
        //处理图片长度
        if (imagePathList.size() > 1) {
            holder.recycleFriendPic.setVisibility(View.VISIBLE);
        } else {
            holder.recycleFriendPic.setVisibility(View.GONE);
        }
        //处理点赞列表
        final List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> zanImgList = resultBean.getLikeUserImageList();
        // A new avatar adapter is made on each bind. It also goes to setClickListener, so that a
        // like or unlike on this row updates these avatars.
        final ZanMemberPersonAdapter zanPersonAdapter = new ZanMemberPersonAdapter(mContext);
        //处理点赞显示
        if (resultBean.getLikeCount() != 0) {
            holder.zanView.setVisibility(View.VISIBLE);
            if (zanImgList.size() > 0) {
                List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> tempzanImgList;
                // At most seven avatars are passed on. With 10 likers, subList(0, 7) gives a view
                // of the first seven; with 4 likers, the whole list is passed.
                if (zanImgList.size() >= 7) {
                    tempzanImgList = zanImgList.subList(0, 7);
                } else {
                    tempzanImgList = zanImgList;
                }
                zanPersonAdapter.addMember(tempzanImgList);
            }
            holder.recycleFriendZanperson.setVisibility(View.VISIBLE);
            holder.imgFriendZanpost.setVisibility(View.GONE);
            holder.zanView.setVisibility(View.VISIBLE);
        } else {
            // With no likes, the avatar strip is hidden and the like prompt icon is shown instead;
            // zanView stays visible in both branches.
            holder.imgFriendZanpost.setVisibility(View.VISIBLE);
            holder.recycleFriendZanperson.setVisibility(View.GONE);
            holder.zanView.setVisibility(View.VISIBLE);
        }
        holder.recycleFriendZanperson.setAdapter(zanPersonAdapter);
        //大图加载
        if (imagePathList.size() != 0) {
            holder.imgFriendBigpic.setImageURI(Uri.parse(imagePathList.get(0).getImagePath()));
        } else {
            holder.imgFriendBigpic.setImageURI(null);
        }
        //图片列表
        final FriendpictureAdapter friendPicAdapter = new FriendpictureAdapter(mContext, imagePathList);
        holder.recycleFriendPic.setAdapter(friendPicAdapter);//添加适配器
        //处理动作
        setClickListener(holder, resultBean, friendPicAdapter, position, zanImgList, zanPersonAdapter);
        return convertView;
    }

    /**
     * 处理动作
     *
     * @param holder
     * @param resultBean
     * @param friendPicAdapter
     * @param position
     * @param zanImgList
     * @param zanPersonAdapter
     */
    private void setClickListener(final Holder holder, final FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean, final FriendpictureAdapter friendPicAdapter, final int position, final List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> zanImgList, final ZanMemberPersonAdapter zanPersonAdapter) {
        //图片列表点击
        friendPicAdapter.setOnItemClickListener(new FriendpictureAdapter.OnItemClickListener() {
            // Tapping thumbnail n shows image n in the large picture; a position at or past the
            // list size falls back to image 0.
            @Override
            public void onItemClick(int position, SimpleDraweeView imgPicture) {
                //position  大图的第几张
                if (position == resultBean.getImagePathList().size() || position > resultBean.getImagePathList().size()) {
                    holder.imgFriendBigpic.setImageURI(Uri.parse(resultBean.getImagePathList().get(0).getImagePath()));
                } else {
                    holder.imgFriendBigpic.setImageURI(Uri.parse(resultBean.getImagePathList().get(position).getImagePath()));
                }
            }
        });
        //大图点击事件
        holder.imgFriendBigpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded only when a listener was set, with the post, the reference
                // time and the row position.
                if (onBigImgItemClickListener != null) {
                    onBigImgItemClickListener.onBigImgItemClick(resultBean, now, position);
                }
            }
        });
        //位置点击，跳转到地图内
        holder.tvFriendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到地图
                Intent guide = new Intent(mContext, MapActivity.class);
                // The map is opened at the community's latitude and longitude, labelled with its
                // name, with an empty address.
                guide.putExtra("tag", 1);
                guide.putExtra("latitude", resultBean.getCommunityLatitude());
                guide.putExtra("longitude", resultBean.getCommunityLongitude());
                guide.putExtra("address", "");
                guide.putExtra("show_name", resultBean.getCommunityName());
                mContext.startActivity(guide);
            }
        });
        //点赞点击事件
        holder.imgFriendZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like icon and the like prompt icon run the same toggle, and only when
                // islogin returns true; the server's reply decides whether it ends as a like or an
                // unlike.
                if (JudgeIsLogin.islogin(mContext, 12)) {
                addLike(resultBean.getShareConstructionId(), holder, resultBean, zanImgList, zanPersonAdapter);
                }
            }
        });
        holder.imgFriendZanpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(mContext, 12)) {
                addLike(resultBean.getShareConstructionId(), holder, resultBean, zanImgList, zanPersonAdapter);
                }
            }
        });
        //分享
        holder.imgFriendShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(resultBean);
            }
        });
        //评论
        holder.imgFriendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon opens the detail screen with the post and the reference time;
                // the cast needs mContext to be an Activity, as shareAction does.
                ActivityUtils.startActivityWithSer((Activity) mContext, FriendsDetailActivity.class, resultBean, now);
            }
        });
        //删除文章
        holder.imgFriendDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is deleted only after the user confirms in the dialog; cancel does
                // nothing.
                DialogUtils.showDialogWithTitleIcon(mContext, R.string.publish_friends_item_confirm_del, R.string.publish_friends_image_confirm_dig_del, R.string.publish_friends_image_confirm_dig_back, R.drawable.decorate_delete_dialog_icon, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        delArticle(position, resultBean.getShareConstructionId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Shares the post's web detail page, with the post id in the url, its first image as the
     * picture, and a fixed title and text. A post with no images makes get(0) throw; the catch
     * then prints the trace and no share starts.
     */
    private void shareAction(FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean) {
        try {
            ShareHelper shareHelper = new ShareHelper((Activity) mContext);
            String arcticleId = "" + resultBean.getShareConstructionId();
            String url = WebApi.parseH5Url("app/user/share/construction/detail.html", arcticleId);
            String imgUrl = resultBean.getImagePathList().get(0).getImagePath();
            String title = "这里是我的故事，要来看看吗？";
            String content = "听说，有故事的人，都会来这里看看，你是有故事的人吗？";
            shareHelper.setContent(title, content, url, imgUrl, "");
            shareHelper.handleShare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除文章
     *
     * @param position
     * @param articleId
     */
    private void delArticle(final int position, int articleId) {
        // The delete request goes to the server, and only the reply decides whether the row goes
        // away.
        FriendsApi.delFriendArticle(articleId, new OnHttpTaskListener<DelArticleBean>() {
            @Override
            public void onPreTask() {
                // proDialog is shared with addLike. It is nulled after dismiss so a callback that
                // runs later skips it.
                proDialog = DialogUtils.showRotateDialog(mContext, R.string.loading);
            }

            @Override
            public void onTaskError() {
                if (proDialog != null) {
                    proDialog.dismiss();
                    proDialog = null;
                }
            }

            @Override
            public void onFinishTask(DelArticleBean bean) {
                if (proDialog != null) {
                    proDialog.dismiss();
                    proDialog = null;
                }
                // Only an rs of 1 removes the entry at the position captured when the row was
                // bound; any other reply leaves the list as it is and shows nothing.
                if (bean.getData().getRs() == 1) {
                    friendList.remove(position);
                    setList(friendList);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     *
     * @param shareConstructionId
     * @param holder
     * @param resultBean
     * @param zanImgList
     * @param zanPersonAdapter
     */
    private void addLike(int shareConstructionId, final Holder holder, final FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean, final List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> zanImgList, final ZanMemberPersonAdapter zanPersonAdapter) {
        // The server toggles the like, and the reply's isDelete says which way it went: "1" means
        // the like was removed, "0" that it was added. In both cases the row's icon, count text
        // and avatar strip, and the entity's liked and likeCount fields, are updated here without
        // a list refresh.
        LogUtil.e("articleId-->"+shareConstructionId);
        FriendsApi.addLike(shareConstructionId, new OnHttpTaskListener<AddZanBean>() {
            @Override
            public void onPreTask() {
                proDialog = DialogUtils.showRotateDialog(mContext, R.string.loading);
            }

            @Override
            public void onTaskError() {
                if (proDialog != null) {
                    proDialog.dismiss();
                    proDialog = null;
                }
            }

            @Override
            public void onFinishTask(AddZanBean bean) {
                if (proDialog != null) {
                    proDialog.dismiss();
                    proDialog = null;
                }
                if (bean.getData().getRs() == 1) {
                    if (bean.getData().getIsDelete().equals("1")) {
                        // When zanImgList is null, an unlike changes nothing on screen or in the
                        // entity.
                        if (zanImgList != null) {
                            //点赞图片删除
                            if (zanImgList.size() > 1) {
                                for (Iterator<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> it = zanImgList.iterator(); it.hasNext(); ) {
                                    zanBean = it.next();
                                    if (Integer.parseInt(zanBean.getBusinessId()) == SharePrefUtil.getInt("userId")) {
                                        it.remove();
                                    }
                                }
                                List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> tempzanImgList;
                                if (zanImgList.size() >= 7) {
                                    tempzanImgList = zanImgList.subList(0, 7);
                                } else {
                                    tempzanImgList = zanImgList;
                                }
                                zanPersonAdapter.addMember(tempzanImgList);
                                zanPersonAdapter.notifyDataSetChanged();
                            } else {
                                zanImgList.clear();
                                holder.imgFriendZanpost.setVisibility(View.VISIBLE);
                                holder.recycleFriendZanperson.setVisibility(View.GONE);
                                holder.zanView.setVisibility(View.VISIBLE);
                            }
                            resultBean.setLiked(0);
                            holder.imgFriendZan.setImageResource(R.drawable.decorate_friend_zan_icon_normal);
                            // The text is built from the count before the decrement, and only then
                            // is the new count stored. For example, 5 likes shows "4人点赞" and
                            // leaves likeCount at 4.
                            holder.tvFriendZanCount.setText(resultBean.getLikeCount() - 1 + "人点赞");
                            resultBean.setLikeCount(resultBean.getLikeCount() - 1);
                        }
                    } else if (bean.getData().getIsDelete().equals("0")) {
                        holder.imgFriendZan.setImageResource(R.drawable.decorate_friend_zan_icon_pressed);
                        resultBean.setLiked(1);
                        //点赞图片添加
                        holder.recycleFriendZanperson.setVisibility(View.VISIBLE);
                        // Builds the current user's avatar entry from stored preferences: userId
                        // as businessId, and the stored headImagePath, or an empty path when none
                        // is stored. The chain of new calls is needed because each entity type is
                        // an inner class of the one before it.
                        zanBean = new FriendListBean().new DataEntity().new PageInfoEntity().new ResultListEntity().new LikeUserListEntity();
                        zanBean.setBusinessId(SharePrefUtil.getInt("userId") + "");
                        if (!SharePrefUtil.getString("headImagePath").equals("")) {
                            zanBean.setPath(SharePrefUtil.getString("headImagePath"));
                        } else {
                            zanBean.setPath("");
                        }
                        // The new liker goes to the front, so it falls within the seven avatars
                        // shown.
                        zanImgList.add(0, zanBean);
                        List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> tempzanImgList;
                        if (zanImgList.size() >= 7) {
                            tempzanImgList = zanImgList.subList(0, 7);
                        } else {
                            tempzanImgList = zanImgList;
                        }
                        holder.imgFriendZanpost.setVisibility(View.GONE);
                        zanPersonAdapter.addMember(tempzanImgList);
                        zanPersonAdapter.notifyDataSetChanged();
                        // Same order as the unlike: 5 likes shows "6人点赞" and then stores 6.
                        holder.tvFriendZanCount.setText(resultBean.getLikeCount() + 1 + "人点赞");
                        resultBean.setLikeCount(resultBean.getLikeCount() + 1);
                    }
                }
            }
        });
    }

    //大图点击事件
    public OnBigImgItemClickListener onBigImgItemClickListener;

    //设置大图点击监听
    public void setOnBigImgItemClickListener(OnBigImgItemClickListener onBigImgItemClickListener) {
        // Set by the hosting screen; while it is unset, taps on the large picture do nothing.
        this.onBigImgItemClickListener = onBigImgItemClickListener;
    }

    //大图点击回调接口
    public interface OnBigImgItemClickListener {
        /**
         * Receives the tapped post, the adapter's reference time and the row position.
         */
        void onBigImgItemClick(FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean, long now, int position);
    }

    /**
     * Caches a row's child views, so getView looks them up only once per inflated view; zanView is
     * the container around the like section.
     */
    private class Holder {
        public View zanView;
        SimpleDraweeView imgFriendHead;//头像
        TextView tvFriendName;//昵称
        TextView tvFriendAddtime;//发布时间
        TextView tvFriendStage;//施工阶段
        TextView tvFriendType;//户型
        TextView tvFriendDesc;//描述
        LinearLayout linFriendPic;//图片
        SimpleDraweeView imgFriendBigpic;//大图
        RecyclerView recycleFriendPic;//图片列表
        TextView tvFriendAddress;//小区名
        RecyclerView recycleFriendZanperson;//赞图片
        TextView tvFriendZanCount;//赞
        TextView tvFriendCommentCount;//评论
        ImageView imgFriendZan;//点赞
        ImageView imgFriendComment;//评论
        ImageView imgFriendZanpost;//点赞位置
        ImageView imgFriendShare;//分享
        ImageView imgFriendDelete;
    }

    //根据资源id加载描述前的图标
    Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            // The source is the text getView wrote into the img tag, which is a drawable id.
            // Bounds are set to the drawable's own size because Html draws only drawables that
            // have bounds. This runs only from getView, after the constructor has set mContext.
            int id = Integer.parseInt(source);
            //根据id从资源文件中获取图片对象
            Drawable d = mContext.getResources().getDrawable(id);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };
}
