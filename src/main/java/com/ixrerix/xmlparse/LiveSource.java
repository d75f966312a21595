package com.ixrerix.xmlparse;

	//播放源
	public class LiveSource implements Cloneable {
	private int id;
	private String name;
	/**
	 * Index 100000 marks a source that the parsers drop while the channel has another.
	 */
	private int index;
	private String url;

	/**
	 * Object.clone makes a shallow copy. The fields are ints and Strings, so the copy shares
	 * nothing mutable with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
