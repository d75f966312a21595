/*
 * Holds one channel category as a string id and a name, set through the constructor or the
 * setters.
 */
package com.ixrerix.xmlparse;

	//频道分类
	public class LiveCategory {
	private String id;
	private String name;

	public LiveCategory() {
	}

	public LiveCategory(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
