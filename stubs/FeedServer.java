/*
 * Stand-in for the app's feed server, which can't be had here. It serves the files of a folder
 * over HTTP on 127.0.0.1 and answers 404 for a file that isn't there. Given a key and a server id,
 * each body is sent encoded the way CDESTool.decodeValue decodes it: DES/CBC/PKCS5Padding, then
 * Base64.
 */
package com.veldanix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class FeedServer {

	private final HttpServer server;
	private final File root;
	private final String key;
	private final String serverId;

	/**
	 * Serves the files of root as they are; port 0 takes a free port, see getPort.
	 */
	public FeedServer(File root, int port) throws IOException {
		this(root, port, null, null);
	}

	/**
	 * Serves the files of root encoded with key and serverId.
	 */
	public FeedServer(File root, int port, String key, String serverId) throws IOException {
		this.root = root;
		this.key = key;
		this.serverId = serverId;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static String encode(String key, String serverId, byte[] plain) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
				new IvParameterSpec(serverId.getBytes(StandardCharsets.UTF_8), 0, 8));
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
	}

	private void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath());
		int status = 404;
		byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
		if (file.isFile()) {
			status = 200;
			body = Files.readAllBytes(file.toPath());
			if (key != null) {
				try {
					body = encode(key, serverId, body).getBytes(StandardCharsets.UTF_8);
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

}
