/*
 * Exercises DataTrans against the endpoint named by each key. A request is built with connect,
 * openOut, the write calls and closeOut, and the reply is read with openIn, getLine and closeIn;
 * POSTfinishOut sends what was written. DataScanner.readText is checked against the resource files
 * it reads.
 */
package dataTools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import support.Pages;
import support.StandIn;

class DataTransTest extends Pages {

	/**
	 * Posts a status=R query for exam T23 and joins the first two reply lines with a space, so a
	 * state compares as one string such as "1 1".
	 */
	private static String unlocked(String user) throws Exception {
		DataTrans dataTrans = new DataTrans("tSumURL");
		dataTrans.connect();
		dataTrans.openOut();
		dataTrans.write("&examCode=T23&status=R&user=" + user);
		dataTrans.closeOut();
		dataTrans.openIn();
		String lines = dataTrans.getLine() + " " + dataTrans.getLine();
		dataTrans.closeIn();
		return lines;
	}

	@Test
	void writeCloseOutThenFinishReachesTheServer() throws Exception {
		assertEquals("1 1", unlocked("11368"));
		DataTrans dataTrans = new DataTrans("tSumURL");
		dataTrans.connect();
		dataTrans.openOut();
		dataTrans.write("&examCode=T23");
		dataTrans.write("&status=W");
		dataTrans.write("&user=11368");
		dataTrans.write("&time=20&prob=2&type=4");
		dataTrans.closeOut();
		dataTrans.POSTfinishOut();
		// After the W post for this user, the same query answers "3 1" instead of "1 1".
		assertEquals("3 1", unlocked("11368"));
	}

	@Test
	void finishThenCloseOutStillReadsTheReply() throws Exception {
		DataTrans dataTrans = new DataTrans("tSumURL");
		dataTrans.connect();
		dataTrans.openOut();
		dataTrans.write("&examCode=T81&user=11366&score=90&time=5");
		// POSTfinishOut may come before closeOut, and the reply can still be read afterwards.
		dataTrans.POSTfinishOut();
		dataTrans.closeOut();
		dataTrans.openIn();
		assertEquals("OK", dataTrans.getLine());
		dataTrans.closeIn();
		assertTrue(StandIn.log().stream().anyMatch(l -> l.contains("examCode=T81") && l.contains("score=90")));
	}

	@Test
	void readsWithoutWriting() throws Exception {
		DataTrans dataTrans = new DataTrans("updateCheckURL");
		dataTrans.connect();
		// openIn works without any openOut or write before it.
		dataTrans.openIn();
		assertEquals("171101018", dataTrans.getLine());
		dataTrans.closeIn();
	}

	@Test
	void readTextReturnsTheFileExactly() throws Exception {
		Path stored = Path.of("src/main/resources/frogProblemBase/0");
		assertEquals(Files.readString(stored), DataScanner.readText("frogProblemBase/", "0"));
		Path lesson = Path.of("src/main/resources/cKeyTtextBase/bo/001");
		assertEquals(Files.readString(lesson), DataScanner.readText("cKeyTtextBase/bo/", "001"));
	}
}
