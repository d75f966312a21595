/*
 * Holds a live type's Integer id and name through setters alone.
 */
package com.ixrerix.xmlparse;

	//直播类型
	public class LiveType {
	private Integer id;
	private String name;

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
