/*
 * Models a page of friend posts as a chain of nested types. FriendListBean holds rs and a
 * DataEntity; DataEntity holds now, rs and a PageInfoEntity; PageInfoEntity holds page counters
 * and a list of ResultListEntity posts, each with lists of LikeUserListEntity and
 * ImagePathListEntity. Every level implements Serializable, and every nested type is a non-static
 * inner class, so each instance keeps a reference to its enclosing one. Accessors only store and
 * return fields.
 */
package com.lanvato.decorate.bean.friends;

import com.lanvato.decorate.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * This class declares no serialVersionUID, so the JVM derives one from the class structure. Adding
 * or removing members changes that value, and older serialized forms then fail to deserialize.
 */
public class FriendListBean implements Serializable {

	private DataEntity data;
	private int rs;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setRs(int rs) {
		this.rs = rs;
	}

	public DataEntity getData() {
		return data;
	}

	public int getRs() {
		return rs;
	}

	/**
	 * As an inner class, DataEntity carries a hidden reference to its FriendListBean, so
	 * serializing a DataEntity also writes the enclosing bean. That works only because the outer
	 * class is Serializable too.
	 */
	public class DataEntity extends BaseBean implements Serializable {

		private long now;

		private PageInfoEntity pageInfo;
		private int rs;

		public void setPageInfo(PageInfoEntity pageInfo) {
			this.pageInfo = pageInfo;
		}

		public void setRs(int rs) {
			this.rs = rs;
		}

		public PageInfoEntity getPageInfo() {
			return pageInfo;
		}

		public int getRs() {
			return rs;
		}

		public void setNow(long now) {
			this.now = now;
		}

		public long getNow() {
			return now;
		}

		/**
		 * Same pattern: serializing a PageInfoEntity pulls in its DataEntity and, through it, the
		 * FriendListBean. The page counters below are stored as given and never computed from
		 * resultList.
		 */
		public class PageInfoEntity implements Serializable {

			private int totalNum;
			private int pageSize;
			private int pageNum;
			private int pageAllNum;

			private List<ResultListEntity> resultList;

			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public void setPageSize(int pageSize) {
				this.pageSize = pageSize;
			}

			public void setPageNum(int pageNum) {
				this.pageNum = pageNum;
			}

			public void setPageAllNum(int pageAllNum) {
				this.pageAllNum = pageAllNum;
			}

			public void setResultList(List<ResultListEntity> resultList) {
				this.resultList = resultList;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public int getPageSize() {
				return pageSize;
			}

			public int getPageNum() {
				return pageNum;
			}

			public int getPageAllNum() {
				return pageAllNum;
			}

			public List<ResultListEntity> getResultList() {
				return resultList;
			}

			/**
			 * Declares a fixed serialVersionUID, so the UID stays the same when fields change.
			 * Change the number only when older serialized posts must be rejected.
			 */
			public class ResultListEntity implements Serializable {
                private static final long serialVersionUID = 8976531L;
				private String communityName;
				private int commentCount;
				private String username;
				private int shareConstructionId;
				private String isDelete;
				private int deleteAble;
				/**
				 * isHot is a String and hotCount is an int, and neither is derived from the other.
				 */
				private String isHot;
				/**
				 * Latitude and longitude are doubles set independently, and both stay 0.0 until
				 * set.
				 */
				private double communityLongitude;
				private long publishTimeLong;
				private String stageName;
				private int webUserId;
				private String tableName;
				private String shareContent;
				private String houseTypeName;
				private String headImagePath;
				/**
				 * decorationStage is an int and stageName is a separate String, and this class
				 * does not keep them in step. houseType and houseTypeName work the same way.
				 */
				private int decorationStage;
				private int hotCount;
				private double communityLatitude;
				private int houseType;
				private int publishStatus;
				/**
				 * likeCount is stored apart from likeUserList, so it need not equal that list's
				 * size.
				 */
				private int likeCount;
				/**
				 * liked is an int kept separately from likeCount and likeUserList.
				 */
				private int liked;

                /**
                 * Only setLikeUserImageList and getLikeUserImageList touch this field, so its
                 * accessors do not follow the field name.
                 */
                private List<LikeUserListEntity> likeUserList;

				private List<ImagePathListEntity> imagePathList;
				public void setCommentCount(int commentCount) {
					this.commentCount = commentCount;
				}

				public void setCommunityLatitude(double communityLatitude) {
					this.communityLatitude = communityLatitude;
				}

				public void setCommunityLongitude(double communityLongitude) {
					this.communityLongitude = communityLongitude;
				}

				public void setCommunityName(String communityName) {
					this.communityName = communityName;
				}

				public void setDecorationStage(int decorationStage) {
					this.decorationStage = decorationStage;
				}

				public void setDeleteAble(int deleteAble) {
					this.deleteAble = deleteAble;
				}

				public void setHeadImagePath(String headImagePath) {
					this.headImagePath = headImagePath;
				}

				public void setHotCount(int hotCount) {
					this.hotCount = hotCount;
				}

				public void setHouseType(int houseType) {
					this.houseType = houseType;
				}

				public void setHouseTypeName(String houseTypeName) {
					this.houseTypeName = houseTypeName;
				}

				public void setIsDelete(String isDelete) {
					this.isDelete = isDelete;
				}

				public void setIsHot(String isHot) {
					this.isHot = isHot;
				}

				public void setLikeCount(int likeCount) {
					this.likeCount = likeCount;
				}

				public void setPublishStatus(int publishStatus) {
					this.publishStatus = publishStatus;
				}

				public void setPublishTimeLong(long publishTimeLong) {
					this.publishTimeLong = publishTimeLong;
				}

				public void setShareConstructionId(int shareConstructionId) {
					this.shareConstructionId = shareConstructionId;
				}

				public void setShareContent(String shareContent) {
					this.shareContent = shareContent;
				}

				public void setStageName(String stageName) {
					this.stageName = stageName;
				}

				public void setTableName(String tableName) {
					this.tableName = tableName;
				}

				public void setUsername(String username) {
					this.username = username;
				}

                public void setWebUserId(int webUserId) {
					this.webUserId = webUserId;
				}

				public void setImagePathList(List<ImagePathListEntity> imagePathList) {
					this.imagePathList = imagePathList;
				}

				/**
				 * Stores the given list reference without copying; after a null argument,
				 * getLikeUserImageList returns null.
				 */
				public void setLikeUserImageList(List<LikeUserListEntity> likeUserList) {
					this.likeUserList = likeUserList;
				}

				public int getCommentCount() {
					return commentCount;
				}

				public double getCommunityLatitude() {
					return communityLatitude;
				}

				public double getCommunityLongitude() {
					return communityLongitude;
				}

				public String getCommunityName() {
					return communityName;
				}

				public int getDecorationStage() {
					return decorationStage;
				}

				public int getDeleteAble() {
					return deleteAble;
				}

				public String getHeadImagePath() {
					return headImagePath;
				}

				public int getHotCount() {
					return hotCount;
				}

				public int getHouseType() {
					return houseType;
				}

				public String getHouseTypeName() {
					return houseTypeName;
				}

				public String getIsDelete() {
					return isDelete;
				}

				public String getIsHot() {
					return isHot;
				}

				public int getLikeCount() {
					return likeCount;
				}

				public int getPublishStatus() {
					return publishStatus;
				}

				public long getPublishTimeLong() {
					return publishTimeLong;
				}

				public int getShareConstructionId() {
					return shareConstructionId;
				}

				public String getShareContent() {
					return shareContent;
				}

				public String getStageName() {
					return stageName;
				}

				public String getTableName() {
					return tableName;
				}

				public String getUsername() {
					return username;
				}
                public int getLiked() {
                    return liked;
                }

                public void setLiked(int liked) {
                    this.liked = liked;
                }


                public int getWebUserId() {
					return webUserId;
				}

				public List<ImagePathListEntity> getImagePathList() {
					return imagePathList;
				}

				public List<LikeUserListEntity> getLikeUserImageList() {
					return likeUserList;
				}

				/**
				 * Serializing one entry writes its whole enclosing chain, up to the
				 * FriendListBean, because each inner instance refers to its outer one.
				 */
				public class LikeUserListEntity implements Serializable {
                    private static final long serialVersionUID = 12313131313L;
					private String path;
					private String businessId;

					public void setPath(String path) {
						this.path = path;
					}

					public void setBusinessId(String businessId) {
						this.businessId = businessId;
					}

					public String getPath() {
						return path;
					}

					public String getBusinessId() {
						return businessId;
					}
				}

				/**
				 * Holds an image path with its description. Like the like-user entries, it has a
				 * fixed serialVersionUID and depends on its enclosing ResultListEntity.
				 */
				public class ImagePathListEntity implements Serializable {
                    private static final long serialVersionUID = 101040404L;
					private String description;
					private String imagePath;

					public void setDescription(String description) {
						this.description = description;
					}

					public void setImagePath(String imagePath) {
						this.imagePath = imagePath;
					}

					public String getDescription() {
						return description;
					}

					public String getImagePath() {
						return imagePath;
					}
				}
			}
		}
	}

}
