/*
 * Stand-in for the plug-in site's update address: a loopback HTTP server that answers
 * "...?resource=ID" with the version it was given for that resource id, and 404 for any other.
 * Start: java -cp server.jar standin.UpdateSite PORT ID=VERSION...
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class UpdateSite {
	private final HttpServer http;

	/** Port 0 takes a free one. */
	public UpdateSite(int port, Map<String, String> versions) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			String version = versions.get(query.replaceFirst("^(?:.*&)?resource=([^&]*).*$", "$1"));
			byte[] body = version == null ? new byte[0] : version.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, version == null ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
	}

	/** The address to which the resource id is appended. */
	public String getAddress() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/legacy/update.php?resource=";
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put(args[i].split("=", 2)[0], args[i].split("=", 2)[1]);
		}
		System.out.println("Update site stand-in at " + new UpdateSite(Integer.parseInt(args[0]), versions).getAddress());
	}
}
