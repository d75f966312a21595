/*
 * Wraps a list of LiveCategory objects that starts empty; the getter returns that same list and
 * the setter replaces it.
 */
package com.ixrerix.xmlparse;

import java.util.ArrayList;

	public class Cate {
		public ArrayList<LiveCategory> cateList;
		public  Cate(){
			cateList= new ArrayList<LiveCategory>();
		}
		public ArrayList<LiveCategory> getCateList() {
			return cateList;
		}
		public void setCateList(ArrayList<LiveCategory> cateList) {
			this.cateList = cateList;
		}

		
	}
