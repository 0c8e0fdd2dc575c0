/*
 * Stand-in for the browser's applet host, which ran the three applets of src/main/java (Color.HSB,
 * rgb.Example, pinyin.Ex) and which no registry serves for Java 17 here. It does for an applet what
 * that host did and no more: creates the applet named on its command line, hands it the name=value
 * parameters that follow the name (the applets read user and etype) through an AppletStub, puts it
 * in a window of the applet's size and calls init() and start(). rgb.Example sets its own size
 * (500x400) in init(); Color.HSB and pinyin.Ex set none and get a plain 800x600.
 *
 * Start from the project root after mvn package:
 *   java -cp target/classes stubs/AppletViewer.java appletClass [name=value ...]
 * e.g. java -cp target/classes stubs/AppletViewer.java pinyin.Ex user=11366 etype=T
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {
    static final int WIDTH = 800, HEIGHT = 600;
    final Map<String, String> parameters = new HashMap<>();
    final JFrame window;
    final Applet applet;
    boolean active;

    public static void main(String[] args) throws Exception {
        host(args);
    }

    /** Hosts the applet of class args[0] with the name=value parameters args[1..] on the event thread; returns it started. */
    static Applet host(String... args) throws Exception {
        FutureTask<Applet> task = new FutureTask<>(() -> new AppletViewer(args).applet);
        EventQueue.invokeAndWait(task);
        return task.get();
    }

    AppletViewer(String[] args) throws ReflectiveOperationException {
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            parameters.put(pair[0], pair[1]);
        }
        applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(this);
        applet.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        window = new JFrame(args[0]);
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        window.add(applet);
        applet.init();
        window.pack();
        window.setVisible(true);
        active = true;
        applet.start();
        // Lays out what start() added (rgb.Example's button, all of pinyin.Ex's rows).
        applet.validate();
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    /** The folder the viewer was started in, where the applet's page would be. */
    public URL getDocumentBase() {
        try {
            return new File("").getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the applet's class was loaded from, e.g. target/classes/. */
    public URL getCodeBase() {
        return applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    }

    public boolean isActive() {
        return active;
    }

    /** None of the three applets asks for one. */
    public AppletContext getAppletContext() {
        return null;
    }

    /** An applet's setSize or resize sets its window's size. */
    public void appletResize(int width, int height) {
        applet.setPreferredSize(new Dimension(width, height));
        window.pack();
    }
}
