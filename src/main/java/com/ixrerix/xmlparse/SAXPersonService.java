/*
 * Parses a channel-list XML stream with SAX as soon as an instance is built, filling categories,
 * channels with their sources, and a timestamp. The inner handler writes into the outer object's
 * fields as elements open and close. getPersons then prunes sources with index 100000 and sets
 * each channel's playable flag. The channel list is static, so every instance shares it, and it is
 * replaced whenever a liveType element starts in any parse.
 */
package com.ixrerix.xmlparse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXPersonService {
	private String tag = null;
	private LiveChannel channel = null;
	private  LiveCategory c=null;
	private  LiveSource addressInfo = null;
	private  ArrayList<LiveCategory> cateList=null;
	/**
	 * Static, and created only at a liveType start tag, so a ch element before any liveType fails
	 * with a NullPointerException.
	 */
	private  static List<LiveChannel> channels = null;
	private  ArrayList<LiveChannel> channel_list=new ArrayList<LiveChannel>();
	private LiveType liveType = null;
	SAXParser parser  = null;
	String timestamp;
	//SAX解析回调
	PersonParser personParser  = new PersonParser();
	//构造函数来解析xml流
	public SAXPersonService(InputStream in) throws ParserConfigurationException, SAXException, IOException{
		ini(in);
	}
	
	
	public   void ini(InputStream in ) throws ParserConfigurationException, SAXException, IOException{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		//启动sax解析器 
		 parser = factory.newSAXParser();
		try {
			// Blocks until the whole document is parsed; the stream is closed even when parsing
			// throws.
			parser.parse(in, personParser);
		} finally {
			in.close();
		}
		
	}
	public  ArrayList<LiveChannel>getChannels(){
		
		return (ArrayList<LiveChannel>)getPersons();
	}
	public  ArrayList<LiveCategory>getCatelist(){
		
		return cateList;
	}
	/**
	 * Mutates the shared channels in place. A source with index 100000 is removed while the
	 * channel still has more than one, and resetting j to -1 rescans from the start after each
	 * removal. Example: indices [100000, 5, 100000] end as [5], playable; [100000, 100000] ends as
	 * one source, not playable.
	 */
	public List<LiveChannel> getPersons() { 
		
		
		
		for(int i=0;i<channels.size();i++){
			
			
		
			
			   if(channels.get(i).getSources().size()>1){
				   for(int j=0;j<channels.get(i).getSources().size();j++){
					    if(channels.get(i).getSources().get(j).getIndex()==100000&&channels.get(i).getSources().size()!=1){
				    	channels.get(i).getSources().remove(j);
				    	j=-1;
				    }
				    if(channels.get(i).getSources().size()==1){
				    	if(channels.get(i).getSources().get(0).getIndex()==100000){
				    		channels.get(i).setYes_or_no_play(false);
				    	}else{
				    		channels.get(i).setYes_or_no_play(true);
				    	}
				    }else{
				    	channels.get(i).setYes_or_no_play(true);
				    }
				   }
				
			 }else if(channels.get(i).getSources().size()==1){
							if(channels.get(i).getSources().get(0).getIndex()==100000){
								channels.get(i).setYes_or_no_play(false);
							}else{
								channels.get(i).setYes_or_no_play(true);
							}
				         }
			
		}
	
		
			return channels;
	}
	
	public String getTimestamp(){
		return timestamp;
	}
	
	private final class PersonParser extends DefaultHandler {

		 
		//开始解析xml映射文件时触发此方法
		@Override
		public void startDocument() throws SAXException {

			timestamp = new String();
		}

		//解析xml映射文件中的每一个开始标签就会进行触发一次此方法
		//uri：表示的是命名空间（对标签进行约束的xml）
		//loclName: 表示的是元素的本地名称（此名称是去掉了名称的前缀）
		//qName :表示的是元素的限定名（包含前缀）
		//attributes：表示的是属性
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			
			if("cata".equals(localName)){
				
				cateList=new ArrayList<LiveCategory>();
				// The first category, with id "0", is added before any c element.
				cateList.add(new LiveCategory("0", "\u5168\u90e8\u9891\u9053"));
				
			}
			if("c".equals(localName)){				
				c = new LiveCategory();
				// Attributes are read by position, not by name: for c, attribute 0 is the name and
				// attribute 1 is the id, so reordering them in the XML swaps the values; cateList
				// must already exist from a cata element.
				c.setId(attributes.getValue(1));
				c.setName(attributes.getValue(0));
				cateList.add(c);
				c = null;
				}
			if ("liveType".equals(localName)) {
				liveType = new LiveType();
				liveType.setId(new Integer(attributes.getValue(0)));
				liveType.setName(attributes.getValue(1));
				channels = new ArrayList<LiveChannel>();
			}
			if ("ch".equals(localName)) {
				channel = new LiveChannel();
				// Also read by position: id, name, number, category; a non-numeric id throws
				// NumberFormatException out of parse.
				channel.setId(new Integer(attributes.getValue(0)));
				channel.setName(attributes.getValue(1));
				channel.setNumber(attributes.getValue(2));
				channel.setCategory(attributes.getValue(3));
			}
			if ("i".equals(localName)) {
				addressInfo = new LiveSource();
				addressInfo.setId(new Integer(attributes.getValue(0)));
				addressInfo.setName(attributes.getValue(1));
				addressInfo.setIndex(Integer.valueOf(attributes.getValue(2)));
				addressInfo.setUrl(attributes.getValue(3));
			}
			if("tm".equals(localName)){
				
				
				timestamp = "-1";  //标记下一段文本为时间戳
				
				
			}
			

		}
		
		
		
		//获取xml中的内容值
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			
			
			
			
			// SAX may split text across several calls; only the first chunk after tm is kept,
			// because it overwrites the -1 marker.
			if(timestamp.equals("-1")){
				timestamp = new String(ch, start, length);
				System.out.println("timestamp-----------"+timestamp);
			
			}
			
			
			
			
			
		}



		//解析xml映射文件中的每一个结束标签就会进行触发一次此方法
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException { 
			if ("i".equals(localName)) {
				// An i element must be nested inside a ch element, or channel is null here.
				channel.sources.add(addressInfo);
				addressInfo = null;
			}
			if ("ch".equals(localName)) {
				channels.add(channel);
				channel = null;
			}

			
		}
		
	}

}
