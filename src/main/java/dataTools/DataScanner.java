package dataTools;

import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * 讀取程式資源、設定檔與更新檔.
 */
public class DataScanner {
	public static final String Enter = "\n";
	public static final char cEnter = '\n';

	private static Properties settings;

	/** Reads an image resource of the program, such as ("frameImgBase/", "bcc16.png"). */
	public static Image readImage(String base, String name) {
		try (InputStream in = open(base + name)) {
			return ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Reads a text resource of the program as UTF-8, exactly as stored. */
	public static String readText(String base, String name) {
		try (InputStream in = open(base + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The path of the running program jar. */
	public static String getAppName() {
		try {
			return new File(DataScanner.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		} catch (Exception e) {
			return "bcc16.jar";
		}
	}

	/** Downloads the URL made of the settings urlKey and nameKey into the local file fileName. */
	public static void readANDcreateFile(String urlKey, String nameKey, String fileName) {
		try (InputStream in = new URL(setting(urlKey) + setting(nameKey)).openStream()) {
			Files.copy(in, Paths.get(fileName), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.out.print("download fail");
		}
	}

	/** Replaces the file to by the file from. */
	public static void coverFile(String from, String to) {
		try {
			Files.move(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.out.print("cover fail");
		}
	}

	/** The value of key in the program's settings file. */
	static synchronized String setting(String key) throws IOException {
		if (settings == null) {
			Properties loaded = new Properties();
			try (InputStream in = open("settings.properties")) {
				loaded.load(in);
			}
			settings = loaded;
		}
		return settings.getProperty(key);
	}

	private static InputStream open(String resource) throws IOException {
		InputStream in = DataScanner.class.getClassLoader().getResourceAsStream(resource);
		if (in == null)
			throw new FileNotFoundException(resource);
		return in;
	}
}
