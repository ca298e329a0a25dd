/*
 * Gson-mapped record of one user entry, with two separate identifiers: a String id from the key id
 * and an Integer userId from user_id. It also holds a display name, image, mobile number, and
 * follow, block and selection flags. Each of the four constructors fills a different subset of
 * fields, leaving the rest null or false.
 */
package com.telletia.business.webservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Member implements Serializable {

	/**
	 * JSON keys here mix camelCase (userName, userImage, mobileNumber) with snake_case (user_id,
	 * is_follow, is_block), so each name must match the server key exactly.
	 */
	@SerializedName("userName")
	@Expose
	private String userName;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@SerializedName("user_id")
	@Expose
	 private Integer userId;

	@SerializedName("userImage")
	@Expose
	private String userImage;

	@SerializedName("mobileNumber")
	@Expose
	private String mobileNumber;

	@SerializedName("id")
	@Expose
	private String id;

	/**
	 * A primitive boolean, so a missing key parses as false rather than null.
	 */
	@SerializedName("is_follow")
	@Expose
	private boolean isFollow;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Unlike GroupData, selection is annotated and can arrive from JSON under the key isSelected.
	 */
	@SerializedName("isSelected")
	@Expose
	private boolean isSelected;

	/**
	 * With no no-arg constructor, Gson creates instances without running any of these
	 * constructors, so parsed objects get values only from JSON.
	 */
	public Member(String userName, String id) {
		super();
		this.userName = userName;
		this.id = id;

	}


	/**
	 * isBlock is an Integer flag, not a boolean; callers compare its value, and it may be null.
	 */
	public Member(String userName, String id,boolean isFollow,String userImage,Integer isBlock) {
		super();
		this.userName = userName;
		this.id = id;
		this.isFollow = isFollow;
		this.userImage = userImage;
		this.isBlock = isBlock;

	}

	public Member(String userName, String id,String userImage,boolean isSelected) {
		super();
		this.userName = userName;
		this.id = id;
		this.isSelected = isSelected;
		this.userImage = userImage;


	}

	public Member(String userName, String id,String userImage) {
		super();
		this.userName = userName;
		this.id = id;
		this.userImage = userImage;


	}
	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public boolean isFollow() {
		return isFollow;
	}

	public void setFollow(boolean follow) {
		isFollow = follow;
	}


	@SerializedName("is_block")
	@Expose

	private Integer isBlock;

	public Integer getIsBlock() {
		return isBlock;
	}

	public void setIsBlock(Integer isBlock) {
		this.isBlock = isBlock;
	}


}
