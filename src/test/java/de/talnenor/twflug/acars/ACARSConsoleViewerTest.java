/*
 * Starts the console viewer's main on a daemon thread with System.out redirected into a buffer,
 * then sends two UDP datagrams to loopback port 5555 once the viewer blocks in receive. It
 * compares the captured output with numbered lines, where "(null)" is absent from the second
 * message.
 */
package de.talnenor.twflug.acars;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;

public class ACARSConsoleViewerTest {

	@Test
	public void nachrichtenWerdenNummeriertOhneNullAusgegeben() throws Exception {
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		System.setOut(new PrintStream(ausgabe, true));
		Thread viewer = new Thread(() -> {
			try {
				ACARSConsoleViewer.main(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// Daemon, so a viewer still blocked in receive does not keep the JVM alive after the test.
		viewer.setDaemon(true);
		viewer.start();
		// Erst senden, wenn der Viewer im receive wartet, der Socket also gebunden ist
		while (viewer.isAlive() && !Arrays.toString(viewer.getStackTrace()).contains(".receive(")) {
			Thread.sleep(10);
		}
		String erwartet = "Start ACARS Viewer 1.0 an Port 5555 ... \n1. ABCDEFGHIJ\n\n2. xyz\n\n";
		try (DatagramSocket sender = new DatagramSocket()) {
			for (String text : new String[] { "ABCDEFGHIJ", "x(null)yz" }) {
				byte[] daten = text.getBytes();
				sender.send(new DatagramPacket(daten, daten.length, InetAddress.getLoopbackAddress(), 5555));
			}
		}
		// Polls at most 500 times at 10 ms, about five seconds; the byte count matches the
		// expected character count only because all text is ASCII.
		for (int i = 0; i < 500 && ausgabe.size() < erwartet.length(); i++) {
			Thread.sleep(10);
		}
		assertEquals(erwartet, ausgabe.toString());
	}
}
