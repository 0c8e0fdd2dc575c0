package support;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** Starts and stops the course-server stand-in of stubs/ as a user does, on the settings' port. */
public final class StandIn {
	public static final Path LOG = Path.of("target", "stand-in.log");
	private static Process process;

	private StandIn() {
	}

	public static synchronized void start() throws Exception {
		if (up())
			return;
		process = new ProcessBuilder("java", "-Dport=" + port(),
				"-DscorePort=" + System.getProperty("scorePort", "80"), "stubs/CourseServer.java")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(LOG.toFile())).start();
		// Without this hook the child would outlive the test JVM.
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		// Polls every 100 ms for up to 300 tries, about 30 s.
		for (int i = 0; i < 300 && !up(); i++)
			Thread.sleep(100);
		if (!up())
			throw new IllegalStateException("stand-in did not start: " + Files.readString(LOG));
	}

	public static synchronized void stop() throws Exception {
		if (process != null)
			process.destroy();
		// A server not started by this class keeps the port open, so this then times out after
		// about 10 s and throws.
		for (int i = 0; i < 100 && up(); i++)
			Thread.sleep(100);
		if (up())
			throw new IllegalStateException("stand-in still running on port " + port());
	}

	/** The lines the stand-in printed so far. */
	public static List<String> log() throws IOException {
		return Files.exists(LOG) ? Files.readAllLines(LOG, StandardCharsets.UTF_8) : List.of();
	}

	/** Whether the stand-in printed a line holding every one of parts. */
	public static boolean recorded(String... parts) throws IOException {
		return log().stream().anyMatch(l -> Arrays.stream(parts).allMatch(l::contains));
	}

	public static boolean up() {
		try (Socket socket = new Socket("localhost", port())) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static int port() {
		Properties settings = new Properties();
		try (InputStream in = StandIn.class.getClassLoader().getResourceAsStream("settings.properties")) {
			settings.load(in);
			// A URL without an explicit port gives -1 here.
			return new URL(settings.getProperty("tSumURL")).getPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static {
		new File("target").mkdirs();
	}
}
