/*
 * Stand-in for the course server, which cannot be had (see ../shared/SERVER.md). It answers the
 * program's login, tSum and update requests on http://localhost:8016/ from users.txt and
 * exams.txt beside it, keeps results in memory and prints one log line for each result it
 * records. A second listener, on port 80, records the score line of the pinyin applet.
 *
 * Start from the project root: java [-Dport=8016] [-DscorePort=80] stubs/CourseServer.java [newVersionId [jarFile]]
 * newVersionId (default 171101018, the program's own) is the update check's answer; jarFile
 * (default target/bcc16.jar) is served as the update.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseServer {
    static final int PORT = Integer.getInteger("port", 8016), SCORE_PORT = Integer.getInteger("scorePort", 80);
    static final Path DIR = Path.of("stubs");
    static String versionId = "171101018";
    static Path jarFile = Path.of("target/bcc16.jar");
    /** Highest passed keyboard lesson, by "user examCode type". */
    static final Map<String, Integer> passed = new HashMap<>();
    /** Last passing frog practice score, by user. */
    static final Map<String, String> frogProgress = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length > 0) versionId = args[0];
        if (args.length > 1) jarFile = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/login", ex -> reply(ex, login(form(ex))));
        server.createContext("/tSum", ex -> reply(ex, tSum(form(ex))));
        server.createContext("/updateCheck", ex -> reply(ex, versionId));
        server.createContext("/updateData/", ex -> {
            byte[] jar = Files.readAllBytes(jarFile);
            ex.sendResponseHeaders(200, jar.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(jar); }
        });
        server.start();
        System.out.println("course server stand-in on http://localhost:" + PORT + "/, version " + versionId);
        Thread scores = new Thread(CourseServer::scoreListener);
        scores.setDaemon(true);
        scores.start();
    }

    static String login(Map<String, String> in) throws IOException {
        String account = in.getOrDefault("userid", ""), name = in.getOrDefault("username", "");
        List<String[]> found = new ArrayList<>();
        for (String[] user : table("users.txt"))
            if (account.isEmpty() ? user[1].equals(name) : user[0].equals(account)) found.add(user);
        if (found.size() > 1) return "N\n\n";
        if (found.size() == 1 && found.get(0)[2].equals(in.get("password")))
            return "T\n" + found.get(0)[0] + "\n" + found.get(0)[1];
        return "F\n\n";
    }

    static String tSum(Map<String, String> in) throws IOException {
        String exam = in.get("examCode"), user = in.get("user"), status = in.getOrDefault("status", "");
        switch (status) {
            case "R":
                if (exam.equals("T13") || exam.equals("T23"))
                    return unlocked(user, exam, "4") + "\n" + unlocked(user, exam, "3");
                return examKey(exam) != null ? "E" : "A";
            case "A":
                return in.getOrDefault("authkey", "").equals(examKey(exam)) ? "E" : "F";
            case "RD":
                return frogProgress.getOrDefault(user, "0");
            case "W":
                if (exam.equals("T13") || exam.equals("T23")) {
                    int limit = exam.equals("T13") ? 72 : 36;
                    if (Integer.parseInt(in.get("time")) < limit)
                        passed.merge(user + " " + exam + " " + in.get("type"), Integer.parseInt(in.get("prob")), Math::max);
                } else if (exam.equals("TCD") && "T".equals(in.get("etype")) && Integer.parseInt(in.get("score")) % 2 == 1) {
                    frogProgress.put(user, in.get("score"));
                }
                break;
            default:
        }
        System.out.println("recorded " + in);
        return "OK";
    }

    static int unlocked(String user, String exam, String type) {
        return passed.getOrDefault(user + " " + exam + " " + type, 0) + 1;
    }

    static String examKey(String exam) throws IOException {
        for (String[] row : table("exams.txt"))
            if (row[0].equals(exam)) return row[1];
        return null;
    }

    /** The rows of a data file beside this program, read anew for each request; # starts a comment. */
    static List<String[]> table(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(file), StandardCharsets.UTF_8))
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.trim().split("\\s+"));
        return rows;
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static void reply(HttpExchange ex, String text) throws IOException {
        byte[] bytes = (text + "\n").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Records the "GET /bin/T22.php?..." line that pinyin.Ex sends; rgb.Example only connects. */
    static void scoreListener() {
        try (ServerSocket listener = new ServerSocket(SCORE_PORT)) {
            while (true) {
                try (Socket socket = listener.accept();
                     BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                    String line = in.readLine();
                    if (line != null && line.startsWith("GET /bin/T22.php?"))
                        System.out.println("recorded score line " + line);
                }
            }
        } catch (IOException e) {
            System.out.println("score listener on port " + SCORE_PORT + " not started: " + e.getMessage());
        }
    }
}
