/*
 * Tests DatagramClient's static senders by binding a local UDP socket and pointing the client's
 * ports at it. The @Before method resets the shared static hosts. Each test then calls listen
 * before any send, so the socket exists and its port is set. assertReceives expects packets in
 * send order; a missing one fails by timeout.
 */
package caldarel;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DatagramClientTest
{
	DatagramSocket socket;

	@Before
	public void pointHostsAtThisMachine()
	{
		DatagramClient.p2p_host = "127.0.0.1";
		DatagramClient.bcast_host = "127.255.255.255";
	}

	@After
	public void close()
	{
		socket.close();
	}

	// On 127.0.0.1 a socket takes no broadcast, on 127.255.255.255 only broadcasts; the wildcard both.
	void listen(String host) throws Exception
	{
		socket = new DatagramSocket(0, InetAddress.getByName(host));
		// The three-second limit makes a lost packet fail the test instead of hanging.
		socket.setSoTimeout(3000);
		// Port 0 above asked for a free ephemeral port; both client ports now target it.
		DatagramClient.p2p_port = DatagramClient.bcast_port = socket.getLocalPort();
	}

	void assertReceives(String journal) throws Exception
	{
		// A datagram longer than 1024 bytes would be truncated.
		DatagramPacket dpack = new DatagramPacket(new byte[1024], 1024);
		socket.receive(dpack);
		assertEquals(journal, new String(dpack.getData(), 0, dpack.getLength()));
	}

	@Test
	public void printfSendsEachLineToP2pHost() throws Exception
	{
		listen("127.0.0.1");
		DatagramClient.printf("line one");
		DatagramClient.printf("line two");
		assertReceives("line one");
		assertReceives("line two");
	}

	@Test
	public void uprintfBroadcastsEachLineToBcastHost() throws Exception
	{
		listen("127.255.255.255");
		DatagramClient.uprintf("line one");
		DatagramClient.uprintf("line two");
		assertReceives("line one");
		assertReceives("line two");
	}

	@Test
	public void failedSendIsDroppedAndNextSendArrives() throws Exception
	{
		listen("0.0.0.0");
		// With an invalid port both sends must fail without throwing, and later sends must still
		// arrive.
		DatagramClient.p2p_port = DatagramClient.bcast_port = -1;
		DatagramClient.printf("lost");
		DatagramClient.uprintf("lost");
		DatagramClient.p2p_port = DatagramClient.bcast_port = socket.getLocalPort();
		DatagramClient.printf("p2p");
		DatagramClient.uprintf("bcast");
		assertReceives("p2p");
		assertReceives("bcast");
	}
}
