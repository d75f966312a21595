/*
 * Models one channel: id, name, number, category text, a RelayChannel and a list of LiveSource
 * playback sources, plus flags for playability and pinning. A copy made by clone gets its own list
 * of cloned sources, and belongTo tests the category text by substring.
 */
package com.ixrerix.xmlparse;

import com.veldanix.relay.RelayChannel;

import java.util.ArrayList;

	//频道对象
	public class LiveChannel implements Cloneable {
		 
		/**
		 * Starts true; the XML services set it false when a channel's only remaining source has
		 * index 100000.
		 */
		boolean yes_or_no_play=true;
		boolean is_top=false;
		public boolean isIs_top() {
			return is_top;
		}
		public void setIs_top(boolean is_top) {
			this.is_top = is_top;
		}

        public  boolean getYes_or_no_play(){
        	return yes_or_no_play;
        }


        public void setYes_or_no_play(boolean yes_or_no_play){
        	this.yes_or_no_play=yes_or_no_play;       	
        }
		 @Override
		public Object clone() throws CloneNotSupportedException {
			 ArrayList<LiveSource> sources_t =new  ArrayList<LiveSource>();
			
			 LiveChannel c =(LiveChannel)super.clone();
			c.setId(this.id);
			c.setName(this.name);
			c.setNumber(this.number);
			c.setCategory(this.category);
			   for(int i=0;i<sources.size();i++){
			    	sources_t.add((LiveSource) sources.get(i).clone());
			    }
			   c.setSources(sources_t);
			 
			return c;
		}
	private int id; 
	private String name; 
	private String number;  
	private String category; 
	private RelayChannel relay;
	public ArrayList<LiveSource> sources = new ArrayList<LiveSource>();
	 
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setSources(ArrayList<LiveSource> sources) {
		this.sources = sources;
	}
	
	 

	public RelayChannel getRelay() {
		return relay;
	}

	public void setRelay(RelayChannel relay) {
		this.relay = relay;
	}
	public ArrayList<LiveSource> getSources() {
		return sources;
	}

	public String toString() {
		return "id=" + id +
				", name=" + name + 
				", number=" + number + 
				", cate=" + category;
	}
	/**
	 * Substring match, so a category of "news,sport" belongs to "sport"; a null category on either
	 * side throws NullPointerException.
	 */
	public boolean belongTo(CharSequence category) {
		return this.category.contains(category);
	}
	
}
