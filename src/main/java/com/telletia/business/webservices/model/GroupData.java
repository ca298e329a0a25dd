/*
 * Gson-mapped record that holds group fields (id, image, name, creator) beside two user sides,
 * follower and following, each with an id, name and image. Annotated fields bind snake_case JSON
 * keys such as group_id or follower_name to camelCase fields. It implements Serializable, and
 * every field is a String, Integer or boolean, so whole instances can go through Java
 * serialization, for example inside an Intent extra.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupData implements Serializable {

	@SerializedName("group_id")
	@Expose
	private String groupId;

	@SerializedName("group_image")
	@Expose

	private String groupImage;

	@SerializedName("group_name")
	@Expose
	private String groupName;

	/**
	 * Integer rather than int, so it stays null when the key is missing or null in the JSON
	 * instead of silently becoming 0.
	 */
	@SerializedName("following_id")
	@Expose
	 private Integer followingId;


	public String getFollower_role() {
		return follower_role;
	}

	public void setFollower_role(String follower_role) {
		this.follower_role = follower_role;
	}

	public String getFollowing_role() {
		return following_role;
	}

	public void setFollowing_role(String following_role) {
		this.following_role = following_role;
	}

	private String follower_role,following_role;

	@SerializedName("following_image")
	@Expose
	private String followingImage;


	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupImage() {
		return groupImage;
	}

	public void setGroupImage(String groupImage) {
		this.groupImage = groupImage;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public Integer getFollowingId() {
		return followingId;
	}

	public void setFollowingId(Integer followingId) {
		this.followingId = followingId;
	}

	public String getFollowingImage() {
		return followingImage;
	}

	public void setFollowingImage(String followingImage) {
		this.followingImage = followingImage;
	}

	public String getFollowingName() {
		return followingName;
	}

	public void setFollowingName(String followingName) {
		this.followingName = followingName;
	}

	public Integer getFollowerId() {
		return followerId;
	}

	public void setFollowerId(Integer followerId) {
		this.followerId = followerId;
	}

	public String getFollowerImage() {
		return followerImage;
	}

	public void setFollowerImage(String followerImage) {
		this.followerImage = followerImage;
	}

	@SerializedName("following_name")
	@Expose

	private String followingName;

	@SerializedName("follower_id")
	@Expose
	 private Integer followerId;

	@SerializedName("follower_image")
	@Expose
	private String followerImage;

	@SerializedName("follower_name")
	@Expose

	private String followerName;

	/**
	 * Not annotated, so it is usually set by local code through setSelected; under an Expose-only
	 * Gson it is always false right after parsing.
	 */
	private boolean isSelected;

	public String getFollowerName() {
		return followerName;
	}

	public void setFollowerName(String followerName) {
		this.followerName = followerName;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}


	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Declared below its accessors, which is harmless because Gson binds by field name and
	 * annotation, not by declaration order.
	 */
	@SerializedName("created_by")
	@Expose
	private String createdBy;
}
