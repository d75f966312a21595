/*
 * Parses an update XML stream with SAX on construction, collecting channels that carry only an id
 * plus their sources, and a timestamp taken from the text after a tm tag. The handler appends each
 * i source to the open ch channel and each closed ch to channels_update. That list is an instance
 * field, so each UpdateSax keeps its own results. getChannels applies the same index-100000
 * pruning and playable flag as SAXPersonService.getPersons.
 */
package com.ixrerix.xmlparse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateSax {
	
	LiveChannel channel = null;
	LiveSource addressInfo = null;
	ArrayList<LiveSource> addressInfos = new ArrayList<LiveSource>();
	ArrayList<LiveChannel> channels_update = new ArrayList<LiveChannel>();
	
	SAXParser parser  = null;
	String timestamp;
	//SAX解析回调
	Update updateParser  = new Update();
	//构造函数来解析xml流
	public UpdateSax(InputStream in) throws ParserConfigurationException, SAXException, IOException{
		ini(in);
	}
	public   void ini(InputStream in ) throws ParserConfigurationException, SAXException, IOException{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		//启动sax解析器  
		parser = factory.newSAXParser();
		
		try {
			// Runs the full parse before the constructor returns; the stream is closed even when
			// parsing fails.
			parser.parse(in, updateParser);
		} finally {
			in.close();
		}
	}
	/**
	 * Changes channels_update in place and returns that same list. For each channel with several
	 * sources, any source with index 100000 is dropped while more than one remains, with j reset
	 * to -1 to rescan. A channel left with a single index-100000 source is marked not playable;
	 * others are marked playable. Example: indices [3, 100000] leave [3], playable.
	 */
	public ArrayList<LiveChannel> getChannels() throws Throwable {
		
		for(int i=0;i<channels_update.size();i++){
			
			if(channels_update.get(i).getSources().size()>1){
				   for(int j=0;j<channels_update.get(i).getSources().size();j++){
					    if(channels_update.get(i).getSources().get(j).getIndex()==100000&&channels_update.get(i).getSources().size()!=1){
					    	channels_update.get(i).getSources().remove(j);
				    	j=-1;
				    }
				    if(channels_update.get(i).getSources().size()==1){
				    	if(channels_update.get(i).getSources().get(0).getIndex()==100000){
				    		channels_update.get(i).setYes_or_no_play(false);
				    	}else{
				    		channels_update.get(i).setYes_or_no_play(true);
				    	}
				    }else{
				    	channels_update.get(i).setYes_or_no_play(true);
				    }
				   }
				 
			}else if(channels_update.get(i).getSources().size()==1){
				if(channels_update.get(i).getSources().get(0).getIndex()==100000){
					channels_update.get(i).setYes_or_no_play(false);
				}else{
					channels_update.get(i).setYes_or_no_play(true);
				}
			}
			
		}
		
		return channels_update;
		
	}
	public String getTimestamp(){
		return timestamp;
	}
	
	private final class Update extends DefaultHandler {

		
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
			 
			if ("ch".equals(localName)) {
				 
				channel = new LiveChannel();
				// Only the id, from attribute 0, is read for ch; name, number and category stay
				// null.
				channel.setId(new Integer(attributes.getValue(0)));
			}
			if ("i".equals(localName)) {
				 
				addressInfo = new LiveSource();
				addressInfo.setId(new Integer(attributes.getValue(0)));
				addressInfo.setName(attributes.getValue(1));
				// Source attributes are read by position: id, name, index, url; a source with
				// index 100000 is pruned later.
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
			// startDocument sets timestamp to an empty string first, so this comparison never runs
			// on null.
			if(timestamp.equals("-1")) {
				timestamp = new String(ch, start, length);
				System.out.println("timestamp\u65b0\u7684 "+timestamp);			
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
				channels_update.add(channel);
				channel = null;
			}
		}
		
	}

}
