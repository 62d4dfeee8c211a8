package de.talnenor.twflug.acars;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Horcht auf einen Port an die ACARS Ausgaben und schreibt diese in die Konsole.
 * 
 */
public class ACARSConsoleViewer {

	private static final int CLIENT_ACARS_PORT = 5555;

	private static int anzahlNachrichten;

	public static void main(String[] args) throws Exception {

		System.out.println("Start ACARS Viewer 1.0 an Port " + CLIENT_ACARS_PORT + " ... ");

		DatagramSocket serverSocket = new DatagramSocket(CLIENT_ACARS_PORT);

		// Longer datagrams are silently cut to this size; the buffer is shared by all messages.
		byte[] acarsMeldung = new byte[1024]; // die Buffer Größe bei Bedarf anpassen. Standard 1KB

		while (true) {

			// A new packet restores the full length, since receive shrinks it to the last
			// datagram's size.
			DatagramPacket empfangenPakete = new DatagramPacket(acarsMeldung, acarsMeldung.length);
			serverSocket.receive(empfangenPakete); // Empfängt
			nachrichtAusgeben(empfangenPakete);
		}
	}

	private static void nachrichtAusgeben(DatagramPacket empfangenPakete) {
		// Length limits the text to this datagram, excluding leftovers of longer earlier ones;
		// decoding uses the default charset.
		String acarsNachricht = new String(empfangenPakete.getData(), empfangenPakete.getOffset(), empfangenPakete.getLength()); // das ganze Paket zu einem String konvertieren
		acarsNachricht = acarsNachricht.replace("(null)", ""); // Die (null) Zeichen entfernen
		System.out.println(++anzahlNachrichten + ". " + acarsNachricht + "\n"); // Ausgabe der ACARS Nachricht in die Konsole
	}
}
