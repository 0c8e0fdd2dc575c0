package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Finds and drives the program's windows from a test, on the event dispatch thread. */
public final class Gui {
	private Gui() {
	}

	/** Runs r on the event thread and waits for it. */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs r on the event thread without waiting, for calls that open a modal dialog. */
	public static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** Waits up to 10 s for a showing window of that type whose title contains title. */
	public static <T extends Window> T window(Class<T> type, String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && title(w).contains(title))
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + type.getSimpleName() + " titled " + title + "; showing: " + showing());
	}

	/** The titles of all showing windows. */
	public static List<String> showing() {
		List<String> titles = new ArrayList<>();
		for (Window w : Window.getWindows())
			if (w.isShowing())
				titles.add(w.getClass().getName() + ":" + title(w));
		return titles;
	}

	/** Waits until no showing window has a title containing title. */
	public static void gone(String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (showing().stream().noneMatch(t -> t.contains(title)))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("still showing " + title + ": " + showing());
	}

	private static String title(Window w) {
		String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof JDialog ? ((JDialog) w).getTitle() : null;
		return t == null ? "" : t;
	}

	/** The first component of that type under root that matches test. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		List<T> all = all(root, type);
		for (T c : all)
			if (test.test(c))
				return c;
		throw new AssertionError("no " + type.getSimpleName() + " matching in " + root.getClass().getName());
	}

	/** Every component of that type under root, in tree order. */
	public static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, type, found);
	}

	/** The button under root whose text contains text. */
	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> b.getText() != null && b.getText().contains(text));
	}

	/** Delivers a typed character to c as the keyboard would. */
	public static void type(Component c, char ch) {
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/** Hides and disposes every window, so the next test starts with none. */
	public static void closeAll() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
