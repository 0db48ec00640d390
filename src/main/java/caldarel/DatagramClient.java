package caldarel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DatagramClient {

	public static String bcast_host = "192.168.31.255";
	public static String p2p_host = "192.168.31.157";

	public static int bcast_port = 9999;
	public static int p2p_port = 9998;

	public static void printf(String journal)
	{
		send_udp_p2p_print(journal);
	}

	public static void uprintf(String journal)
	{
		send_udp_bcast_print(journal);
	}

	public static void send_udp_p2p_print(String journal)
	{
		byte[] buff_bytes;

		// Default-charset encoding; a null journal throws here, outside the try.
		buff_bytes = journal.getBytes();

		// Every failure, including an unresolvable host, is discarded.
		//Create a socket to send from.
		try (DatagramSocket dsocket = new DatagramSocket())
		{
			dsocket.setBroadcast(false);

			//Create a packet that will contain the data
			//(in the form of bytes) and send it.
			DatagramPacket dpack = new DatagramPacket(new byte[0], 0, InetAddress.getByName(p2p_host), p2p_port);
			// setData also sets the length to the full array, replacing the empty placeholder.
			dpack.setData(buff_bytes);
			dsocket.send(dpack);
		}
		catch(Exception e)
		{
		}
	}

	public static void send_udp_bcast_print(String journal)
	{
		byte[] buff_bytes;

		buff_bytes = journal.getBytes();

		//Create a socket to send from.
		try (DatagramSocket dsocket = new DatagramSocket())
		{
			// Needed to send to the broadcast address; otherwise the send fails silently.
			dsocket.setBroadcast(true);

			//Create a packet that will contain the data
			//(in the form of bytes) and send it.
			DatagramPacket dpack = new DatagramPacket(new byte[0], 0, InetAddress.getByName(bcast_host), bcast_port);
			dpack.setData(buff_bytes);
			dsocket.send(dpack);
		}
		catch(Exception e)
		{
		}
	}
}
