/*
 * Fetches a URL with one HTTP GET. On a 200 response, it reads the body as UTF-8 and passes it,
 * with the key and server id, to CDESTool.decodeValue. Any other status gives null. Network
 * failures propagate to the caller.
 */
package com.veldanix.helper;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 封装了一个HttpDownloader类，提供了一个netDoGet()方法
 * 该方法通过HttpGet请求由url和网络指定的资源的并返回相应数据
 *
 */
public class HttpDownloader {

	// 下载网络文件
	public String netDoGet(String urlStr,String aes_key,String server_id) throws Exception {
		String result = null;
		// A new client is built on every call.
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(urlStr);
		HttpResponse response = client.execute(get);

		StatusLine status = response.getStatusLine();

		if (status.getStatusCode() == HttpStatus.SC_OK) {

			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity, HTTP.UTF_8);
			result =CDESTool.decodeValue(aes_key, server_id, result);		
		}else {
			return result;
		}
		return result;
	}

}
