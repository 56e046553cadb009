// Stand-in for the flight information service that the app queries, which can't be had here: a small
// HTTP server on the JDK's com.sun.net.httpserver. It computes each reply from flights.txt beside it,
// in the forms that the app's screens parse. Start it from the project's root with
//     java stubs/flightinfo/FlightInfoService.java
package flightinfo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Predicate;

public class FlightInfoService {
	/** The port that the app's url string names. */
	public static final int PORT = 18080;
	private static final String DATA = "stubs/flightinfo/flights.txt";

	// Rows of flights.txt split on '|'; field 0 says whether a row is a flight, a weather or a phone.
	// flight|number|from|to|departure airport|arrival airport|terminal|weekly schedule|takeoff|landing|
	//     estimated takeoff|estimated landing|actual takeoff|actual landing|status|valid period
	// weather|city|current|temperature|visibility|delay|today|tomorrow|day after tomorrow
	// phone|city|airport|name: number
	private final List<String[]> rows = new ArrayList<String[]>();

	public static void main(String[] args) throws IOException {
		start(PORT);
		System.out.println("Flight information service on http://localhost:" + PORT + "/flight");
	}

	public static HttpServer start(int port) throws IOException {
		final FlightInfoService service = new FlightInfoService();
		for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				service.rows.add(line.split("\\|"));
			}
		}
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/flight", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			String reply = service.reply(String.valueOf(query.get("cmd")),
					query.getOrDefault("cont", "").trim());
			byte[] body = (reply == null ? "unknown cmd" : reply).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** The reply to one query, or null for a command that the service doesn't know. */
	String reply(String cmd, String cont) {
		List<String> found;
		switch (cmd) {
		case "terminal":
			if (cont.isEmpty()) {
				return "0;请输入航班号或航空公司代码！";
			}
			// a flight number, or the airline code that its first two letters are
			found = find("flight", f -> f[1].equalsIgnoreCase(cont)
					|| f[1].substring(0, 2).equalsIgnoreCase(cont), 1, 2, 3, 6);
			return found.isEmpty() ? "-1" : found.size() + ";" + String.join(";", found);
		case "weather":
			found = find("weather", w -> w[1].equals(cont), 2, 3, 4, 5, 6, 7, 8);
			return found.isEmpty() ? "&&&&&&" : found.get(0);
		case "flight_time":
			// cont is "FROM;TO", which the reply repeats after its title
			found = find("flight", f -> onRoute(f, cont), 1, 7, 8, 9, 15);
			return found.isEmpty() ? ""
					: cont.replace(";", "至") + "航班时刻;" + cont + ";" + String.join(";", found);
		case "airport_phone":
			found = find("phone", p -> p[1].equals(cont) || p[2].equals(cont), 3);
			return String.join("&", found);
		case "flight_status_num":
			found = find("flight", f -> f[1].equalsIgnoreCase(cont), 1, 2, 3, 10, 11, 12, 13, 4, 5, 14);
			return found.isEmpty() ? "0"
					: "1;航班" + cont.toUpperCase() + "动态;" + String.join(";", found);
		case "flight_status_from_to":
			found = find("flight", f -> onRoute(f, cont), 1, 10, 11, 12, 13, 4, 5, 14);
			String title = cont.replace(";", "至") + "航班动态";
			return found.isEmpty() ? "0;" + title + ";抱歉，该航段今天没有航班！"
					: "1;" + title + ";" + String.join(";", found);
		default:
			return null;
		}
	}

	private static boolean onRoute(String[] flight, String route) {
		return (flight[2] + ";" + flight[3]).equals(route);
	}

	/** The given fields, joined by '&', of each row of this kind that matches. */
	private List<String> find(String kind, Predicate<String[]> match, int... fields) {
		List<String> found = new ArrayList<String>();
		for (String[] row : rows) {
			if (row[0].equals(kind) && match.test(row)) {
				StringJoiner record = new StringJoiner("&");
				for (int field : fields) {
					record.add(row[field]);
				}
				found.add(record.toString());
			}
		}
		return found;
	}
}
